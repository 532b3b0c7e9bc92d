package unnamed;

import android.net.Uri;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastResource;

public final class CastPlayTask implements Runnable {
    public final CastBridge.CastMedia media;
    public final h00 session;
    public final PlayableItem item;

    public CastPlayTask(CastBridge.CastMedia castMedia, h00 player, PlayableItem playableItem) {
        this.media = castMedia;
        this.session = player;
        this.item = playableItem;
    }

    @Override
    public final void run() {
        PlayableItem playableItem = this.item;
        CastBridge.CastMedia castMedia = this.media;
        CastResource castResource = castMedia.proxy;
        String url = castMedia.url;
        try {
            if (url == null || castMedia.mimeType == null) {
                String error = castMedia.error;
                if (error == null) {
                    error = "?";
                }
                Analytics2.logEvent("chromecast", "play", "refused:".concat(error));
                UiUtils.showMessage(UiUtils.INSTANCE, null, String.format(BaseApplication.instance.getString(R.string.send_to_tv_err_format), Arrays.copyOf(new Object[]{error}, 1)));
                return;
            }
            String label = castResource != null ? "proxy" : "direct";
            Analytics2.logEvent("chromecast", "play", label);
            if (castResource != null) {
                UiUtils.showMessage(UiUtils.INSTANCE, null, BaseApplication.instance.getString(R.string.send_to_tv_via_phone));
            }
            h00 player = this.session;
            List emptyList = Collections.EMPTY_LIST;
            Map emptyMap = Collections.EMPTY_MAP;
            au2.a builder = new au2.a();
            builder.a = playableItem.title;
            au2 metadata = new au2(builder);
            String mimeType = castMedia.mimeType;
            Uri uri = url != null ? Uri.parse(url) : null;
            it2.f playback = uri != null ? new it2.f(uri, mimeType, null, null, emptyList, emptyList, null) : null;
            it2 mediaItem = new it2("", new it2.c(Long.MIN_VALUE), playback,
                    new it2.e(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                    metadata);
            player.j(Collections.singletonList(mediaItem));
            List<String> languages = playableItem.languages;
            if (!languages.isEmpty()) {
                fx3 remoteMediaClient = null;
                try {
                    m00 castSession = tz.c(BaseApplication.instance).b().c();
                    if (castSession != null) {
                        remoteMediaClient = castSession.h();
                    }
                } catch (Exception e) {
                }
                if (remoteMediaClient != null) {
                    AudioTrackSelector audioTrackSelector = new AudioTrackSelector(remoteMediaClient, languages);
                    pi3.d("Must be called from the main thread.");
                    remoteMediaClient.h.add(audioTrackSelector);
                }
            }
        } catch (Exception e) {
            mo4 handlerLazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
