package com.rubensousa.dpadrecyclerview;

import android.view.KeyEvent;

/*
 * Stand-in for the dpadrecyclerview library (not served by a registry): sees every key event that
 * reaches a DpadRecyclerView before the list moves its selection.
 */
public interface OnKeyInterceptListener {
    /** True consumes the event. */
    boolean onInterceptKeyEvent(KeyEvent event);
}
