/*
 * Wraps the raw scroll-state int that ScrollListener passes in and answers only whether it is idle
 * or flinging; touch scrolling counts as neither.
 */
package com.eltetec.offerwall.ui.list;

import android.widget.AbsListView;

/**
 * Where a list's scrolling stands, after AbsListView.OnScrollListener's states.
 */
public class ScrollState {
    private final int state;

    ScrollState(int state) {
        this.state = state;
    }

    public boolean isIdle() {
        return state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    public boolean isFling() {
        return state == AbsListView.OnScrollListener.SCROLL_STATE_FLING;
    }
}
