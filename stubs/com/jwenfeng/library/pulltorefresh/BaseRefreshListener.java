// Stand-in for jwenfeng's pulltorefresh library, written from this app's calls.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    /** The list was pulled down at its top. */
    void refresh();

    /** The list was pulled up at its end. */
    void loadMore();
}
