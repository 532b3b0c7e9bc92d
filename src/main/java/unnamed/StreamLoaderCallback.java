/*
 * When the player is created, builds one sample reader over the stream URI, fed by a data source
 * factory that carries the context, user agent and an event relay on the player's handler. Video,
 * audio and caption renderers all read from that reader and are handed to the player with the
 * relay. cancel does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

public final class StreamLoaderCallback implements DashPlayer.PlayerListener {
    public final Context context;
    public final String userAgent;
    public final Uri uri;

    @Override
    public final void cancel() {

    }

    public StreamLoaderCallback(Context context, Uri uri, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public final void onPlayerCreated(DashPlayer dashPlayer) {
        BitBuffer2 bitBuffer2 = new BitBuffer2(0);
        Handler handler = dashPlayer.handler;
        PlayerEventRelay eventDispatcher = new PlayerEventRelay(handler, null);
        String userAgent = this.userAgent;
        Context context = this.context;
        DataSourceFactory dataSourceFactory = new DataSourceFactory(context, eventDispatcher, userAgent);

        // All three renderers share this one reader, so they consume the same source.
        StreamSampleReader sampleReader = new StreamSampleReader(this.uri, dataSourceFactory, bitBuffer2, handler, dashPlayer);
        MediaRenderer videoRenderer = new MediaRenderer(this.context, sampleReader, false, handler, dashPlayer);
        // Audio output is configured from the device's current audio capabilities.
        AudioCodecRenderer audioRenderer = new AudioCodecRenderer(sampleReader, handler, dashPlayer, com.google.android.exoplayer2.audio.AudioCapabilities.getCapabilities(context));
        // Captions run on the looper of the player's handler.
        CaptionRenderer textRenderer = new CaptionRenderer(sampleReader, dashPlayer, handler.getLooper());

        // The fourth renderer slot stays empty.
        dashPlayer.prepareRenderers(new PlaybackRenderer[]{videoRenderer, audioRenderer, textRenderer, null}, eventDispatcher);
    }
}
