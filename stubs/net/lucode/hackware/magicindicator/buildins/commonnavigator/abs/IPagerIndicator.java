// Stand-in for hackware's MagicIndicator IPagerIndicator, written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/** The mark a CommonNavigator draws under its tabs (it must be a View). */
public interface IPagerIndicator {

    /** Moves the mark to the tab at position, positionOffset of the way to the next tab in titleContainer. */
    void onPageScrolled(LinearLayout titleContainer, int position, float positionOffset);
}
