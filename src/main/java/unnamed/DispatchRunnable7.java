/*
 * Runs one of seven deferred callbacks chosen by an integer kind. The constructor stores a target,
 * a kind and an argument. On run, the target and argument are cast to the types that kind expects.
 * The call is then forwarded, such as an audio codec error to its listener, a layout refresh to a
 * list, or a theme value to an activity. Kinds 2 and 4 to 6 hand the pair to a static method on
 * the matching class.
 */
package unnamed;

import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAd;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class DispatchRunnable7 implements Runnable {
    public final Object argument;
    public final int type;
    public final Object target;

    /**
     * The first argument becomes the target and the third the argument, so callers must pass them
     * in that order to match the casts in run.
     */
    public DispatchRunnable7(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        // A mismatched kind and object pair fails with ClassCastException at the cast. Kind 6 and
        // any other unlisted value fall to the default branch.
        switch (type) {
            case 0: {
                AudioEventListener.ListenerDispatcher eventDispatcher = (AudioEventListener.ListenerDispatcher) target;
                Exception exception = (Exception) argument;
                AudioEventListener decoderListener = eventDispatcher.listener;
                int i = ListenerIds.sdkInt;
                decoderListener.onAudioCodecError(exception);
                return;
            }
            case 1: {
                // Its one creator: ScrollSmoothingLayoutManager.scheduleSmoothScroll, with its owner's list
                ScrollSmoothingLayoutManager autofitLayoutManager = (ScrollSmoothingLayoutManager) target;
                DpadRecyclerView dpadRecyclerView = (DpadRecyclerView) argument;
                // A layout pass is requested only while the owner is enabled. Item decorations are
                // invalidated either way.
                if (autofitLayoutManager.owner.enabled) {
                    dpadRecyclerView.requestLayout();
                }
                dpadRecyclerView.invalidateItemDecorations();
                return;
            }
            case 2:
                MediationServiceImpl.b.a((MediationServiceImpl.b) target, (MaxAd) argument);
                return;
            case 3: {
                ThemeActivity themeActivity = (ThemeActivity) target;
                ThemeActivity.Callback callback = (ThemeActivity.Callback) argument;
                // The callback is applied only while the activity is still active, so a late run
                // after it stops changes nothing.
                if (themeActivity.isActive()) {
                    themeActivity.applyStringValue(callback);
                }
                return;
            }
            case 4:
                com.applovin.impl.k4.c((com.applovin.impl.k4) target, (WebView) argument);
                return;
            case 5:
                com.applovin.impl.l6.e((com.applovin.impl.l6) target, (MaxErrorImpl) argument);
                return;
            default:
                com.applovin.impl.r2.b((com.applovin.impl.r2) target, (com.applovin.impl.sdk.ad.b) argument);
                return;
        }
    }
}
