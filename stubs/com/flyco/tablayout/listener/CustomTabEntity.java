/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): one tab of a CommonTabLayout.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Icon resource while the tab is selected; 0 for none. */
    int getTabSelectedIcon();

    /** Icon resource while the tab is not selected; 0 for none. */
    int getTabUnselectedIcon();
}
