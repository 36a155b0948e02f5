// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while the list is pulled; this stand-in draws every style above the list. */
public enum SpinnerStyle {
    Translate, FixedBehind
}
