package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's handle on one ExoPlayer: what the live and VOD players, the previews and the track
 * menus call to load a source, start, pause, seek, set the volume and read the playing formats.
 * The formats are kept as {@link ExoFormat}, the format type that the rest of the player reads.
 */
public class PlayerControls2 {
    /** How a player is to be built; each value may be set once, before {@link #buildCalled}. */
    public static final class Builder {
        public final Context context;
        public final Object renderersFactory;
        public Object trackSelector;
        public Object renderSink;
        public Object bandwidthEstimator;
        public boolean buildCalled;

        public Builder(Context context, Object renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }
    }

    /**
     * The player's listener for its video renderers' events (ExoPlayer's component listener, which
     * a renderers factory hands to the video renderers it makes): it keeps the video decoder's
     * counters and input format, as the analytics listener below does.
     */
    public final class Listener implements com.google.android.exoplayer2.video.VideoRendererEventListener {
        public final PlayerControls2 this$0 = PlayerControls2.this;

        @Override
        public void onVideoEnabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
            videoCounters = counters;
        }

        @Override
        public void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
            videoFormat = toExoFormat(format);
        }

        @Override
        public void onVideoDisabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
            videoFormat = null;
            videoCounters = null;
        }
    }

    /** Hands error and state listeners on to the player. */
    public final class ErrorDispatcher {
        public void addErrorListener(Player.Listener listener) {
            errorListeners.add(listener);
            impl.addListener(listener);
        }
    }

    public final ExoPlayer impl;
    public final Timeline.Window window = new Timeline.Window();
    public final List<Player.Listener> errorListeners = new CopyOnWriteArrayList<>();
    public final ErrorDispatcher errorDispatcher = new ErrorDispatcher();
    public float volume = 1.0f;
    public ExoFormat videoFormat;
    public ExoFormat audioFormat;
    /** The decoders' counters while audio and video are enabled. */
    public com.google.android.exoplayer2.decoder.DecoderCounters audioCounters;
    public com.google.android.exoplayer2.decoder.DecoderCounters videoCounters;

    public PlayerControls2(Builder builder) {
        ExoPlayer.Builder exo = new ExoPlayer.Builder(builder.context);
        if (builder.renderersFactory instanceof RenderersFactory) {
            exo.setRenderersFactory((RenderersFactory) builder.renderersFactory);
        }
        if (builder.trackSelector instanceof TrackSelector) {
            exo.setTrackSelector((TrackSelector) builder.trackSelector);
        }
        if (builder.renderSink instanceof LoadControl) {
            exo.setLoadControl((LoadControl) builder.renderSink);
        }
        if (builder.bandwidthEstimator instanceof BandwidthMeter) {
            exo.setBandwidthMeter((BandwidthMeter) builder.bandwidthEstimator);
        }
        this.impl = exo.build();
        this.impl.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
                videoFormat = toExoFormat(format);
            }

            @Override
            public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
                audioFormat = toExoFormat(format);
            }

            @Override
            public void onVideoEnabled(EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters) {
                videoCounters = counters;
            }

            @Override
            public void onAudioEnabled(EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters) {
                audioCounters = counters;
            }

            @Override
            public void onVideoDisabled(EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters) {
                videoFormat = null;
                videoCounters = null;
            }

            @Override
            public void onAudioDisabled(EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters) {
                audioFormat = null;
                audioCounters = null;
            }
        });
    }

    /** The values of an ExoPlayer format that the player screens read. */
    public static ExoFormat toExoFormat(Format format) {
        if (format == null) {
            return null;
        }
        ExoFormat.Builder b = new ExoFormat.Builder();
        b.id = format.id;
        b.label = format.label;
        b.language = format.language;
        b.selectionFlags = format.selectionFlags;
        b.roleFlags = format.roleFlags;
        b.averageBitrate = format.averageBitrate;
        b.peakBitrate = format.peakBitrate;
        b.codecs = format.codecs;
        b.containerMimeType = format.containerMimeType;
        b.sampleMimeType = format.sampleMimeType;
        b.initializationData = format.initializationData;
        b.drmInitData = format.drmInitData;
        b.subsampleOffsetUs = format.subsampleOffsetUs;
        b.width = format.width;
        b.height = format.height;
        b.frameRate = format.frameRate;
        b.pixelWidthHeightRatio = format.pixelWidthHeightRatio;
        b.channelCount = format.channelCount;
        b.sampleRate = format.sampleRate;
        b.pcmEncoding = format.pcmEncoding;
        b.accessibilityChannel = format.accessibilityChannel;
        return new ExoFormat(b);
    }

    /** Throws unless called on the thread the player was built on. */
    public void checkThread() {
        if (Looper.myLooper() != this.impl.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void addListener(Player.Listener listener) {
        this.impl.addListener(listener);
    }

    public void addPlayerListener(Player.Listener listener) {
        this.impl.addListener(listener);
    }

    public void setMediaSource(MediaSource source) {
        this.impl.setMediaSource(source);
    }

    /** Plays {@code source} in place of what is loaded, from its default position (a live stream's edge). */
    public void appendMediaSource(MediaSource source) {
        this.impl.setMediaSource(source);
    }

    public void prepare() {
        this.impl.prepare();
    }

    public void stop() {
        this.impl.stop();
    }

    public void release() {
        this.impl.release();
        this.videoFormat = null;
        this.audioFormat = null;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.impl.setPlayWhenReady(playWhenReady);
    }

    public boolean isPlayWhenReady() {
        return this.impl.getPlayWhenReady();
    }

    /**
     * Starts (true) or holds (false) playback of the prepared source. The live player calls this
     * once the source is prepared and again when it is suspended or resumed.
     */
    public void setSkipSilenceEnabled(boolean enabled) {
        this.impl.setPlayWhenReady(enabled);
    }

    public void setPlaying(boolean playing) {
        this.impl.setPlayWhenReady(playing);
    }

    /** Keeps (true) or lets go of (false) the decoders while the player is idle. */
    public void setDetached(boolean detached) {
        this.impl.setForegroundMode(detached);
    }

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int getPlaybackState() {
        return this.impl.getPlaybackState();
    }

    public int getState() {
        return getPlaybackState();
    }

    /** True while the player plays: ready, asked to play and nothing holding it back. */
    public boolean isPlaying() {
        return this.impl.isPlaying();
    }

    public boolean isLoading() {
        return this.impl.isLoading();
    }

    public int getRepeatMode() {
        return this.impl.getRepeatMode();
    }

    public void setVolume(float volume) {
        float clamped = Math.max(0f, Math.min(1f, volume));
        this.volume = clamped;
        this.impl.setVolume(clamped);
    }

    public void setLevel(float volume) {
        setVolume(volume);
    }

    public long getDuration() {
        return this.impl.getDuration();
    }

    public long getCurrentPosition() {
        return this.impl.getCurrentPosition();
    }

    public long getBufferedPosition() {
        return this.impl.getBufferedPosition();
    }

    public Timeline getCurrentTimeline() {
        return this.impl.getCurrentTimeline();
    }

    public int getCurrentWindowIndex() {
        return this.impl.getCurrentMediaItemIndex();
    }

    public int getCurrentPeriodIndex() {
        return this.impl.getCurrentPeriodIndex();
    }

    public void seekToPosition(long positionMs) {
        this.impl.seekTo(positionMs);
    }

    public PlaybackParameters getPlaybackParameters() {
        return this.impl.getPlaybackParameters();
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        this.impl.setPlaybackParameters(parameters);
    }

    /** The track type (1 audio, 2 video, 3 text) of renderer {@code index}. */
    public int getRendererType(int index) {
        return this.impl.getRendererType(index);
    }

    public void setVideoSurface(Surface surface) {
        this.impl.setVideoSurface(surface);
    }

    public void setVideoSurface(SurfaceView view) {
        this.impl.setVideoSurfaceView(view);
    }

    public void clearVideoOutput() {
        this.impl.clearVideoSurface();
    }
}
