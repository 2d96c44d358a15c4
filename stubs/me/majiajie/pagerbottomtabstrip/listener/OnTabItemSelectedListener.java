/*
 * Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), which no registry
 * serves.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * A different item was selected; old is the index selected before.
     */
    void onSelected(int index, int old);

    /**
     * The selected item was selected again.
     */
    void onRepeat(int index);
}
