package unnamed;

import android.view.ViewTreeObserver;

/**
 * The attach step of TreeObserverListeners.addGlobalFocusListener (kind 9): registers the global
 * focus listener on the tree observer it is given. SwitchTask kind 10 removes it on detach.
 */
public final class ObserverAttachAction implements UnaryFunction<ViewTreeObserver, UnitObject> {
    public final int kind;
    public final Object listener;

    public ObserverAttachAction(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final UnitObject invoke(ViewTreeObserver observer) {
        observer.addOnGlobalFocusChangeListener((ViewTreeObserver.OnGlobalFocusChangeListener) this.listener);
        return UnitObject.instance;
    }
}
