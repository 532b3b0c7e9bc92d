package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** Opens an owner's list dialog over activity (ActionRunnable3 kind 1): the owner builds it. */
public final class ListDialogs {
    private ListDialogs() {
    }

    public static void open(ListOwner owner, Activity activity, Action callback, Function1 message) {
        owner.openList(activity, callback, message);
    }
}
