package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.MainController;

/**
 * Focus tracker.
 */
public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final MainController host;

    public final RecyclerView recyclerView;

    /**
     * The fragment view changes waiting to be applied in this tracker's container (ActionRunnable
     * kind 4 applies one only while it is still pending), as androidx's fragment effects do.
     */
    public final java.util.ArrayList<Entry> pendingEntries = new java.util.ArrayList<>();
    /** The container the pending entries' views sit in. */
    public android.view.ViewGroup owner;

    /** One pending change: the state a fragment's root view is to take. */
    public static class Entry {
        public final State state;
        public final BaseFragment subject;

        public Entry(State state, BaseFragment subject) {
            this.state = state;
            this.subject = subject;
        }

        /** The state a view takes: removed from its container, or shown, hidden or made invisible there. */
        public enum State {
            REMOVED, VISIBLE, GONE, INVISIBLE;

            public final void apply(android.view.ViewGroup container, View view) {
                if (view == null) {
                    return;
                }
                switch (this) {
                    case REMOVED:
                        if (view.getParent() instanceof android.view.ViewGroup) {
                            ((android.view.ViewGroup) view.getParent()).removeView(view);
                        }
                        break;
                    case VISIBLE:
                        if (view.getParent() == null && container != null) {
                            container.addView(view);
                        }
                        view.setVisibility(View.VISIBLE);
                        break;
                    case GONE:
                        view.setVisibility(View.GONE);
                        break;
                    default:
                        view.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
    }

    /** An entry handed on to be applied once posted. */
    public static final class Handle extends Entry {
        public Handle(State state, BaseFragment subject) {
            super(state, subject);
        }
    }

    public FocusTracker(MainController mainController, RecyclerView recyclerView) {
        this.host = mainController;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {

        if (oldFocus == null || newFocus == null) {
            return;
        }

        // Walk up newFocus ancestors.
        View walk = newFocus;
        while (walk != null) {
            if (walk == this.recyclerView) {
                // newFocus lies inside the RecyclerView. Check whether oldFocus does too.
                boolean found = false;
                View walk2 = oldFocus;
                while (walk2 != null) {
                    if (walk2 == this.recyclerView) {
                        found = true;
                        break;
                    }
                    ViewParent parent = walk2.getParent();
                    View parentView = parent instanceof View ? (View) parent : null;
                    walk2 = parentView;
                }
                if (found) {
                    // focus stays within the RecyclerView; do not update.
                    return;
                }
                // focus entered the RecyclerView from outside; remember where it came from.
                WeakReference ref = new WeakReference(oldFocus);
                this.host.lastFocusedView = ref;
                return;
            }
            ViewParent parent = walk.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            walk = parentView;
        }
    }
}
