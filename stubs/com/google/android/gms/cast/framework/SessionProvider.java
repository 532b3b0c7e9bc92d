package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for the Cast SDK's SessionProvider (play-services-cast-framework, not served): makes the
 * sessions of one kind of receiver, named by its category.
 */
public abstract class SessionProvider {
    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    public final Context getContext() {
        return context;
    }

    public final String getCategory() {
        return category;
    }
}
