package com.google.android.gms;

import android.app.Activity;

/**
 * Stand-in for an outside start hook that MainActivity calls in onCreate. It is neither Play
 * services nor any served library, and the tree does not hold it, so what it does can't be known:
 * this plain stand-in only lets the activity start.
 */
public final class activity {
    private activity() {
    }

    public static void onCreate(Activity host) {
        // Nothing to hand on to: see the class comment.
    }
}
