package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * One way of playing the live player's stream (ExoPlayer, libVLC, the system's VideoView or the
 * built-in DASH player). The live player talks to the engine only through this class: it hands a
 * URL to {@link #prepare(String)}, pauses, seeks, picks tracks and reads the position, state and
 * video size. The base keeps the flags that every engine reports the same way.
 */
public abstract class PlayerEngine implements SeekListener {
    /** Restarts a playback in the engine a new codec choice gives. */
    public static final Switcher instance = new Switcher();

    public static final class Switcher {
        /**
         * The caller has stored codec as the channel's choice (SettingsApplier.setCodecPreference):
         * the playback's activity stops its stream and starts it again in a fresh engine, then
         * onDone runs (the panel refreshes); a one-argument callback gets the new engine.
         */
        public void schedule(int codec, PlaybackController controller, kotlin.Function<?> onDone) {
            studio.daldefen.ottnavigator.PlayerActivity.onPlaybackStopping(controller.activity, true);
            if (onDone instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) onDone).invoke();
            } else if (onDone instanceof kotlin.jvm.functions.Function1) {
                ((kotlin.jvm.functions.Function1) onDone).invoke(controller.activity.player);
            }
        }

        /** The same restart under the name SwitchTask2 kind 6 calls it by. */
        public void dispatch(int codec, PlaybackController controller, kotlin.Function<?> onDone) {
            schedule(codec, controller, onDone);
        }
    }

    /** What the engine is doing. */
    public enum State {
        Idle,
        Buffering,
        Ready,
        Ended
    }

    /** How far back a live stream can be played: the window length in ms. */
    public static final class PositionSnapshot {
        public final long position;

        public PositionSnapshot(long position) {
            this.position = position;
        }
    }

    public final PlaybackController controller;
    /** The same controller, under the name some engines use. */
    public final PlaybackController repo;
    public final PlaybackController host;
    public final PlaybackController playback;
    public final ViewGroup container;
    /** The view the engine draws the picture into. */
    public final View videoView;
    public final SurfaceView surfaceView;

    /** Counts the loads; work started for an older load checks it and gives up. */
    public int generation;
    public String sourceType = "unknown";
    public int videoWidth;
    public int videoHeight;
    public int rawWidth;
    public int rawHeight;
    public double pixelAspect = 1.0;
    public double aspectRatio;
    public Integer visibleWidth;
    public Integer visibleHeight;

    public boolean paused;
    public boolean buffering;
    public boolean loading;
    public boolean active = true;
    public boolean suspended;
    public boolean overlayMode;
    /** Whether the engine holds media: set where it takes its source (prepare), cleared where it lets go (release). */
    public boolean hasMedia;

    public PlayerEngine(PlaybackController controller, ViewGroup container, View videoView) {
        this.controller = controller;
        this.repo = controller;
        this.host = controller;
        this.playback = controller;
        this.container = container;
        this.videoView = videoView;
        this.surfaceView = videoView instanceof SurfaceView ? (SurfaceView) videoView : null;
    }

    /** The engine's name as the player's info rows show it (SettingsFunction 16): its class's name. */
    public String getLabel() {
        return getClass().getSimpleName();
    }

    /** Sets the engine up before it plays (ExoPlaybackSource builds its player, VlcPlayer its media player); nothing by default. */
    public void initialize() {
    }

    /** Starts playing {@code url} from the start offset of the controller. */
    public abstract void prepare(String url) throws UnsupportedEncodingException;

    /** Moves to {@code positionMs} on the controller's timeline. */
    public abstract void seekTo(long positionMs);

    /** The position in ms; live engines count from the start of the stream. */
    public abstract long getPosition();

    /** Picks track {@code track} of type {@code type} (1 audio, 2 video, 3 text); -1 turns text off. */
    public abstract void selectTrack(int type, int track);

    /** The tracks of type {@code type} that {@link #selectTrack} can pick. */
    public abstract List<?> getTracks(int type);

    public abstract void toggleMute();

    /** Lets go of the engine's player and its surfaces. */
    public abstract void release();

    /** Loads another URL into the running engine; by default a fresh {@link #prepare}. */
    public void prepareUrl(String url) throws UnsupportedEncodingException {
        format = formatOf(url);
        prepare(url);
    }

    public void stop() {
        release();
    }

    /** Stops, and with {@code keepSurface} false also clears the picture. */
    public void stop(boolean keepSurface) {
        stop();
        if (!keepSurface && this.videoView != null) {
            this.videoView.setVisibility(View.INVISIBLE);
        }
    }

    public State getState() {
        if (!this.hasMedia) {
            return State.Idle;
        }
        return this.buffering || this.loading ? State.Buffering : State.Ready;
    }

    public boolean hasMedia() {
        return this.hasMedia;
    }

    public boolean hasPlayer() {
        return this.hasMedia;
    }

    public boolean isPrepared() {
        return getState() == State.Ready;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isBuffering() {
        return getState() == State.Buffering;
    }

    public boolean isPlaying() {
        return !this.paused && getState() == State.Ready;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPlaying(boolean playing) {
        this.paused = !playing;
    }

    public void pause() {
        setPaused(true);
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Suspended engines keep their media but hold playback, as while the app is in the background. */
    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setOverlayMode(boolean overlayMode) {
        this.overlayMode = overlayMode;
        if (this.surfaceView != null) {
            this.surfaceView.setZOrderMediaOverlay(overlayMode);
        }
    }

    /** Whether this engine can play what {@code controller} is set to play. */
    public boolean isCompatible(PlaybackController controller) {
        return controller == this.controller;
    }

    public long getPlaybackPosition() {
        return getPosition();
    }

    public long getCurrentPosition() {
        return getPosition();
    }

    public long getSeekPosition() {
        return getPosition();
    }

    /** The length in ms, or 0 when the stream has none (live). */
    public long getDuration() {
        PositionSnapshot window = getPositionSnapshot();
        return window != null ? window.position : 0L;
    }

    /** The live window, for engines that know it; null otherwise. */
    public PositionSnapshot getPositionSnapshot() {
        return null;
    }

    public int getBufferPercent() {
        return isBuffering() ? 0 : 100;
    }

    /** Frames per second of the picture; 0 while unknown. */
    public double getFrameRate() {
        return 0.0;
    }

    public double getPlaybackSpeed() {
        return 1.0;
    }

    public void setPlaybackSpeed(double speed) {
        if (speed != 1.0) {
            throw new UnsupportedOperationException(getClass().getSimpleName() + " plays at normal speed only");
        }
    }

    /** Re-applies the speed chosen in the controller. */
    public void refreshSpeed() {
        setPlaybackSpeed(this.controller.playbackSpeed);
    }

    /** Re-applies the volume setting (the "121" percentage) to the engine's player. */
    public abstract void updateVolume();

    /** The playing stream's quality (size, bit rate, frame rate, tracks), as the HUD labels it. */
    public abstract ChannelQualityLabel getStreamInfo();

    /** The player's view was shown or hidden; a hidden engine stays loaded but inactive. */
    public void onVisibilityChanged(boolean visible) {
        setActive(visible);
    }

    /** Re-applies layout and volume after a setting changed. */
    public void refresh() {
        updateLayout();
        updateVolume();
    }

    /** Lays the picture out again, for a new video size or zoom. */
    public void updateLayout() {
        if (this.videoView != null) {
            this.videoView.requestLayout();
        }
    }

    /** Called by the engines once {@link #videoWidth} and {@link #videoHeight} changed. */
    public void notifyVideoSizeChanged() {
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            this.aspectRatio = this.videoWidth * this.pixelAspect / this.videoHeight;
        }
        updateLayout();
    }

    /**
     * The container of the stream loaded through prepareUrl, as its address's extension ("ts" for
     * an MPEG-TS stream; TaskRunner11 18 switches such a stream in place); null when it has none.
     */
    public String format;

    static String formatOf(String url) {
        if (url == null) {
            return null;
        }
        String path = android.net.Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? null : path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
