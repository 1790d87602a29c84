package com.tornetec.besttimer.pluginwidget.view.refreshlayout;

/**
 * Scroll bookkeeping of a RefreshLayoutDelegate. The delegate keeps one but reads nothing from it
 * yet.
 */
public class ScrollTracker {
}
