package com.eltetec.offerwall.ui.list;

import android.widget.AbsListView;

/**
 * A list scroll listener told only of changes of the scroll state.
 */
public abstract class ScrollListener implements AbsListView.OnScrollListener {

    public abstract void onScroll(ScrollState state);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        onScroll(new ScrollState(scrollState));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
