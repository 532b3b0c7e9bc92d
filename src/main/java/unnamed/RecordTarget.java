package unnamed;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.MainController;

/**
 * Where a recording that was asked to start by id goes: while its main screen still waits for
 * that request, a playable recording is started (premium-gated) and, when none is found, the
 * target takes the request back.
 */
public abstract class RecordTarget {
    public final MainController controller;

    protected RecordTarget(MainController controller) {
        this.controller = controller;
    }

    /** Takes back a request for which no playable recording was found. */
    public abstract void deliver(FragmentActivity activity);
}
