/*
 * Plays a stream through the VideoView and SurfaceView kept by ContentBinding, and reads track
 * info, playback metrics and volume from the MediaPlayer field. open hides the surface view and
 * stops any earlier playback. It then builds request headers from the channel's provider, hands
 * the URI and headers to the VideoView, attaches prepared, error and completion listeners that get
 * this binding, and starts. pause, resume and stop go straight to the VideoView. Each method
 * null-checks the views and the player, so before they are set a call does nothing or returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import java.util.HashMap;

public final class MediaPlayerBinding extends ContentBinding {
    /**
     * May be null; every use below checks it first.
     */
    public MediaPlayer mediaPlayer;

    public MediaPlayerBinding(Context context) {
        super(context);
    }

    /**
     * Counts the tracks whose type is audio, e.g. video, audio, audio and text tracks give 2.
     * Returns null when there is no player or no track info, which differs from a count of 0.
     */
    @Override
    public final Integer getAudioTrackCount() {
        Integer count;
        MediaPlayer.TrackInfo[] trackInfoArray;
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 == null || (trackInfoArray = mediaPlayer2.getTrackInfo()) == null) {
            count = null;
        } else {
            int i = 0;
            for (MediaPlayer.TrackInfo trackInfo : trackInfoArray) {
                if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    i++;
                }
            }
            count = Integer.valueOf(i);
        }
        return count;
    }

    /**
     * Returns width, height and frame rate, or null when there is no player or any call throws.
     * The field is re-read before each call, so a player that becomes null midway also gives null.
     */
    @Override
    public final ArchiveTriple<Integer, Integer, Double> getVideoInfo() {
        ArchiveTriple<Integer, Integer, Double> pair = null;
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            Double d = null;
            if (mediaPlayer != null) {
                int videoWidth = mediaPlayer.getVideoWidth();
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    int videoHeight = mediaPlayer2.getVideoHeight();
                    MediaPlayer mediaPlayer3 = this.mediaPlayer;
                    BaseBundle metrics = mediaPlayer3 != null ? mediaPlayer3.getMetrics() : null;
                    Integer frames = metrics != null ? Integer.valueOf(metrics.getInt("android.media.mediaplayer.frames")) : null;
                    long playingMs = metrics != null ? metrics.getLong("android.media.mediaplayer.playingMs") : 0L;
                    if (frames != null) {
                        // The rate is only worked out past 20 frames and with positive playing
                        // time, e.g. 300 frames over 12000 ms gives 25.0; otherwise the rate is
                        // null while width and height are still returned.
                        if (frames.intValue() > 20 && playingMs > 0) {
                            d = Double.valueOf(frames.intValue() * 1000.0 / playingMs);
                        }
                    }
                    pair = new ArchiveTriple<>(videoWidth, videoHeight, d);
                }
            }
        } catch (Exception unused) {
        }
        return pair;
    }

    /**
     * Exceptions from stopPlayback are swallowed, so detaching never fails.
     */
    @Override
    public final void detach() {
        try {
            VideoView videoView = this.videoView;
            if (videoView != null) {
                videoView.stopPlayback();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean isVolumeSupported() {
        return true;
    }

    @Override
    public final void open(String str, Channel channel, ProgramEntry programEntry) {
        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
        // Stops what was playing before the new URI is set, so two streams are never open on one
        // view.
        try {
            VideoView videoView1 = this.videoView;
            if (videoView1 != null) {
                videoView1.stopPlayback();
            }
        } catch (Exception unused) {
        }
        ProviderRegistry providerRegistry = ProviderRegistry.instance;
        BaseProvider provider = ProviderRegistry.findHandler(channel);
        HashMap<String, String> map = new HashMap<>();
        SynchronizedLazyImpl lazyValue22 = MediaSourceFactory.lazyCache;
        // User-Agent is always sent; Referer is added only when a provider is found for the
        // channel and gives a non-null referer.
        map.put("User-Agent", UserAgentBuilder.build(provider, null, MediaSourceFactory.buildHeaders(channel), channel, null));
        if (provider != null) {
            String webViewUrl = provider.getReferer(channel);
            if (webViewUrl != null) {
                map.put("Referer", webViewUrl);
            }
        }
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            videoView2.setVideoURI(Uri.parse(str), map);
        }
        VideoView videoView3 = this.videoView;
        if (videoView3 != null) {
            videoView3.setOnPreparedListener(new VideoViewPreparedListener(this));
        }
        VideoView videoView4 = this.videoView;
        if (videoView4 != null) {
            videoView4.setOnErrorListener(new VideoViewErrorListener(this));
        }
        VideoView videoView5 = this.videoView;
        if (videoView5 != null) {
            videoView5.setOnCompletionListener(new VideoViewCompletionListener(this));
        }
        VideoView videoView6 = this.videoView;
        if (videoView6 != null) {
            videoView6.start();
        }
    }

    @Override
    public final void pause() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Installs the resume completion listener in place of the one open set, then starts again.
     */
    @Override
    public final void resume() {
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            videoView2.setOnCompletionListener(new VideoViewResumeCompletionListener(this));
        }
        VideoView videoView3 = this.videoView;
        if (videoView3 != null) {
            videoView3.start();
        }
    }

    @Override
    public final void prepare() {
    }

    /**
     * Touches neither view nor player: it only bumps generation and clears started.
     */
    @Override
    public final void release() {
        this.generation++;
        this.started = false;
    }

    /**
     * Null while the view is missing or not playing; otherwise the VideoView position in
     * milliseconds.
     */
    @Override
    public final Long getPosition() {
        VideoView videoView = this.videoView;
        if (videoView == null || !videoView.isPlaying()) {
            return null;
        }
        return Long.valueOf(videoView.getCurrentPosition());
    }

    /**
     * The muted flag follows the volume even without a player, e.g. 0.005 marks it muted and 0.5
     * unmuted; the player gets the same level on both channels.
     */
    @Override
    public final void setVolume(float volume) {
        boolean z = false;
        if (volume < 0.01f) {
            z = true;
        }
        this.muted = z;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public final void stop() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * Unmuting sets full volume 1.0 rather than any earlier level; muting sets 0.
     */
    @Override
    public final void toggleMute() {
        boolean wasMuted = this.muted;
        boolean mutedNow = !wasMuted;
        this.muted = mutedNow;
        if (wasMuted) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            }
            return;
        }
        if (!mutedNow) {
            CreativeTypeHelper.throwUnsupported();
            return;
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setVolume(0.0f, 0.0f);
        }
    }
}
