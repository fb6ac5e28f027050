/*
 * Callbacks for a tab tap: a new selection, or a repeat tap on the current tab.
 */
package com.tordavex.car.customView.tab;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
