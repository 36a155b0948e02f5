// Stand-in for hackware's MagicIndicator CommonNavigatorAdapter, written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies a CommonNavigator with its tab count, tab views and indicator (null for none). */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * Unlike the library, no data-set observer is kept.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
