/*
 * Adds load-more on top of pull-to-refresh. After layout it searches its direct children and
 * attaches a scroll listener to each RecyclerView or AbsListView. When scrolling reaches the end,
 * loadMore calls the registered OnLoadListener unless a load or a refresh is already running. The
 * caller owns the loading flag: it sets the flag true when a load starts and false when the load
 * ends. While the flag stays false, onLoad can fire on every scroll event at the end of the list.
 */
package com.garritia.youchi.ui.swiperefreshload;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * Pull-down refresh (SwipeRefreshLayout) that also reports load-more when its list, a
 * RecyclerView or AbsListView child, is scrolled to its last item.
 */
public class SwipeRefreshAndLoadLayout extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener onLoadListener;
    private boolean loading;
    private int progressBarBottomDistance;
    /**
     * Becomes true once a list child has a listener. Until then, every layout pass searches the
     * children again.
     */
    private boolean listening;

    public SwipeRefreshAndLoadLayout(Context context) {
        super(context);
    }

    public SwipeRefreshAndLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setProgressBarBottomDistance(int progressBarBottomDistance) {
        this.progressBarBottomDistance = progressBarBottomDistance;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are in place after layout, and the flag keeps later layout passes from adding
        // the listeners a second time.
        if (!listening) {
            listenToList();
        }
    }

    private void listenToList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // dy > 0 limits this to downward scrolls, and canScrollVertically(1)
                        // returning false means the list cannot move further down.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
                listening = true;
            } else if (child instanceof AbsListView) {
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // True while the last item is visible, for example 10 + 5 >= 15. This
                        // fires on every scroll callback in that state, so loading must be set to
                        // stop repeats. An empty list never triggers it.
                        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                            loadMore();
                        }
                    }
                });
                listening = true;
            }
        }
    }

    private void loadMore() {
        // Skipped during a pull-down refresh, so a refresh and a load do not start together.
        if (onLoadListener != null && !loading && !isRefreshing()) {
            onLoadListener.onLoad();
        }
    }
}
