/*
 * Maps a raw drag distance to a damped over-scroll offset and back, using k =
 * frameSize*resistance/(resistance-1). computeFooterOffset returns kx/(k+|x|), which tends toward
 * ±k, and computeHeaderOffset is its inverse. With frameSize 100 and resistance 2, k is 200: a raw
 * 200 shows as 100, and 100 maps back to 200.
 */
package com.tornetec.besttimer.pluginwidget.view.refreshlayout;

public class OverScrollCalculator {

    public double computeHeaderOffset(double frameSize, double resistance, double offset) {
        double k = frameSize * resistance / (resistance - 1);
        return headerCurve(k, offset);
    }

    public double computeFooterOffset(double frameSize, double resistance, double offset) {
        double k = frameSize * resistance / (resistance - 1);
        return footerCurve(k, offset);
    }

    private double headerCurve(double k, double x) {
        if (x >= 0) {
            return k * x / (k - x);
        } else {
            return k * x / (k + x);
        }
    }

    private double footerCurve(double k, double x) {
        if (x >= 0) {
            return k * x / (k + x);
        } else {
            return k * x / (k - x);
        }
    }
}
