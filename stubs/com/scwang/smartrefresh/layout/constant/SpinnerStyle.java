/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): how a header or footer moves with the pull
 * (layout attributes give it by ordinal, so the order counts).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
