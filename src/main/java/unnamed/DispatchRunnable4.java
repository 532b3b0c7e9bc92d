/*
 * Runs one of several deferred calls chosen by kind, casting the three captured arguments to the
 * types that branch expects. Kind 0 passes an audio input format change and its decoder reuse
 * evaluation to a dispatcher's listener. Kind 1 scrolls a horizontal list so that a child comes
 * into view. Kinds 2 to 4, and every other value, forward the three arguments in order to static
 * helpers of the ad SDK. Each kind must be paired with arguments of matching types, since a
 * mismatch fails with ClassCastException when run executes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 4, including a negative one, reaches
     * the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last in the argument list, after the three objects whose order fixes which cast
     * each one must pass.
     */
    public DispatchRunnable4(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                AudioEventListener.ListenerDispatcher eventDispatcher = (AudioEventListener.ListenerDispatcher)first;
                TrackFormat format = (TrackFormat)second;
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation evaluation = (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation)third;
                AudioEventListener audioEventListener = eventDispatcher.listener;
                int sdkInt = ListenerIds.sdkInt;
                audioEventListener.onAudioInputFormatChanged(format, evaluation);
                return;
            }
            case 1: {
                View view = (View)first;
                studio.daldefen.ottnavigator.ui.views.ListScreen listScreen = (studio.daldefen.ottnavigator.ui.views.ListScreen)second;
                HorizontalScrollView scrollView = (HorizontalScrollView)third;
                // Scroll so that the view is centered if it is not fully visible.
                if(view.getParent() == listScreen.contentLayout && scrollView.getWidth() > 0) {
                    // Width that can show content, excluding padding; the width check above skips
                    // a scroll view that has not been measured yet.
                    int visibleWidth = scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView.getPaddingRight();
                    // Scrolls only when part of the view lies outside the visible span, so a view
                    // that is already fully shown stays where it is.
                    if(view.getLeft() < scrollView.getScrollX() || view.getRight() > scrollView.getScrollX() + visibleWidth) {
                        // Centres the view: with visibleWidth 400 and a view spanning 900 to 1000,
                        // the scroll goes to 900 - 150 = 750, showing 750 to 1150; Math.max keeps
                        // views near the start from producing a negative scroll.
                        scrollView.scrollTo(Math.max(0, view.getLeft() - (visibleWidth - view.getWidth()) / 2), 0);
                    }
                }

                return;
            }
            case 2: {
                // Each of the helper branches passes the arguments unchanged; the casts decide
                // which type each slot must hold.
                com.applovin.impl.sdk.d.a(((com.applovin.impl.sdk.d)first), ((com.applovin.impl.sdk.ad.b)second), ((com.applovin.impl.sdk.d.b)third));
                return;
            }
            case 3: {
                com.applovin.impl.k4.a(((com.applovin.impl.k4)first), ((String)second), ((Runnable)third));
                return;
            }
            case 4: {
                com.applovin.impl.sdk.n.c(((com.applovin.impl.sdk.n)first), ((com.applovin.impl.sdk.ad.b)second), ((Context)third));
                return;
            }
            default: {
                com.applovin.impl.x2.s(((AppLovinAdViewEventListener)first), ((AppLovinAd)second), ((AppLovinAdView)third));
            }
        }
    }
}
