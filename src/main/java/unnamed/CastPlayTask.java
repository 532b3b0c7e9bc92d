/*
 * Runnable that plays one resolved CastMedia on the CastPlayer. When the URL or MIME type is
 * missing, it logs a refusal and shows the error text in a formatted message. Otherwise it logs
 * whether a proxy or a direct URL is used, builds a single MediaItem titled from the playable
 * item, and makes it the player's whole queue. When the item lists languages, it registers an
 * AudioTrackSelector on the current session's RemoteMediaClient. Any exception is passed to
 * TaskUtils.logError.
 */
package unnamed;

import android.net.Uri;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastResource;

public final class CastPlayTask implements Runnable {
    public final CastBridge.CastMedia media;
    public final CastPlayer session;
    /**
     * Supplies the title shown on the receiver and the preferred audio languages.
     */
    public final CastMedia item;

    public CastPlayTask(CastBridge.CastMedia castMedia, CastPlayer player, CastMedia playableItem) {
        this.media = castMedia;
        this.session = player;
        this.item = playableItem;
    }

    @Override
    public final void run() {
        CastMedia playableItem = this.item;
        CastBridge.CastMedia castMedia = this.media;
        CastResource castResource = castMedia.proxy;
        String url = castMedia.url;
        try {
            // A missing error text is shown as "?", so the message always has a value to fill in.
            if (url == null || castMedia.mimeType == null) {
                String error = castMedia.error;
                if (error == null) {
                    error = "?";
                }
                AnalyticsTrackers.logEvent("chromecast", "play", "refused:".concat(error));
                // Arrays.copyOf only wraps the one error string as the varargs array for
                // String.format.
                UiUtils.showMessage(UiUtils.INSTANCE, null, String.format(BaseApplication.instance.getString(R.string.send_to_tv_err_format), Arrays.copyOf(new Object[]{error}, 1)));
                return;
            }
            String label = castResource != null ? "proxy" : "direct";
            AnalyticsTrackers.logEvent("chromecast", "play", label);
            if (castResource != null) {
                // The extra message appears only when the stream is relayed through a proxy
                // resource.
                UiUtils.showMessage(UiUtils.INSTANCE, null, BaseApplication.instance.getString(R.string.send_to_tv_via_phone));
            }
            CastPlayer player = this.session;
            MediaMetadata metadata = new MediaMetadata.Builder().setTitle(playableItem.title).build();
            String mimeType = castMedia.mimeType;
            Uri uri = url != null ? Uri.parse(url) : null;
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMimeType(mimeType).setMediaMetadata(metadata).build();
            // setMediaItems replaces whatever the player had queued with this one item.
            player.setMediaItems(Collections.singletonList(mediaItem));
            List<String> languages = playableItem.languages;
            if (!languages.isEmpty()) {
                RemoteMediaClient remoteMediaClient = null;
                // The client lookup is best effort; if it fails or there is no session, no track
                // selector is registered.
                try {
                    CastSession castSession = CastContext.getSharedInstance(BaseApplication.instance).getSessionManager().getCurrentCastSession();
                    if (castSession != null) {
                        remoteMediaClient = castSession.getRemoteMediaClient();
                    }
                } catch (Exception e) {
                }
                if (remoteMediaClient != null) {
                    AudioTrackSelector audioTrackSelector = new AudioTrackSelector(remoteMediaClient, languages);
                    // Off the main thread this throws; the outer catch then logs it and the
                    // callback is not registered.
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    remoteMediaClient.registerCallback(audioTrackSelector);
                }
            }
        } catch (Exception e) {
            SynchronizedLazy handlerLazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
