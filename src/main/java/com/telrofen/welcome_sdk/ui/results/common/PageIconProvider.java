package com.telrofen.welcome_sdk.ui.results.common;

/**
 * Gives the icon (a drawable resource) that PersistentIconsTabLayout shows on the tab of each
 * page of its ViewPager.
 */
public interface PageIconProvider {
    int getPageIcon(int position);
}
