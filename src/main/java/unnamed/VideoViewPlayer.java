/*
 * Plays a channel through a SafeVideoView as a PlayerEngine backend. The constructor reuses or
 * creates the video view, removes the main surface and hides the subtitle view and overlay.
 * isCompatible looks up the channel's provider to set the referer and extra headers, and prepare
 * merges those with channel headers, user agent and URL credentials before starting the view.
 * Track, speed, position, volume and seek calls go through the mediaPlayer field, which this class
 * only ever sets to null; while it is null those getters return defaults and those setters do
 * nothing.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.SyncParams;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.ui.views.SafeVideoView;

public final class VideoViewPlayer extends PlayerEngine {

    public final SafeVideoView videoView;

    /**
     * Set on each isCompatible call from the channel's provider, or null without one; prepare
     * sends it as Referer when non-null.
     */
    public String referer;
    /**
     * Empty until isCompatible parses the provider's "http" attribute; prepare copies it into each
     * request rather than changing it.
     */
    public Map<String, String> headers;

    public MediaPlayer mediaPlayer;

    public boolean muted;

    /**
     * Checked by getState only when the view is not playing.
     */
    public boolean buffering;
    /**
     * Set by release and cleared by clearIgnoreFlag; while true, isCompatible returns false so the
     * engine is not reused.
     */
    public boolean released;

    // Reuses the existing video view or creates one centered in the container.
    private static SafeVideoView obtainVideoView(PlaybackController bh) {
        final PlaybackController.PlayerViews views = (PlaybackController.PlayerViews) bh.views.getValue();
        SafeVideoView container = views.videoView;

        if (container == null) {
            container = new SafeVideoView(views.activity, null, 0, 6, null);

            // The new view fills the container in both dimensions.
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            views.container.addView(container, params);

            // Stored back so the constructor, which reads views.videoView, and later players get
            // this same view.
            views.videoView = container;
        }
        return container;
    }

    public VideoViewPlayer(PlaybackController bh) {
        // The static helper runs as an argument to super, so the video view exists and is attached
        // before the base constructor receives it.
        super(bh, ((PlaybackController.PlayerViews) bh.views.getValue()).container, obtainVideoView(bh));

        PlaybackController.PlayerViews playerViews = (PlaybackController.PlayerViews) bh.views.getValue();

        // The main SurfaceView is detached if its reference is still live, then the reference is
        // dropped so only the video view renders.
        final Reference surfaceRef = playerViews.mainSurface;
        if (surfaceRef != null) {
            SurfaceView surfaceView = (SurfaceView) surfaceRef.get();
            if (surfaceView != null) {
                playerViews.container.removeView(surfaceView);
            }
        }
        playerViews.mainSurface = null;
        playerViews.clearSurfaces();
        // Subtitles and the overlay are hidden and the video view shown, switching the container
        // over to this backend.
        playerViews.subtitleView.setVisibility(View.GONE);
        View layout = playerViews.videoView;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        View layout2 = playerViews.playerOverlay;
        if (layout2 != null) {
            layout2.setVisibility(View.GONE);
        }

        this.videoView = playerViews.videoView;
        this.headers = java.util.Collections.emptyMap();
    }

    @Override
    public final void prepareUrl(String url) throws UnsupportedEncodingException {
        prepare(url);
    }

    @Override
    public final boolean isCompatible(PlaybackController bh) {
        if (released) {
            return false;
        }

        // Without a provider, referer becomes null and httpHeaders stays null before parsing.
        final BaseProvider provider = ProviderRegistry.findHandler(bh.channel);
        String httpHeaders = null;
        referer = provider != null ? provider.getReferer(bh.channel) : null;

        if (provider != null) {
            final ProviderRegistry.ProviderEntry entry = provider.settings;
            if (entry != null) {
                final ThreadSafeCache<String, String> attributes = entry.attributes;
                if (attributes != null) {
                    httpHeaders = attributes.get("http");
                }
            }
        }
        // headers is replaced on every call, so headers from a previous channel do not carry over.
        headers = JsonUtils.parseJsonToStringMap(httpHeaders);

        return true;
    }

    @Override
    public final boolean isPrepared() {
        return mediaPlayer != null;
    }

    @Override
    public final void prepare(String url) throws UnsupportedEncodingException {
        // The old player is cleared and the view stopped first, so queries return defaults until a
        // new MediaPlayer is available.
        mediaPlayer = null;
        videoView.stopPlayback();
        sourceType = "unknown";

        // A fresh copy, so headers added for this request never change the shared headers map.
        final HashMap<String, String> customHeaders = new HashMap<>();
        customHeaders.putAll(headers);

        // Channel headers go in before the user agent is built from the same map; User-Agent is
        // put after sanitize, so sanitize cannot touch it and it replaces any earlier value.
        MediaSourceFactory.addRequestHeaders(playback.channel, null, customHeaders);
        final String userAgent = UserAgentBuilder.build(
                ProviderRegistry.findHandler(playback.channel), null, customHeaders, playback.channel, null);
        UserAgentBuilder.sanitize(customHeaders);
        customHeaders.put("User-Agent", userAgent);

        final String referer3 = referer;
        if (referer3 != null) {
            // The provider's referer replaces any Referer already in the map.
            customHeaders.put("Referer", referer3);
        }

        // URL credentials become a Basic header. Uri has already decoded percent-escapes, so
        // "user:p%40ss" becomes "user:p@ss" and is encoded as "dXNlcjpwQHNz"; a '+' stays. No
        // header is added when trimToNull yields null.
        final String userInfo = Uri.parse(url).getUserInfo();
        if (userInfo != null) {
            final String userInfoTrimmed = AppUtils.trimToNull(userInfo);
            if (userInfoTrimmed != null) {
                final Charset charset = TextCharsets.UTF_8;
                // NO_WRAP keeps the encoded credentials free of line breaks, so they fit in one
                // header value.
                final byte[] basic = Base64.encode(userInfoTrimmed.getBytes(charset), Base64.NO_WRAP);
                customHeaders.put("Authorization", "Basic " + new String(basic, charset));
            }
        }

        videoView.setVideoURI(Uri.parse(url), customHeaders);
        // Each listener is constructed with this player, and all are attached before start is
        // called.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnInfoListener(new PlayerInfoListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        ((PlaybackController.PlayerViews) playback.views.getValue()).getOverlayController().reset();
        videoView.start();
        hasMedia = true;
    }

    @Override
    public final State getState() {
        // Playing wins over the buffering flag; a paused or stopped view that is not buffering
        // reports Idle.
        if (videoView.isPlaying()) {
            return State.Ready;
        }
        if (buffering) {
            return State.Buffering;
        }

        return State.Idle;
    }

    @Override
    public final double getFrameRate() {
        try {
            // Metrics come first; a null player, missing key, non-positive playing time or any
            // exception falls through to the sync params.
            final BaseBundle metrics = mediaPlayer != null ? mediaPlayer.getMetrics() : null;
            final Object frames = metrics != null ? metrics.get("android.media.mediaplayer.frames") : null;
            if (frames instanceof Integer) {
                // The metric is a rendered frame count, so it is averaged over the time played.
                final Object playingMs = metrics.get("android.media.mediaplayer.playingMs");
                if (playingMs instanceof Long && (Long) playingMs > 0) {
                    // For example, 1500 frames over 60000 ms gives 1500 * 1000 / 60000 = 25.0.
                    return ((Integer) frames).doubleValue() * 1000.0 / (Long) playingMs;
                }
            }
        } catch (Exception ignored) {}
        try {
            final SyncParams syncParams = mediaPlayer != null ? mediaPlayer.getSyncParams() : null;
            if (syncParams != null) {
                return syncParams.getFrameRate();
            }
        } catch (Exception ignored2) {}
        // 0.0 means neither source gave a rate, which includes a null mediaPlayer.
        return 0.0;
    }

    @Override
    public final double getPlaybackSpeed() {
        double speed = 1.0;
        try {
            final PlaybackParams playbackParams = mediaPlayer != null ? mediaPlayer.getPlaybackParams() : null;
            if (playbackParams != null) {
                speed = playbackParams.getSpeed();
            }
        } catch (Exception ignored) {}
        return speed;
    }

    @Override
    public final long getPosition() {
        long position = 0L;
        try {
            if (mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ignored) {}
        return position;
    }

    @Override
    public final int getBufferPercent() {
        return videoView.getBufferPercentage();
    }

    @Override
    public final boolean isPaused() {
        return !videoView.isPlaying();
    }

    @Override
    public final List<ProfileState> getTracks(int trackType) {
        MediaPlayer.TrackInfo[] trackInfo;
        try {
            trackInfo = mediaPlayer != null ? mediaPlayer.getTrackInfo() : null;
        } catch (Exception e) {
            // A failure reading tracks is logged and treated as no tracks.
            TaskUtils.logError(e, null);
            trackInfo = null;
        }
        if (null == trackInfo) {
            return java.util.Collections.emptyList();
        }
        int type;
        int alternativeType = -1;
        // 1 selects audio, 2 video and 3 timed-text or subtitle tracks; any other value leaves
        // both types at -1, which no track type matches, so the list is empty.
        switch (trackType) {
            case 1:
                type = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO; // 2
                break;
            case 2:
                type = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO; // 1
                break;
            case 3:
                type = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT; // 3
                alternativeType = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE; // 4
                break;
            default:
                type = -1;
                break;
        }
        List<ProfileState> elements = new ArrayList<>();
        // index counts every track, not just matches, so it stays the MediaPlayer track index;
        // with tracks video, audio, audio and trackType 1, the entries get indexes 1 and 2.
        int index = 0;
        for (MediaPlayer.TrackInfo stream : trackInfo) {
            if (stream.getTrackType() == type || stream.getTrackType() == alternativeType) {
                final Object format = stream.getFormat();
                // The label is language, a space, then the format text; a null format gives for
                // example "eng " with a trailing space.
                elements.add(new ProfileState(index, stream.getLanguage() + " " + String.valueOf(format == null ? "" : format), 12, null));
            }
            index++;
        }
        return elements;
    }

    @Override
    public final void updateVolume() {
        // Preference "121" defaults to 100 and is divided by 100, so a stored 75 sets both
        // channels to 0.75.
        final float value = SettingsApplier.getIntPreference("121", 100) / 100.0F;

        if (mediaPlayer != null) {
            mediaPlayer.setVolume(value, value);
        }
    }

    @Override
    public final void seekTo(long position) {
        if (mediaPlayer != null) {
            // The position is shifted back by playback.startOffset before seeking; for example
            // 90000 with an offset of 30000 seeks to 60000.
            mediaPlayer.seekTo((int) (position - playback.startOffset));
        }
    }

    @Override
    public final void selectTrack(int trackType, int track) {
        if (mediaPlayer != null) {
            // track goes straight to MediaPlayer, so it must be an index like those getTracks
            // reports.
            mediaPlayer.selectTrack(track);
        }
    }

    @Override
    public final void setPlaybackSpeed(double speed) {
        if (mediaPlayer != null) {
            // The current params are read and only the speed changed, so their other settings are
            // kept.
            final PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed((float) speed);
            mediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public final void setPaused(boolean paused) {
        super.setPaused(paused);
        if (paused) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    @Override
    public final void toggleMute() {
        final boolean currentMute = muted;
        muted = !currentMute;

        // Unmuting restores full volume 1.0 rather than the preference level; muting sets 0.
        if (currentMute) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1, 1);
            }
        } else if (muted) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
            }
        } else {
            updateVolume();
        }
    }

    public final ChannelQualityLabel getStreamInfo() {
        final KotlinPair<Integer, Integer> size = new KotlinPair<>(videoWidth, videoHeight);
        Integer count = null;

        try {
            MediaPlayer.TrackInfo[] info = mediaPlayer != null ? mediaPlayer.getTrackInfo() : null;
            if (null != info) {
                MediaPlayer primary = mediaPlayer;

                // The selected audio track index is range-checked before its format is read; no
                // track, no "channel-count" key or any exception leaves count null.
                int track = primary != null ? primary.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) : -1;
                if (track >= 0 && track < info.length
                        && info[track].getFormat() != null
                        && info[track].getFormat().containsKey("channel-count")) {
                    count = info[track].getFormat().getInteger("channel-count");
                }
            }
        } catch (Exception exception) {
            count = null;
        }

        final Double frameRate = getFrameRate();
        final int retries = playback.retryCount;
        final int errors = playback.errorCount;
        final int pending = playback.pendingProgress;

        return new ChannelQualityLabel(size, null, frameRate, count, errors, retries, pending, 898);
    }

    @Override
    public final void stop() {
        // Unlike release, stop leaves released false, so isCompatible still accepts reuse.
        mediaPlayer = null;
        videoView.stopPlayback();
        hasMedia = false;
    }

    @Override
    public final void release() {
        released = true;
        mediaPlayer = null;
        videoView.stopPlayback();
        hasMedia = false;
    }

    public final void clearIgnoreFlag() {
        released = false;
    }

    @Override
    public final void setBuffering(boolean buffering) {
        // A request to clear buffering is dropped while the view is playing; setting it is always
        // forwarded.
        if (!buffering && videoView.isPlaying()) {
            return;
        }
        super.setBuffering(buffering);
    }

    public final void releaseMediaPlayer() {
        // Drops the player reference and hasMedia without stopping the view.
        mediaPlayer = null;
        hasMedia = false;
    }
}
