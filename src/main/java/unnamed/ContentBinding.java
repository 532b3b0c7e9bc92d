package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

/**
 * A small player that shows one stream in a given view: the preview of the guide's details, the
 * picture-in-picture player and the players of the multi-view screen. An engine (ExoPlayer, VLC,
 * the system's VideoView, the built-in DASH player) does the steps below; this class keeps what
 * they share: the views it draws on, the placeholder shown until the video runs, mute, the source
 * it plays, and the fallback source it asks for when playback fails.
 */
public abstract class ContentBinding {
    public final Context context;
    public VideoView videoView;
    public SurfaceView surfaceView;
    /** Used when surfaceView is gone by the time a fallback source opens. */
    public SurfaceView fallbackView;
    /** Shown until the video runs; the engines hide it when they open a source. */
    public View placeholderView;
    /** Told when the first frame of a source shows. */
    public Action callback;
    /** Asked for the source (url, channel, programme) to start with, and for another when it fails. */
    public KtFunction0 surfaceProvider;
    public long position;
    public boolean muted;
    public boolean prepared;
    public boolean active;
    public boolean started;
    public boolean attached;
    /** The source played now may be tried once more when it fails and no fallback is given. */
    public boolean needsRetry;
    /** Counts the engine's resets; an engine ignores callbacks of an older one. */
    public int generation;
    /** Counts the sources played; work left over from an older source does nothing. */
    public int currentGeneration;
    public String url;
    public Channel channel;
    public ProgramEntry entry;

    public ContentBinding(Context context) {
        this.context = context;
    }

    /** Makes the engine ready to open sources. */
    public abstract void prepare();

    /** Frees the engine; prepare makes it ready again. */
    public abstract void release();

    /** How many audio tracks the source has, or null before the engine knows. */
    public abstract Integer getAudioTrackCount();

    /** Stops the source and lets go of the views it draws on. */
    public abstract void detach();

    public abstract void pause();

    public abstract void resume();

    /** The playback position in milliseconds, or null while there is none. */
    public abstract Long getPosition();

    /** Width, height and frame rate (null when unknown) of the video, or null before it shows. */
    public abstract ArchiveTriple<Integer, Integer, Double> getVideoInfo();

    /** Opens a source in the engine and starts it. */
    public abstract void open(String url, Channel channel, ProgramEntry entry) throws UnsupportedEncodingException;

    /** Stops the source played now. */
    public abstract void stop();

    public boolean isVolumeSupported() {
        return false;
    }

    public abstract void toggleMute();

    public abstract void setVolume(float volume);

    public final void init() {
        this.prepared = true;
        this.active = true;
        prepare();
    }

    /**
     * Makes the engine ready and asks surfaceProvider, off the main thread, for the source to
     * play (the multi-view tile's start, PlayerStartTask, and the PiP's, setCallback); with retry,
     * the source played last is tried again when the provider gives none.
     */
    public final void prepare(boolean retry) {
        init();
        this.needsRetry = retry;
        this.attached = true;
        TaskUtils.execute(new VideoSurfaceUpdater(this.currentGeneration, this));
    }

    /** Forgets the source played last (another channel comes next), so nothing retries it. */
    public final void reset() {
        this.url = null;
        this.channel = null;
        this.entry = null;
        this.needsRetry = false;
        this.position = 0;
    }

    /** Plays a source, keeping it so that a retry or a fallback can follow it. */
    public final void play(String url, Channel channel, ProgramEntry entry) {
        this.url = url;
        this.channel = channel;
        this.entry = entry;
        this.currentGeneration++;
        this.needsRetry = true;
        startSource();
    }

    private void startSource() {
        this.started = true;
        this.attached = true;
        this.position = 0;
        try {
            open(this.url, this.channel, this.entry);
        } catch (UnsupportedEncodingException e) {
            finish(true);
        }
    }

    /**
     * Playback ended, or failed: the placeholder shows again, and a failure asks the fallback
     * provider, off the main thread, for another source.
     */
    public final void finish(boolean failed) {
        this.started = false;
        View placeholder = this.placeholderView;
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
        if (failed) {
            if (this.surfaceProvider != null) {
                TaskUtils.execute(new VideoSurfaceUpdater(this.currentGeneration, this));
            } else if (this.needsRetry) {
                refresh(true);
            }
        }
    }

    /** With retry, the source played last is tried once more. */
    public final void refresh(boolean retry) {
        if (retry && this.needsRetry && this.url != null) {
            this.needsRetry = false;
            startSource();
        }
    }

    /** The views are back: the placeholder shows until a source opens. */
    public final void attach() {
        this.attached = true;
        View placeholder = this.placeholderView;
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    /** Lets go of the views and the listeners, after release. */
    public final void unbind() {
        this.callback = null;
        this.surfaceProvider = null;
        this.videoView = null;
        this.surfaceView = null;
        this.fallbackView = null;
        this.placeholderView = null;
        this.attached = false;
    }

    /** An inactive player is one whose view was hidden (HideViewAction); init makes it active again. */
    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isPlaying() {
        return this.started;
    }

    /** Plays the source that provider gives, and asks it again when playback fails (the PiP's start). */
    public final void setCallback(KtFunction0 provider) {
        this.surfaceProvider = provider;
        prepare(false);
    }

    public final ArchiveTriple<Integer, Integer, Double> getEntry() {
        return getVideoInfo();
    }

    /**
     * Opens the fallback source on the main thread, unless its view left the window or another
     * source was played meanwhile.
     */
    public static final class SurfaceRunnable implements Runnable {
        public final WeakReference<SurfaceView> viewRef;
        public final int generation;
        public final ContentBinding binding;
        public final ArchiveTriple source;

        public SurfaceRunnable(WeakReference<SurfaceView> viewRef, int generation, ContentBinding binding, ArchiveTriple source) {
            this.viewRef = viewRef;
            this.generation = generation;
            this.binding = binding;
            this.source = source;
        }

        @Override
        public void run() {
            try {
                if (this.viewRef != null) {
                    SurfaceView view = this.viewRef.get();
                    if (view == null || !view.isAttachedToWindow()) {
                        return;
                    }
                }
                if (this.generation != this.binding.currentGeneration) {
                    return;
                }
                this.binding.play((String) this.source.first, (Channel) this.source.second, (ProgramEntry) this.source.third);
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }
}
