package unnamed;

import java.util.List;

/**
 * The work a loading dialog waits on (ActionRunnable3 kind 2 hands it the items, its kind and the
 * request's done action); the tree gives kind 16 no step, so it holds them.
 */
public final class Runnable2 implements Runnable {
    public final List items;
    public final int kind;
    public final Action onDone;

    public Runnable2(List items, int kind, Action onDone) {
        this.items = items;
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        // The done action already ran before the dialog showed (ActionRunnable3 kind 2); the tree
        // gives this kind no further step.
    }
}
