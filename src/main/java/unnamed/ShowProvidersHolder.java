package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * What follows a loading dialog for VOD items that sit under a parent (ActionRunnable3 kind 2): it
 * holds the activity, the items and the request's done action, and adds no step of its own.
 */
public final class ShowProvidersHolder implements Runnable {
    public final Activity activity;
    public final List items;
    public final Action onDone;
    public final int kind;
    public final boolean flag;

    public ShowProvidersHolder(Activity activity, List items, Action onDone, int kind, boolean flag) {
        this.activity = activity;
        this.items = items;
        this.onDone = onDone;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The done action already ran before the dialog showed (ActionRunnable3 kind 2); the tree
        // gives this kind no further step.
    }
}
