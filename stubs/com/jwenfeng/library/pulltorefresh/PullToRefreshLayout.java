// Stand-in for jwenfeng's pulltorefresh library, written from this app's calls: wraps one list;
// pulling it down at its top refreshes, pulling it up at its end loads more, and showView swaps
// the list for a loading, empty or error view.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {
    /** For showView: the list, a spinner, "no data", "loading failed". */
    public static final int CONTENT = 0, LOADING = 1, EMPTY = 2, ERROR = 3;

    private BaseRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;
    private View content;
    private final TextView header;
    private final TextView footer;
    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final TextView errorView;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        header = label("正在刷新…", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = label("正在加载…", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        emptyView = label("暂无数据", Gravity.CENTER);
        errorView = label("加载失败，下拉重试", Gravity.CENTER);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView label(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setPadding(0, 24, 0, 24);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
        bringChildToFront(header);
        bringChildToFront(footer);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void setRefeshing() {
        startRefresh();
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    public void showView(int status) {
        content.setVisibility(status == CONTENT ? VISIBLE : GONE);
        loadingView.setVisibility(status == LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == ERROR ? VISIBLE : GONE);
    }

    private void startRefresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        listener.refresh();
    }

    private void startLoadMore() {
        if (loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        listener.loadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return pullsDown(dy) || pullsUp(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (pullsDown(dy)) {
                startRefresh();
            } else if (pullsUp(dy)) {
                startLoadMore();
            }
        }
        return true;
    }

    private boolean pullsDown(float dy) {
        View list = content.getVisibility() == VISIBLE ? content : null;
        return canRefresh && dy > touchSlop && (list == null || !list.canScrollVertically(-1));
    }

    private boolean pullsUp(float dy) {
        return canLoadMore && dy < -touchSlop && content.getVisibility() == VISIBLE && !content.canScrollVertically(1);
    }
}
