/*
 * Plays a stream through an ExoPlayer-based PlayerControls2 for a ContentBinding. prepare()
 * creates the player and attaches listeners. open() resets the player and loads a new URL, storing
 * the URL and channel for a later retry. release() and detach() free the player and null the
 * field. When the parser fails on an EXTM3U header, the error listener posts a RetryPlayRunnable
 * after 500 ms that reloads the stored URL with the "ts" hint; other errors and the end of
 * playback call finish(true).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Playback binding around a PlayerControls2. Every method goes through the nullable player field,
 * so calls made before prepare() or after release() do nothing.
 */
public final class StreamPlaybackView extends ContentBinding {
    /**
     * Passed to PlayerFactory.createPlayer when prepare() builds the player.
     */
    public final boolean live;
    public PlayerControls2 player;
    /**
     * Held weakly so the binding does not keep the channel alive; RetryPlayRunnable reads it to
     * rebuild the media source.
     */
    public WeakReference<Channel> sourceRef;
    /**
     * Last URL given to open(); RetryPlayRunnable reloads this URL.
     */
    public String sourceUrl;

    public StreamPlaybackView(final boolean live, final Context context) {
        super(context);
        this.live = live;
    }

    @Override
    public final void prepare() {
        // prepare() creates a player only while none exists, so repeated calls keep the current
        // player and its listeners.
        if (player == null) {
            player = PlayerFactory.createPlayer(context, null,
                    live, false, null, 48).player;
            player.addListener(new PlayerEventListener());
            PlayerControls2 created = player;
            if (created != null) {
                // Handles every playback error: it pauses first, then either schedules a retry or
                // ends the binding.
                created.errorDispatcher.addErrorListener(new PlayerFactory.PlaybackErrorListener() {
                    @Override
                    public final void handleError(final Exception e, final Throwable parent) {
                        StreamPlaybackView owner = StreamPlaybackView.this;
                        PlayerControls2 current = owner.player;
                        if (current != null) {
                            current.setPlayWhenReady(false);
                        }
                        // the parser hit an EXTM3U header: retry shortly with the "ts" type hint
                        if (e instanceof com.google.android.exoplayer2.ParserException) {
                            String message = e.getMessage();
                            // For example, a ParserException whose message starts with "EXTM3U"
                            // posts a retry after 500 ms; any other error, or a null message,
                            // falls through to finish(true).
                            if (message != null && StringUtils.startsWith(message, "EXTM3U", false)) {
                                long delay = Integer.valueOf(500).longValue();
                                WeakReference reference;
                                // The retry holds the surface only weakly and aborts if it is gone
                                // or detached. Without a surface the reference is null and the
                                // retry runs unconditionally.
                                SurfaceView view = owner.surfaceView;
                                if (view != null) {
                                    reference = new WeakReference<>(view);
                                } else {
                                    reference = null;
                                }
                                Runnable retry = new RetryPlayRunnable(reference, owner);
                                if (delay <= 0L) {
                                    TaskUtils.mainHandler.getValue().post(retry);
                                    return;
                                } else {
                                    TaskUtils.mainHandler.getValue().postDelayed(retry, delay);
                                    return;
                                }
                            }
                        }
                        owner.finish(true);
                    }
                });
            }
        }
    }

    @Override
    public final void release() {
        generation++;
        active = false;
        PlayerControls2 current = player;
        if (current != null) {
            current.release();
        }
        // Clearing the field makes every other method a no-op, and the next prepare()
        // creates a fresh player.
        player = null;
    }

    /**
     * Counts the tracks in groups whose first format has a MIME type containing "audio", or
     * returns null without a player. For example, groups of video(1), audio(2) and audio(1) give
     * 3.
     */
    @Override
    public final Integer getAudioTrackCount() {
        PlayerControls2 current = player;
        if (current != null) {
            current.checkThread();
            int count = 0;
            for (com.google.android.exoplayer2.Tracks.Group group : current.impl.getCurrentTracks().getGroups()) {
                int length = group.length;
                // Empty groups are skipped so that the first format is never read from an empty
                // group.
                if (length > 0) {
                    String mime = group.getTrackFormat(0).sampleMimeType;
                    if (mime != null && kotlin.text.StringsKt.contains(mime, "audio", false)) {
                        count += length;
                    }
                }
            }
            return count;
        }
        return null;
    }

    /**
     * Like release(), but pauses before releasing and leaves generation and active untouched.
     */
    @Override
    public final void detach() {
        PlayerControls2 current = player;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
        PlayerControls2 releasing = player;
        if (releasing != null) {
            releasing.release();
        }
        player = null;
    }

    /**
     * pause() and resume() only toggle setSkipSilenceEnabled; RetryPlayRunnable and open() also
     * use true to start playback.
     */
    @Override
    public final void pause() {
        PlayerControls2 current = player;
        if (current != null) {
            current.setSkipSilenceEnabled(false);
        }
    }

    @Override
    public final void resume() {
        PlayerControls2 current = player;
        if (current != null) {
            current.setSkipSilenceEnabled(true);
        }
    }

    /**
     * Returns the number of rendered output buffers, audio plus video, not a time. It returns null
     * without a player, when isLoading() is false, or when the repeat mode is 1. For example, 120
     * audio and 300 video buffers give 420.
     */
    @Override
    public final Long getPosition() {
        PlayerControls2 current = player;
        if (current == null) {
            return null;
        }
        if (!current.isLoading() || current.getRepeatMode() == 1) {
            return null;
        }
        com.google.android.exoplayer2.decoder.DecoderCounters audioBuf = current.audioCounters;
        long total;
        if (audioBuf != null) {
            // publishes the counters of the playback thread before they are read
            audioBuf.ensureUpdated();
            total = audioBuf.renderedOutputBufferCount;
        } else {
            total = 0L;
        }
        com.google.android.exoplayer2.decoder.DecoderCounters videoBuf = current.videoCounters;
        if (videoBuf != null) {
            videoBuf.ensureUpdated();
            total += (long) videoBuf.renderedOutputBufferCount;
        }
        return total;
    }

    /**
     * Returns width, height and frame rate of the current video format, or null without a player
     * or format. For example, 1920x1080 at 25 fps gives (1920, 1080, 25.0), and at 15 fps gives
     * (1920, 1080, null).
     */
    @Override
    public final ArchiveTriple<Integer, Integer, Double> getVideoInfo() {
        PlayerControls2 current = player;
        if (current != null) {
            ExoFormat format = current.videoFormat;
            if (format != null) {
                int width = format.width;
                int height = format.height;
                float frameRate = format.frameRate;
                // frame rates of 20 or less are not reported
                Double fps = null;
                if (frameRate > 20.0f) {
                    fps = Double.valueOf(frameRate);
                }
                return new ArchiveTriple<>(width, height, fps);
            }
        }
        return null;
    }

    /**
     * Hides the placeholder and stores the URL and channel for retries. It then pauses, stops the
     * current playback and clears its video output, so the old stream is torn down before the new
     * source is set. It reattaches the surface, applies mute, loads the URL with the "?" hint,
     * prepares and starts. Without a player only the placeholder and stored fields change.
     */
    @Override
    public final void open(final String url, final Channel channel, final ProgramEntry unused) {
        View view = this.placeholderView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        sourceUrl = url;
        if (channel != null) {
            sourceRef = new WeakReference<>(channel);
        } else {
            sourceRef = null;
        }
        PlayerControls2 current = player;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
        PlayerControls2 resetting = player;
        if (resetting != null) {
            resetting.checkThread();
            resetting.stop();
            resetting.clearVideoOutput();
        }
        PlayerControls2 attaching = player;
        if (attaching != null) {
            attaching.setVideoSurface(surfaceView);
        }
        // Volume is set to 0 before prepare() when muted, so the new stream starts silent.
        if (muted) {
            PlayerControls2 muting = player;
            if (muting != null) {
                muting.setVolume(0.0f);
            }
        }
        PlayerControls2 source = player;
        if (source != null) {
            source.setMediaSource(MediaSourceFactory.createMediaSource(context,
                    url, "?", channel, null, null, null, null, 240));
        }
        PlayerControls2 preparing = player;
        if (preparing != null) {
            preparing.prepare();
        }
        PlayerControls2 starting = player;
        if (starting != null) {
            starting.setSkipSilenceEnabled(true);
        }
    }

    /**
     * Only pauses; the player stays, so a later open() can reuse it.
     */
    @Override
    public final void stop() {
        PlayerControls2 current = player;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
    }

    @Override
    public final boolean isVolumeSupported() {
        return true;
    }

    /**
     * Any volume above 0 goes to 0, and 0 or below goes to 1.0. For example, 0.4 becomes 0, and
     * toggling again gives 1.0, not 0.4.
     */
    @Override
    public final void toggleMute() {
        PlayerControls2 current = player;
        if (current == null) {
            return;
        }
        if (current.volume <= 0.0f) {
            current.setVolume(1.0f);
        } else {
            current.setVolume(0.0f);
        }
    }

    @Override
    public final void setVolume(final float volume) {
        PlayerControls2 current = player;
        if (current != null) {
            current.setVolume(volume);
        }
    }

    /**
     * Player callbacks. State 4 finishes the binding, the first frame resets position to 0 and
     * notifies the preview callback, and an error does nothing here (the error listener handles it).
     */
    public final class PlayerEventListener implements com.google.android.exoplayer2.Player.Listener {
        @Override
        public final void onPlaybackStateChanged(int state) {
            if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
                StreamPlaybackView.this.finish(true);
            }
        }

        @Override
        public final void onRenderedFirstFrame() {
            ContentBinding binding = StreamPlaybackView.this;
            binding.position = 0;
            Action previewCallback = binding.callback;
            if (previewCallback != null) {
                previewCallback.invoke();
            }
        }

        @Override
        public final void onPlayerError(final com.google.android.exoplayer2.PlaybackException error) {
        }
    }
}
