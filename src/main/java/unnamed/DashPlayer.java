package unnamed;

/*
 * Plain stand-in for ExoPlayer 1.x's player (that engine is not served, and its core and renderers
 * are not in the tree), as the app's DASH and stream source builders and player views drive it;
 * no engine. It keeps the listeners and the state its callers read (play-when-ready, volume, the
 * selected tracks, the surface, the control state), hands prepare to the PlayerListener (the source
 * builder), and reports through its error path (notifyError, then each listener's onError) that it
 * has no engine, so that the app's own fallback runs. It never reports a playback that did not
 * happen, and renders nothing.
 */

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.text.Cue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class DashPlayer implements AudioCodecRenderer.AudioRendererEventListener {
    /** Builds the sources and renderers for a player; prepare hands the player to it. */
    public interface PlayerListener {
        void onPlayerCreated(DashPlayer player);

        void cancel();
    }

    public interface EventListener {
        void onError(Exception error);

        void onStateChanged(int state);

        void onVideoSizeChanged(float pixelRatio, int width, int height);
    }

    public interface CueListener {
        void onCues(List<? extends Cue> cues);
    }

    // Player states: 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended.
    // controlState: 1 no source being built, 2 the source builder is running, 3 (its renderers handed to an
    // engine, which the callers read) never comes here: there is no engine.
    public final PlayerListener playerListener;
    public final Function0<?> stateCallback;
    public final Handler handler;
    public final Core core;
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    public CueListener cueListener;
    public Surface surface;
    public float volume = 1f;
    public int controlState = 1;
    public TrackFormat videoFormat;
    public TrackFormat audioFormat;
    private int reportedState = 1;
    private boolean reportedPlayWhenReady;

    public DashPlayer(PlayerListener playerListener, Function0<?> stateCallback) {
        this.playerListener = playerListener;
        this.stateCallback = stateCallback;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.core = new Core(handler.getLooper());
    }

    public final class Core {
        public final PlaybackLoop loop;
        public final TrackFormat[][] trackGroups = new TrackFormat[3][];
        public final int[] selectedTracks = new int[3];
        public int playbackState = 1;
        public boolean playWhenReady;
        public boolean playing;
        /** Whether an engine runs the handed-in renderers; this stand-in has none, so it stays false. */
        public boolean ready;
        public Surface surface;

        Core(Looper looper) {
            loop = new PlaybackLoop(looper, () -> {
                playbackState = 1;
                playing = false;
                reportState();
            });
        }
    }

    /** Hands the player to the source builder, which builds the renderers and passes them to prepareRenderers. */
    public final void prepare() {
        playerListener.cancel();
        videoFormat = null;
        audioFormat = null;
        Arrays.fill(core.trackGroups, null);
        controlState = 2;
        reportState();
        playerListener.onPlayerCreated(this);
    }

    /** The source builder's renderers: there is no ExoPlayer 1 engine to render them. */
    public final void prepareRenderers(Object[] renderers, Object bandwidthMeter) {
        if (controlState != 2) {
            return;
        }
        notifyError(new IllegalStateException("no ExoPlayer 1 engine to render " + renderers.length + " renderers"));
    }

    public final void notifyError(Exception error) {
        playerListener.cancel();
        controlState = 1;
        for (EventListener listener : listeners) {
            listener.onError(error);
        }
        reportState();
    }

    // The audio renderer's underrun and sink errors are not fatal; the wrapper keeps no debug
    // listener to hand them to.
    @Override
    public final void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    @Override
    public final void onAudioSinkInitError(AudioSink.InitializationException e) {
    }

    @Override
    public final void onAudioSinkWriteError(AudioSink.WriteException e) {
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        core.playWhenReady = playWhenReady;
        core.playing = playWhenReady && core.playbackState == 4;
        reportState();
    }

    public final void setVolume(float volume) {
        this.volume = volume;
    }

    public final void selectTrack(int renderer, int index) {
        core.selectedTracks[renderer] = index;
    }

    public final List<TrackFormat> getTrackFormats(int renderer) {
        TrackFormat[] group = core.trackGroups[renderer];
        return group == null ? Collections.emptyList() : Arrays.asList(group);
    }

    /** Hands the current surface (null detaches it) to the engine; blocking asks to wait until it is taken. */
    public final void updateSurface(boolean blocking) {
        core.surface = surface;
    }

    public final void release() {
        playerListener.cancel();
        controlState = 1;
        surface = null;
        core.surface = null;
        core.loop.handler.removeCallbacksAndMessages(null);
        core.playbackState = 1;
        core.playing = false;
    }

    /** The state as the getters report it: a running source builder counts as preparing. */
    public final int getPlaybackState() {
        if (controlState == 2) {
            return 2;
        }
        return controlState == 3 && core.playbackState == 1 ? 2 : core.playbackState;
    }

    private void reportState() {
        int state = getPlaybackState();
        if (state == reportedState && core.playWhenReady == reportedPlayWhenReady) {
            return;
        }
        reportedState = state;
        reportedPlayWhenReady = core.playWhenReady;
        for (EventListener listener : listeners) {
            listener.onStateChanged(state);
        }
        if (stateCallback != null) {
            stateCallback.invoke();
        }
    }
}
