/*
 * Connects the app to Google Cast through static state that CastListener also reads. initialize
 * posts a task to the main handler that creates a CastPlayer, unless casting is switched off or
 * the device is a TV. sendMedia checks that casting is ready and the feature is supported, reads
 * the connected device's address, and hands the item, address and player to Analytics.submit.
 * resolveMedia turns a playable item into a CastMedia: a URL with a MIME type, a proxy resource,
 * or only an error text. The CastContext queries return null on any exception.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.CastResource;

public final class CastBridge {
    /**
     * Holds the screen whose media should be cast; CastListener reads it on session changes, and
     * being weak it does not keep that screen in memory.
     */
    public static WeakReference<CastManager.CastHost> listenerRef;
    /**
     * The player made by initialize; it stays null until the posted task runs and succeeds.
     */
    public static CastPlayer castSession;
    /**
     * Set inside the posted task before the CastPlayer is built, so it stays true even if building
     * the player then throws.
     */
    public static boolean castInitialized;

    /**
     * Returns null when casting is not ready or when anything throws, including checkMainThread
     * when called off the main thread.
     */
    public static Integer getCastState(Context context) {
        if (!isReady()) return null;

        try {
            CastContext castContext = CastContext.getSharedInstance(context);
            Preconditions.checkMainThread("Must be called from the main thread.");
            return castContext.getCastState();
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * With sendFlag true an unsupported feature fails silently; with false, as CastListener passes
     * it, the premium message is shown first. Returns true only once the task has been handed to
     * Analytics.submit.
     */
    public static boolean sendMedia(CastManager.CastHost host, boolean sendFlag) {
        if (!isReady() || castSession == null || !castSession.isCastSessionAvailable())
            return false;

        if (!BaseApplication.instance.isSupported()) {
            if (sendFlag)
                return false;
            UiUtils.showMessage(UiUtils.INSTANCE, null, BaseApplication.instance.getString(R.string.feature_requires_premium));
            return false;
        }

        unnamed.CastMedia playableItem = host.getMedia();
        if (playableItem == null)
            return false;

        // The device address is best effort: any failure leaves it null, and the media is still
        // submitted.
        InetAddress ipAddress = null;
        try {
            CastSession session = CastContext.getSharedInstance(BaseApplication.instance).getSessionManager().getCurrentCastSession();
            if (session != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                CastDevice device = session.getCastDevice();
                if (device != null) {
                    ipAddress = device.getInetAddress();
                }
            }
        } catch (Exception e) {
        }
        Analytics.submit(Analytics.INSTANCE, new MultiTask2(playableItem, ipAddress, castSession, 4));
        return true;
    }

    /**
     * Outcome of resolveMedia: url with mimeType for direct play, mimeType with proxy, or error
     * alone.
     */
    public static final class CastMedia {
        public final String url;
        public final String mimeType;
        public final CastResource proxy;
        public final String error;

        // Each set bit of defaults replaces the matching argument with null.
        public CastMedia(String url, String mimeType, CastResource proxy, String error, int defaults) {
            // For example, defaults 7 (bits 1, 2 and 4) clears url, mimeType and proxy and keeps
            // only error; 12 (bits 4 and 8) keeps url and mimeType; 8 clears only error.
            url = (defaults & 1) != 0 ? null : url;
            mimeType = (defaults & 2) != 0 ? null : mimeType;
            proxy = (defaults & 4) != 0 ? null : proxy;
            error = (defaults & 8) != 0 ? null : error;
            this.url = url;
            this.mimeType = mimeType;
            this.proxy = proxy;
            this.error = error;
        }
    }

    /**
     * Returns null when the context lookup, the main-thread check or the bundle conversion throws.
     */
    public static RouteSelector getMergedSelector(Context context) {
        try {
            CastContext castContext = CastContext.getSharedInstance(context);
            Preconditions.checkMainThread("Must be called from the main thread.");
            return RouteSelector.fromBundle(castContext.getMergedSelectorAsBundle());
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A name is given only for state 4, which CastState defines as connected. Without a session or
     * a friendly name this falls back to "Chromecast", and it returns null on exceptions and in
     * every other state.
     */
    public static String getDeviceName(ContextWrapper wrapper) {
        Integer state = getCastState(wrapper);
        if (state != null && state == 4) {
            try {
                CastSession session = CastContext.getSharedInstance(wrapper).getSessionManager().getCurrentCastSession();
                if (session != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    CastDevice device = session.getCastDevice();
                    return device != null && device.getFriendlyName() != null ? device.getFriendlyName() : "Chromecast";
                }
                return "Chromecast";
            } catch (Exception e) {
            }
            return null;
        }
        return null;
    }

    public static void initialize(Context context) {
        // The preference defaults to true. castInitialized is only set later, by the posted task.
        if (!Prefs.castEnabled.get(true) || castInitialized) return;
        // A TV is a cast receiver, never a sender: Chromecast is not started there.
        if (DeviceProfileProvider.resolveUiConfig().tv) return;

        SynchronizedLazy handlerLazy = TaskUtils.mainHandler;
        // The delay is -1, so the task is posted at once rather than through postDelayed.
        long delay = Integer.valueOf(-1).longValue();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                CastContext castContext;
                try {
                    castContext = CastContext.getSharedInstance(context);
                } catch (Exception e) {
                    // Leaving here keeps castInitialized false, so isReady stays false and a later
                    // initialize call can try again.
                    return;
                }
                try {
                    castInitialized = true;
                    CastPlayer session = new CastPlayer(castContext);
                    // CastListener receives this player's session changes and resends or resumes
                    // the host's media.
                    session.setSessionAvailabilityListener(new CastListener());
                    CastBridge.castSession = session;
                } catch (Exception e) {
                    SynchronizedLazy logHandlerLazy = TaskUtils.mainHandler;
                    TaskUtils.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
    }

    /**
     * The checks run in order: an error on the item, no URL from buildUrl(0L), a direct URL whose
     * type is clear from its path, then the CastResource resolver's classification.
     */
    public static CastMedia resolveMedia(unnamed.CastMedia playableItem) throws Exception {
        if (playableItem.error != null)
            return new CastMedia(null, null, null, playableItem.error, 7);

        PlaybackUrlBuilder urlBuilder = playableItem.provider;
        HeaderEntry entry = urlBuilder.buildUrl(0L);
        if (entry == null)
            return new CastMedia(null, null, null, "?", 7);

        String name = entry.name;
        Uri uri = Uri.parse(name);
        String host = uri.getHost();
        boolean isLocalhost = host == null || host.equals("localhost") || StringExt.startsWith(host, "127.", false);
        boolean isDirect = !(entry.enabled || isLocalhost);

        // A direct URL is sent as it is when its type can be told from the path.
        if (isDirect) {
            // The query string is dropped first, so a parameter cannot decide which path ending
            // matches.
            String substringBefore = StringExt.substringBefore('?', name, name);
            String lowerCase = substringBefore.toLowerCase(Locale.ROOT);
            String mimeType = StringExt.endsWith(lowerCase, "", false) || StringExt.endsWith(lowerCase, "", false) ? "application/x-mpegURL"
                    : StringExt.endsWith(lowerCase, "", false) ? "application/dash+xml"
                    : StringExt.endsWith(lowerCase, "", false) || StringExt.endsWith(lowerCase, "/manifest", false) ? "application/vnd.ms-sstr+xml"
                    : StringExt.endsWith(lowerCase, "", false) || StringExt.endsWith(lowerCase, "", false) ? "video/mp4"
                    : StringExt.endsWith(lowerCase, "", false) ? ""
                    : "video/x-unknown";

            // "video/x-unknown" means no ending matched, so even a direct URL goes on to the
            // resolver.
            if (!mimeType.equals("video/x-unknown")) {
                return new CastMedia(name, mimeType, null, null, 12);
            }
        }

        CastResource proxy = CastResource.resolver.resolve(playableItem);

        if (proxy instanceof CastResource.ErrorResource) {
            CastResource.ErrorResource error = (CastResource.ErrorResource) proxy;
            return new CastMedia(null, null, null, error.message, 7);
        }

        // For HLS, a direct URL is cast as it is; otherwise a playlist resource is returned as the
        // proxy, with the url field left null.
        if (proxy instanceof CastResource.LiveStreamResource && ((CastResource.LiveStreamResource) proxy).streamType == CastResource.StreamType.Hls) {
            if (isDirect) {
                return new CastMedia(name, "application/x-mpegURL", null, null, 12);
            } else {
                CastResource playlist = new CastResource.PlaylistResource("application/vnd.apple.mpegurl", "");
                return new CastMedia(null, "application/x-mpegURL", playlist, null, 8);
            }
        }

        if (proxy instanceof CastResource.LiveStreamResource && ((CastResource.LiveStreamResource) proxy).streamType == CastResource.StreamType.Dash) {
            if (isDirect) {
                return new CastMedia(name, "application/dash+xml", null, null, 12);
            } else {
                // DASH is only cast from a direct URL; otherwise it is refused, with "DASH" as the
                // error text.
                return new CastMedia(null, null, null, "DASH", 7);
            }
        }

        if (proxy instanceof CastResource.LiveStreamResource) {
            // Any other live stream type is refused, with "MPEG-TS" as the error text.
            return new CastMedia(null, null, null, "MPEG-TS", 7);
        }

        if (proxy instanceof CastResource.DirectResource) {
            if (isDirect) {
                // A direct resource takes its MIME type from the resolver, not from the URL's
                // path.
                return new CastMedia(name, proxy.mimeType, null, null, 12);
            } else {
                return new CastMedia(null, proxy.mimeType, proxy, null, 8);
            }
        }

        return new CastMedia(null, null, null, "?", 7);
    }

    public static boolean isReady() {
        // The preference is read on every call, so switching casting off makes every caller stop
        // at once, without resetting castInitialized.
        return castInitialized && Prefs.castEnabled.get(true);
    }
}
