/*
 * Mutable item pairing a video id with a checked flag; mChecked starts false until setChecked is
 * called.
 */
package com.prinetra.university.video.bean;

public class VideoMenuItem {
    private String mVid;

    private boolean mChecked;

    public void setVid(String vid){
        mVid = vid;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    public String getVid() {
        return mVid;
    }
}
