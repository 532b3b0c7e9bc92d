/*
 * Plays streams through LibVLC, drawing video onto a shared surface and subtitles onto a second,
 * transparent surface stacked above it. The constructor claims those surfaces from the
 * controller's views and hides the other views. Prepare either reuses the factory's cached LibVLC
 * instance or builds one asynchronously. openWithLibVlc then creates a MediaPlayer, attaches the
 * views and hands media loading to ActionTask. A session counter, bumped by each open and by
 * release, lets late callbacks see that they were superseded and release their player. Player
 * events update volatile state that the getters read.
 */
package unnamed;


import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class VlcPlayer extends PlayerEngine implements MediaPlayer.EventListener, IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener {
    public VlcPlayer(PlaybackController controller) {
        // The surface passed to the superclass comes from obtainVideoSurface and becomes
        // videoView, which openWithLibVlc later attaches as the video output.
        super(controller, ((PlaybackController.PlayerViews) controller.views.getValue()).container, obtainVideoSurface(controller));
        PlaybackController.PlayerViews views = (PlaybackController.PlayerViews) controller.views.getValue();
        // Drops the mainSurface kept in the shared views and hides videoView, playerOverlay and
        // subtitleView, so only this engine's surfaces stay visible in the container.
        Reference altSurfaceRef = views.mainSurface;
        if (altSurfaceRef != null) {
            SurfaceView altSurface = (SurfaceView) altSurfaceRef.get();
            if (altSurface != null) {
                views.container.removeView(altSurface);
            }
        }
        views.mainSurface = null;
        View altVideoView = views.videoView;
        if (altVideoView != null) {
            altVideoView.setVisibility(View.GONE);
        }
        View altOverlayView = views.playerOverlay;
        if (altOverlayView != null) {
            altOverlayView.setVisibility(View.GONE);
        }
        View altShutterView = views.subtitleView;
        if (altShutterView != null) {
            altShutterView.setVisibility(View.GONE);
        }
        // Starts building a LibVLC instance in the background as soon as the engine exists. The
        // decoder level index is clamped to 0..4 before indexing LEVELS.
        // The instance built ahead is kept by the factory; this engine drops its own hold on it.
        UnaryFunction<LibVLC, UnitObject> callback = built -> {
            if (built != null) {
                built.release();
            }
            return UnitObject.instance;
        };
        VlcFactory.INSTANCE.createInstanceAsync(controller.activity, (int) PrefKeys.vlcPreset.get(true),
                VideoResolutions.BITRATE_TABLE[MathUtils.clamp(VideoResolutions.getPreferredHeight(false), 0, 4)], callback);
        // The subtitle surface is cached under extraSurface through a WeakReference, so a later
        // engine reuses it while it lives. A collected surface is recreated full size and centred.
        PlaybackController.PlayerViews subtitleViews = (PlaybackController.PlayerViews) controller.views.getValue();
        Reference subtitleSurfaceRef = subtitleViews.extraSurface;
        SurfaceView subtitleSurface;
        if (subtitleSurfaceRef == null || (subtitleSurface = (SurfaceView) subtitleSurfaceRef.get()) == null) {
            subtitleSurface = new SurfaceView(subtitleViews.activity);
            ViewGroup container = subtitleViews.container;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            container.addView(subtitleSurface, params);
            subtitleViews.extraSurface = new WeakReference<>(subtitleSurface);
        }
        surfaceView = subtitleSurface;
    }

    // Reuses the cached video surface or adds a new one to the container.
    private static SurfaceView obtainVideoSurface(PlaybackController controller) {
        PlaybackController.PlayerViews views = (PlaybackController.PlayerViews) controller.views.getValue();
        Reference videoSurfaceRef = views.previousSurface;
        SurfaceView view;
        // A cleared weak reference counts as missing, so the surface is recreated and cached
        // again.
        if (videoSurfaceRef == null || (view = (SurfaceView) videoSurfaceRef.get()) == null) {
            view = new SurfaceView(views.activity);
            ViewGroup container = views.container;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            container.addView(view, params);
            views.previousSurface = new WeakReference<>(view);
        }
        return view;
    }

    /**
     * The subtitle surface, set once in the constructor and attached as the subtitle view in
     * openWithLibVlc.
     */
    public final SurfaceView surfaceView;
    /**
     * The current LibVLC instance. It is only swapped inside lock, so every replaced instance is
     * captured by exactly one caller.
     */
    public LibVLC libVlc;
    /**
     * Volatile because queued actions read it when they run, not when they are queued, so they act
     * on whichever player is current at that moment. It is null from the start of a new open until
     * that open's main-thread step.
     */
    public volatile MediaPlayer mediaPlayer;
    public volatile State playbackState = State.Idle;
    public volatile int bufferPercent;
    /**
     * Set by setPlaying and by the playing and paused events; isPlaying reports it.
     */
    public volatile boolean playing;
    public volatile String userAgent;
    /**
     * Each open and each release increments this counter. An open whose number no longer matches
     * at its main-thread step has been superseded.
     */
    public final AtomicInteger sessionCounter = new AtomicInteger(0);
    /**
     * Whether play requests are honoured. It is set true on open and updated from the player's
     * pausable event.
     */
    public boolean pausable;
    public final Object lock = new Object();

    @Override
    public final void prepare(String str) {
        VlcFactory vlcFactory = VlcFactory.INSTANCE;
        LibVLC libVLC = VlcFactory.vlcInstance;
        // A cached instance is used only when it exists, was built with the options the provider
        // returns now, and retain succeeds. If any check fails, the code falls through to an async
        // build.
        if (libVLC == null || !Objects2.equal(VlcFactory.lastOptions, VlcFactory.optionsProvider.invoke()) || !libVLC.retain()) {
            libVLC = null;
        }
        if (libVLC != null) {
            openWithLibVlc(libVLC, str);
            return;
        }
        // The new session number travels with the callback, so the callback can tell whether
        // another open or a release came first.
        int incrementAndGet = this.sessionCounter.incrementAndGet();
        VlcPlayerTask callback = new VlcPlayerTask(incrementAndGet, this, str);
        vlcFactory.createInstanceAsync(this.controller.activity, (int) PrefKeys.vlcPreset.get(true),
                VideoResolutions.BITRATE_TABLE[MathUtils.clamp(VideoResolutions.getPreferredHeight(false), 0, 4)], callback);
    }

    public final void openWithLibVlc(LibVLC libVLC, String str) {
        LibVLC previous;
        // The swap happens under the lock so a concurrent release or open cannot lose track of the
        // replaced instance. The old instance is passed to the background dispatcher outside the
        // lock.
        synchronized (this.lock) {
            previous = this.libVlc;
            this.libVlc = libVLC;
        }
        if (previous != null) {
            VlcFactory.runInBackground(new ActionDispatcher4(18, previous));
        }
        this.sourceType = "unknown";
        BaseProvider baseProvider = ProviderRegistry.findHandler(this.controller.channel);
        HashMap buildHeaders = MediaSourceFactory.buildHeaders(this.controller.channel);
        Channel channel = this.controller.channel;
        // After the first successful LibVLC.version call, the version label is cached in
        // VlcFactory.label. Without a factory instance, a VersionUtil label is used and not
        // cached. A failing call is counted and leaves the label null.
        String str2 = VlcFactory.label;
        if (str2 == null) {
            if (VlcFactory.vlcInstance == null) {
                str2 = VersionUtil.label(0);
            } else {
                try {
                    str2 = LibVLC.version();
                    VlcFactory.label = str2;
                } catch (Exception e) {
                    FailureCounter.increment(1);
                    str2 = null;
                }
            }
        }
        // The agent string combines the provider, headers and channel with a VLC/<version> token,
        // and is captured for the ActionTask below.
        this.userAgent = UserAgentBuilder.build(baseProvider, null, buildHeaders, channel, Strings2.concat("VLC/", str2));
        MediaPlayer oldPlayer = this.mediaPlayer;
        // Clearing the field first means calls made before the main-thread step see no player and
        // do nothing.
        this.mediaPlayer = null;
        int incrementAndGet = this.sessionCounter.incrementAndGet();
        MediaPlayer player = new MediaPlayer(libVLC);
        try {
            player.setEventListener(this);
            IVLCVout vLCVout = player.getVLCVout();
            // Views are attached only when this vout has none. A failure anywhere in this setup is
            // reported, and the open continues without attached views.
            if (!vLCVout.areViewsAttached()) {
                vLCVout.setVideoView((SurfaceView) this.videoView);
                // The subtitle surface is drawn above the video surface in a transparent format,
                // so only subtitle pixels cover the picture.
                this.surfaceView.setZOrderMediaOverlay(true);
                this.surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                int j = (int) PrefKeys.subtitleSize.get(true);
                // A negative subtitle-size preference leaves the subtitle surface unattached.
                if (j >= 0) {
                    vLCVout.setSubtitlesView(this.surfaceView);
                }
                // Both dimensions are floored at 1, so a container not yet laid out (0x0) still
                // gives a 1x1 window.
                vLCVout.setWindowSize(Math.max(1, this.container.getWidth()), Math.max(1, this.container.getHeight()));
                vLCVout.addCallback(this);
                vLCVout.attachViews(this);
            }
        } catch (Exception e2) {
            Analytics.report(e2);
        }
        this.pausable = true;
        final String userAgent = this.userAgent;
        runOnMainThread(() -> {
            // The old player goes once the new one takes over; a newer open drops this one.
            if (oldPlayer != null) {
                oldPlayer.release();
            }
            // Any later open or release bumped the counter, so this player is released instead of
            // installed. Example: open A takes 5 and open B takes 6; A's step then sees 6 and
            // releases its player.
            if (this.sessionCounter.get() != incrementAndGet) {
                player.release();
                return UnitObject.instance;
            }
            this.mediaPlayer = player;
            return new ActionTask(this, libVLC, str, userAgent, 4).invoke();
        });
    }

    @Override
    public final void stop() {
        // The player is read when the action runs; if there is none, the stop is skipped.
        runOnMainThread(() -> {
            MediaPlayer current = this.mediaPlayer;
            if (current != null) {
                current.stop();
            }
            return UnitObject.instance;
        });
    }

    @Override
    public final void initialize() {
        ensurePlayer();
    }

    /**
     * Acts only when no player exists and a cached instance passes the same checks as in prepare.
     * Unlike prepare, it builds nothing when the checks fail, so mediaPlayer stays null.
     */
    public final void ensurePlayer() {
        if (this.mediaPlayer == null) {
            VlcFactory vlcFactory = VlcFactory.INSTANCE;
            LibVLC libVLC = VlcFactory.vlcInstance;
            if (libVLC == null || !Objects2.equal(VlcFactory.lastOptions, VlcFactory.optionsProvider.invoke()) || !libVLC.retain()) {
                libVLC = null;
            }
            if (libVLC != null) {
                LibVLC prev;
                synchronized (this.lock) {
                    prev = this.libVlc;
                    this.libVlc = libVLC;
                }
                if (prev != null) {
                    VlcFactory.runInBackground(new ActionDispatcher4(18, prev));
                }
                // This player gets no event listener and no views; those are added only in
                // openWithLibVlc.
                this.mediaPlayer = new MediaPlayer(libVLC);
                return;
            }
        }
    }

    @Override
    public final void release() {
        MediaPlayer player;
        LibVLC instance;
        // Bumping the counter under the lock makes any pending open release its player. The fields
        // are cleared before any native release, so other threads see null rather than a released
        // object.
        synchronized (this.lock) {
            this.sessionCounter.incrementAndGet();
            player = this.mediaPlayer;
            instance = this.libVlc;
            this.mediaPlayer = null;
            this.libVlc = null;
            this.hasMedia = false;
        }
        if (player != null) {
            // Views are detached and this callback removed before the player itself is released.
            IVLCVout vLCVout = player.getVLCVout();
            vLCVout.detachViews();
            vLCVout.removeCallback(this);
            runOnMainThread(() -> {
                player.release();
                return UnitObject.instance;
            });
        }
        if (instance != null) {
            runOnMainThread(() -> {
                instance.release();
                return UnitObject.instance;
            });
        }
    }

    @Override
    public final void prepareUrl(String str) {
        LibVLC libVlc = this.libVlc;
        // Without an instance from an earlier open there is nothing to load into, so the call is
        // ignored.
        if (libVlc == null) {
            return;
        }
        String userAgent = this.userAgent;
        runOnMainThread(new ActionTask(this, libVlc, str, userAgent, 4));
    }

    @Override
    public final void setPlaying(boolean z) {
        super.setPlaying(z);
        if (z) {
            if (this.pausable) {
                runOnMainThread(() -> {
                    MediaPlayer current = this.mediaPlayer;
                    if (current != null) {
                        current.play();
                    }
                    return UnitObject.instance;
                });
                this.playing = true;
            }
            return;
        }
        runOnMainThread(() -> {
            MediaPlayer current = this.mediaPlayer;
            if (current != null) {
                current.pause();
            }
            return UnitObject.instance;
        });
        this.playing = false;
    }

    @Override
    public final void seekTo(long j) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Positions from the controller include startOffset, which is removed before seeking.
            // For example, j=90000 with an offset of 30000 seeks the player to 60000.
            mediaPlayer.setTime(j - this.controller.startOffset);
        }
    }

    // Hands the action to the factory's dispatcher in strict mode, otherwise runs it directly.
    public static void runOnMainThread(Action action) {
        if (VlcFactory.strictMode) {
            VlcFactory.runInBackground(action);
            return;
        }
        action.invoke();
    }

    @Override
    public final void onEvent(MediaPlayer.Event event) {
        // Ready is the default state, used by the buffering and playing branches.
        State state = State.Ready;
        // Cases that only return, or only read an event field and discard it, have no effect.
        switch (event.type) {
            case 256:
                return;
            case 258:
                return;
            case 259: {
                // Buffering is stored first, then replaced by Ready once the percentage reaches
                // 100. For example, 42.7 truncates to 42 and stays Buffering, while 100.0 becomes
                // Ready.
                State state2 = this.playbackState = State.Buffering;
                this.bufferPercent = (int) event.getBuffering();
                this.playbackState = this.bufferPercent < 100 ? state2 : state;
                return;
            }
            case 260:
                this.playbackState = state;
                this.playing = true;
                return;
            case 261:
                this.playing = false;
                return;
            case 262:
                return;
            case 265:
                // Marks the state Ended and reports it to the activity as "ended" with the flag
                // set.
                this.playbackState = State.Ended;
                this.controller.activity.handlePlaybackError("ended", true);
                return;
            case 266: {
                // The current player is stopped, and the activity is told with a null message and
                // the flag cleared.
                runOnMainThread(() -> {
                    MediaPlayer current = this.mediaPlayer;
                    if (current != null) {
                        current.stop();
                    }
                    return UnitObject.instance;
                });
                PlayerActivity activity = this.controller.activity;
                activity.handlePlaybackError(null, false);
                return;
            }
            case 267:
                return;
            case 268:
                return;
            case 269:
                event.getSeekable();
                return;
            case 270:
                this.pausable = event.getPausable();
                return;
            case 273:
                return;
            case 274: {
                // Loading ends and a PlaybackRestartTask is queued. With a delay of -1, it is
                // posted to the main handler at once.
                setLoading(false);
                long delay = Integer.valueOf(-1).longValue();
                PlaybackRestartTask retryTask = new PlaybackRestartTask(this);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(retryTask);
                    return;
                }
                TaskUtils.mainHandler.getValue().postDelayed(retryTask, delay);
                return;
            }
            case 276:
                event.getEsChangedType();
                return;
            case 277:
                event.getEsChangedType();
                return;
            case 278:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNewVideoLayout(IVLCVout iVLCVout, int i, int i2, int i3, int i4, int i5, int i6) {
        // Skips only layouts where both width and height are 0. For example, 1920x1080 with a
        // sample aspect of 16/15 stores a ratio of about 1.0667; a zero numerator or denominator
        // keeps 1.0.
        if (i != i2 || i != 0) {
            this.videoWidth = i;
            this.videoHeight = i2;
            this.visibleWidth = i3;
            this.visibleHeight = i4;
            double d = 1.0d;
            if (i5 > 0 && i6 > 0) {
                d = ((double) i5) / i6;
            }
            this.aspectRatio = d;
            updateLayout();
        }
    }

    @Override
    public final void onSurfacesCreated(IVLCVout iVLCVout) {
    }

    @Override
    public final void onSurfacesDestroyed(IVLCVout iVLCVout) {
    }

    /**
     * Resizes the vout to the container, floored at 1 per side, only when views are attached.
     * Errors are reported rather than thrown.
     */
    public final void updateWindowSize() {
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                IVLCVout vLCVout = mediaPlayer2.getVLCVout();
                if (vLCVout != null) {
                    if (!vLCVout.areViewsAttached()) {
                        vLCVout = null;
                    }
                    if (vLCVout != null) {
                        vLCVout.setWindowSize(Math.max(1, this.container.getWidth()), Math.max(1, this.container.getHeight()));
                    }
                }
            }
        } catch (Exception e) {
            Analytics.report(e);
        }
    }

    @Override
    public final void selectTrack(int i, int i2) {
        // Type 1 selects audio, 2 video and 3 subtitle tracks, matching getTracks. Other types, or
        // a missing player, are ignored.
        if (i == 1) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setAudioTrack(i2);
            }
        } else if (i == 2) {
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setVideoTrack(i2);
            }
        } else if (i == 3) {
            MediaPlayer mediaPlayer4 = this.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setSpuTrack(i2);
            }
        }
    }

    public final void setAudioDelay(long delayMs) {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            // Milliseconds are converted to the microseconds LibVLC uses, so 250 ms becomes
            // 250000.
            mediaPlayer2.setAudioDelay(delayMs * 1000L);
        }
    }

    @Override
    public final void setPlaybackSpeed(double rate) {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setRate((float) rate);
        }
    }

    /**
     * Gathers the visible size, the current video track's bitrate (null when there is no track),
     * the frame rate and the controller's error, retry and pending counters into a
     * ChannelQualityLabel.
     */
    public final ChannelQualityLabel getStreamInfo() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        Integer none = null;
        IMedia.Track currentVideoTrack;
        if (mediaPlayer2 != null) {
            currentVideoTrack = mediaPlayer2.getCurrentVideoTrack();
        } else {
            currentVideoTrack = null;
        }
        Integer width = this.visibleWidth;
        Integer height = this.visibleHeight;
        KotlinPair<Integer, Integer> size = new KotlinPair<>(width, height);
        Integer bitrate = currentVideoTrack != null ? Integer.valueOf(currentVideoTrack.bitrate) : none;
        double frameRate = getFrameRate();
        PlaybackController controller = this.controller;
        int errors = controller.errorCount;
        int retries = controller.retryCount;
        int pending = controller.pendingProgress;
        return new ChannelQualityLabel(size, bitrate, Double.valueOf(frameRate), null, Integer.valueOf(errors),
                Integer.valueOf(retries), Integer.valueOf(pending), 904);
    }

    @Override
    public final void toggleMute() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 == null) {
            return;
        }
        // Any nonzero volume goes to 0 and then back to 100, so a volume of 60 is not restored.
        if (mediaPlayer2.getVolume() == 0) {
            mediaPlayer2.setVolume(100);
            return;
        }
        mediaPlayer2.setVolume(0);
    }

    @Override
    public final boolean isCompatible(PlaybackController controller) {
        BaseProvider provider = ProviderRegistry.findHandler(controller.channel);
        // A non-null referer after trimToNull only triggers a notice; the engine still reports
        // itself compatible.
        if (AppUtils.trimToNull(provider != null ? provider.getReferer(controller.channel) : null) != null) {
            UiUtils.showMessage(UiUtils.INSTANCE, controller.activity, "codec does not support http referrer");
        }
        return true;
    }

    public final long getAudioDelay() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        // Converts microseconds back to milliseconds, truncating; the result is 0 when there is no
        // player.
        return (mediaPlayer2 != null ? mediaPlayer2.getAudioDelay() : 0L) / 1000L;
    }

    @Override
    public final int getBufferPercent() {
        return this.bufferPercent;
    }

    @Override
    public final long getPosition() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            // Returns the player's own time. The startOffset that seekTo subtracts is not added
            // back here.
            return mediaPlayer2.getTime();
        }
        return 0;
    }

    @Override
    public final double getFrameRate() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        IMedia.VideoTrack currentVideoTrack;
        if (mediaPlayer2 != null) {
            currentVideoTrack = mediaPlayer2.getCurrentVideoTrack();
        } else {
            currentVideoTrack = null;
        }
        if (currentVideoTrack != null) {
            int frameRateDen = currentVideoTrack.frameRateDen;
            // Both parts must be positive. For example, 30000/1001 gives about 29.97, while a
            // missing track or a zero part gives -1.0.
            if (frameRateDen > 0) {
                int frameRateNum = currentVideoTrack.frameRateNum;
                if (frameRateNum > 0) {
                    return (double) frameRateNum / frameRateDen;
                }
            }
        }
        return -1.0;
    }

    public final int getNetworkCache() {
        return (int) PrefKeys.networkCache.get(true);
    }

    @Override
    public final double getPlaybackSpeed() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            return mediaPlayer2.getRate();
        }
        return 1.0;
    }

    @Override
    public final List<ProfileState> getTracks(int type) {
        // Type 1 lists audio, 2 video and 3 subtitle tracks, each as a ProfileState holding the
        // track's id and name. An unknown type, no player, or a null track array gives an empty
        // list.
        int index = 0;
        List list = null;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    MediaPlayer mediaPlayer2 = this.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        MediaPlayer.TrackDescription[] spuTracks = mediaPlayer2.getSpuTracks();
                        if (spuTracks != null) {
                            ArrayList tracks = new ArrayList<>(spuTracks.length);
                            int length = spuTracks.length;
                            for (; index < length; index++) {
                                MediaPlayer.TrackDescription description = spuTracks[index];
                                tracks.add(new ProfileState(description.id, description.name, 12, null));
                            }
                            list = CollectionUtils.toList(tracks);
                        }
                    }
                }
            } else {
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    MediaPlayer.TrackDescription[] videoTracks = mediaPlayer2.getVideoTracks();
                    if (videoTracks != null) {
                        ArrayList tracks = new ArrayList<>(videoTracks.length);
                        int length = videoTracks.length;
                        for (; index < length; index++) {
                            MediaPlayer.TrackDescription description = videoTracks[index];
                            tracks.add(new ProfileState(description.id, description.name, 12, null));
                        }
                        list = CollectionUtils.toList(tracks);
                    }
                }
            }
        } else {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                MediaPlayer.TrackDescription[] audioTracks = mediaPlayer2.getAudioTracks();
                if (audioTracks != null) {
                    ArrayList tracks = new ArrayList<>(audioTracks.length);
                    int length = audioTracks.length;
                    for (; index < length; index++) {
                        MediaPlayer.TrackDescription description = audioTracks[index];
                        tracks.add(new ProfileState(description.id, description.name, 12, null));
                    }
                    list = CollectionUtils.toList(tracks);
                }
            }
        }
        if (list == null) {
            return java.util.Collections.emptyList();
        }
        return list;
    }

    @Override
    public final boolean isPlaying() {
        return this.playing;
    }

    @Override
    public final boolean hasPlayer() {
        return this.mediaPlayer != null;
    }

    @Override
    public final State getState() {
        return this.playbackState;
    }

    @Override
    public final void pause() {
        runOnMainThread(() -> {
            MediaPlayer current = this.mediaPlayer;
            if (current != null) {
                current.pause();
            }
            return UnitObject.instance;
        });
    }

    @Override
    public final void updateVolume() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            // Volume comes from the integer preference under key "121", defaulting to 100.
            mediaPlayer2.setVolume(SettingsApplier.getIntPreference("121", 100));
        }
    }

    @Override
    public final void setPaused(boolean z) {
        // A resume request while the player is already playing returns early and leaves the
        // superclass paused state untouched.
        if (!z) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                return;
            }
        }
        super.setPaused(z);
        // The action reads paused when it runs, which is after super.setPaused has updated it.
        runOnMainThread(() -> {
            MediaPlayer current = this.mediaPlayer;
            if (current != null) {
                if (this.paused) {
                    current.pause();
                } else {
                    current.play();
                }
            }
            return UnitObject.instance;
        });
    }
}
