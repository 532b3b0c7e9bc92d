/*
 * A single Runnable that stores a target, an argument and an integer kind, and runs one deferred
 * action on them. On run() it casts the two objects to the types its kind expects and acts on
 * them. The actions include adding a back callback to an activity, restoring focus in a VOD
 * library fragment, applying a focus tracker entry's state, closing the VOD next-item prompt, and
 * passing the objects to library helpers. The caller must pair each kind with matching object
 * types, because a mismatch throws ClassCastException only when the runnable runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import np.NPFog;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;
    /**
     * The parameter order (target, kind, argument) differs from the field order, so callers must
     * pass the kind in the middle.
     */
    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The kind is fixed at construction, so a given instance always takes the same branch each
        // time it runs.
        switch (kind) {
            case 0: {
                BaseActivity2 activity = (BaseActivity2) target;
                BackListener listener = (BackListener) argument;
                int flags = BaseActivity2.sharedFlags;
                // Adds a new BackCallback wrapping both the listener and the activity to the
                // activity's callbacks list.
                activity.callbacks.add(new BackCallback(listener, activity));
                break;
            }

            case 1:
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                break;

            case 2:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) target, (MaxAd) argument);
                break;

            case 3: {
                VodLibraryFragment fragment = (VodLibraryFragment) target;
                View view = (View) argument;
                // If the fragment is detached, has no root view, or has focus restore turned off,
                // the runnable does nothing, so a post that arrives late is harmless.
                if (fragment.isAttached() && fragment.rootView != null && fragment.focusRestoreEnabled) {
                    View focused = view.findViewById(NPFog.d(2137092866));
                    // Focus is restored only if the view with that id is missing or not focused
                    // and no restore is already running, so focus the view already holds is left
                    // alone.
                    if ((focused == null || !focused.hasFocus()) && !fragment.isRestoring()) {
                        fragment.restoreFocus();
                    }
                }
                break;
            }

            case 4: {
                FocusTracker manager = (FocusTracker) target;
                FocusTracker.Entry entry = (FocusTracker.Handle) argument;
                // An entry that left pendingEntries before this ran is skipped, so only
                // still-pending entries get their state applied to the subject's root view.
                if (manager.pendingEntries.contains(entry)) {
                    FocusTracker.Entry.State state = entry.state;
                    View view = entry.subject.rootView;
                    state.apply(manager.owner, view);
                }
                break;
            }

            case 5:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) target, (Runnable) argument);
                break;

            case 18: {
                // The VOD player's "next item" prompt left by Back (MainActivity2.dismissAction):
                // the same steps as its cancel button (CancelHandler).
                studio.daldefen.ottnavigator.MainActivity2 controller = (studio.daldefen.ottnavigator.MainActivity2) argument;
                // Both prompt actions are cleared and the panel hidden before the target Action is
                // invoked, so the invoked action sees the prompt already closed.
                controller.dismissAction = null;
                controller.playAction = null;
                controller.setPanelState(studio.daldefen.ottnavigator.MainActivity2.PanelState.Hidden);
                ((Action) target).invoke();
                break;
            }

            // Every other kind lands here.
            default:
                // Kinds 6 to 17, and any value outside 0 to 5 and 18, cast the target to a bid
                // token listener and the argument to a String.
                com.applovin.impl.x2.x((AppLovinBidTokenCollectionListener) target, (String) argument);
                break;

        }
    }

}
