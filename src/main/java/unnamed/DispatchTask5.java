/*
 * Packs many one-shot jobs into a single Runnable: kind selects the branch in run, and target is
 * cast to whatever that branch needs. The branches deliver a player message on the current thread,
 * invoke a lambda or Runnable, move dialog focus, reset a recycler slot, warm a font cache, hide a
 * glow view, or hand target to a routine of its own type.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;

import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class DispatchTask5 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask5(int kindValue, Object target) {
        this.kind = kindValue;
        this.target = target;
    }

    /**
     * The owner argument is not stored; this form always builds kind 0.
     */
    public DispatchTask5(Owner owner, com.google.android.exoplayer2.PlayerMessage message) {
        this.kind = 0;
        this.target = message;
    }

    @Override
    public final void run() {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0: {
                com.google.android.exoplayer2.PlayerMessage message = (com.google.android.exoplayer2.PlayerMessage) t;
                try {
                    // The empty block only takes and releases the message's monitor before the
                    // handler runs.
                    synchronized (message) {
                    }
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // Runs even when handleMessage throws, so the message is always marked
                        // processed.
                        message.markAsProcessed(true);
                    }
                } catch (com.google.android.exoplayer2.ExoPlaybackException e2) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    // ExoPlaybackException is logged and then rethrown unchecked, because run
                    // cannot declare it.
                    throw new RuntimeException(e2);
                }
                break;
            }
            case 1: {
                ActionLambda lambda = (ActionLambda) t;
                lambda.invoke();
                break;
            }
            case 2: {
                // Move focus into the button bar when nothing in the dialog has it
                ContentLoader loader = (ContentLoader) t;
                // Acts only while the dialog is showing and none of the button bar, the upper
                // scroll or the log scroll holds focus; an empty button bar leaves focus
                // unchanged.
                if (loader.dialog.isShowing() && !loader.buttonBar.hasFocus() && !loader.upperScroll.hasFocus() && !loader.logScroll.hasFocus()) {
                    View firstChild = loader.buttonBar.getChildAt(0);
                    if (firstChild != null) {
                        firstChild.requestFocus();
                    }
                }
                break;
            }
            case 3: {
                MaxAdPlacer.c((MaxAdPlacer) t);
                break;
            }
            case 4: {
                RecyclerHolder.Slot slot = (RecyclerHolder.Slot) t;
                // -1 resets the slot's index.
                slot.index = -1;
                break;
            }
            case 5: {
                Runnable runnable = (Runnable) t;
                runnable.run();
                break;
            }
            case 6: {
                // Warm up the VLC font cache
                Context context = (Context) t;
                try {
                    // If the native libraries fail to load, nothing happens; an instance that is
                    // already released is skipped.
                    if (VlcFactory.loadNativeLibraries()) {
                        // Created with an empty option list.
                        LibVLC vlc = new LibVLC(context, new ArrayList());
                        if (!vlc.isReleased()) {
                            long start = System.currentTimeMillis();
                            try {
                                VlcFontCache.build(vlc);
                                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                                StringTableDecoder2.decodeString(1);
                            } finally {
                                // Releases the LibVLC instance even when the cache build throws.
                                vlc.release();
                            }
                        }
                    }
                } catch (Throwable t2) {
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    StringTableDecoder2.decodeString(1);
                }
                break;
            }
            case 7: {
                WallpaperGlow glow = (WallpaperGlow) t;
                // Only a disabled glow is set to GONE; an enabled one keeps its current
                // visibility.
                if (!glow.enabled) {
                    glow.setVisibility(View.GONE);
                }
                break;
            }
            case 8: {
                com.applovin.impl.adview.a.t((com.applovin.impl.adview.a) t);
                break;
            }
            case 9: {
                ((com.applovin.impl.a) t).b();
                break;
            }
            case 10: {
                com.applovin.impl.f2.H((com.applovin.impl.f2) t);
                break;
            }
            case 11: {
                com.applovin.impl.j0.l((com.applovin.impl.j0) t);
                break;
            }
            case 12: {
                com.applovin.impl.sdk.m.e((com.applovin.impl.sdk.m) t);
                break;
            }
            case 13: {
                com.applovin.impl.q4.m((com.applovin.impl.q4) t);
                break;
            }
            // Every kind not listed above, including negatives and values above 13, lands here, so
            // target must then be of the type this branch casts to.
            default: {
                ((com.applovin.impl.s5) t).e();
                break;
            }
        }
    }
}
