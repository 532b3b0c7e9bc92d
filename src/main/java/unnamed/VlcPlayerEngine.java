/*
 * Plays channels through LibVLC. prepare requests a LibVLC instance asynchronously, and initPlayer
 * later installs it, creates the MediaPlayer and replays any open call that arrived before the
 * player existed. Player work goes through dispatch, which counts it in pendingTasks and runs it
 * in the background or inline depending on VlcFactory.strictMode; while that count is above zero,
 * the position, track and video queries return null. After release, an instance that arrives late
 * is handed to a background task instead of being kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

public final class VlcPlayerEngine extends ContentBinding {
	public LibVLC libVlc;
	public MediaPlayer player;

	public boolean released;
	/**
	 * The last open request made before LibVLC and the player were ready; initPlayer replays it
	 * once and clears it, and stop, detach and release drop it.
	 */
	public ArchiveTriple<String, Channel, ? extends ProgramEntry> pendingSource;
	public final PlaybackTimers.Timer timer = new PlaybackTimers.Timer();

	/**
	 * Incremented by every open and every stopPlayer; open passes the new value to PlayTask as its
	 * sequence id.
	 */
	public final AtomicInteger requestCounter = new AtomicInteger();
	/**
	 * The volume taken when stopPlayer mutes the player, where -1 means none is saved; open hands
	 * it to the next PlayTask and resets it to -1.
	 */
	public int savedVolume = -1;
	/**
	 * Counts the actions passed to dispatch; queries return null while it is above zero.
	 */
	public final AtomicInteger pendingTasks = new AtomicInteger();

	public VlcPlayerEngine(Context context) {
		super(context);
	}

	@Override
	public void prepare() {
		final VlcFactory factory = VlcFactory.INSTANCE;
		final int preferred = VideoResolutions.getPreferredHeight(false);
		// The preferred height is clamped to 0..4 to index BITRATE_TABLE, so a value of 7 uses
		// entry 4 and -1 uses entry 0.
		final int kbps = VideoResolutions.BITRATE_TABLE[MathUtils.clamp(preferred, 0, 4)];
		// The result arrives later through the TaskRouter; until libVlc and player are set, open
		// only records its request.
		factory.createInstanceAsync(context, 0, kbps, new TaskRouter(13, this));
	}

	@Override
	public void release() {
		// Set first so that an instance still being created is handed away by initPlayer instead
		// of being installed.
		released = true;
		pendingSource = null;
		generation++;
		active = false;
		// The fields are cleared before the old player is stopped, so later calls see no player
		// while the stop and the LibVLC hand-off are running.
		final LibVLC oldLibVlc = libVlc;
		libVlc = null;
		final MediaPlayer oldPlayer = player;
		player = null;
		// The stop runs with withPendingRelease set; with no player, only the timer is reset.
		if (oldPlayer != null) stopPlayer(oldPlayer, true);
		else timer.reset();
		if (oldLibVlc != null) VlcFactory.INSTANCE.runInBackground(new ActionDispatcher4(18, oldLibVlc));
	}

	@Override
	public Integer getAudioTrackCount() {
		// Returns null instead of a count while dispatched work is outstanding or when there is no
		// player or track list.
		if (pendingTasks.get() > 0) return null;
		final MediaPlayer mediaPlayer = player;
		final MediaPlayer.TrackDescription[] tracks = mediaPlayer != null ? mediaPlayer.getAudioTracks() : null;
		return tracks != null ? tracks.length : null;
	}

	@Override
	public void detach() {
		pendingSource = null;
		final MediaPlayer mediaPlayer = player;
		if (mediaPlayer == null) {
			timer.reset();
		} else {
			// Views are detached before stopping, unlike stop, which leaves them attached.
			final IVLCVout vout = mediaPlayer.getVLCVout();
			vout.detachViews();
			stopPlayer(mediaPlayer, false);
		}
	}

	@Override
	public void pause() {
		final MediaPlayer mediaPlayer = player;
		if (mediaPlayer == null) return;
		dispatch(new ActionLambda(23, mediaPlayer));
	}

	@Override
	public void resume() {
		final MediaPlayer mediaPlayer = player;
		if (mediaPlayer == null) return;
		dispatch(new ActionTask6(17, mediaPlayer));
	}

	@Override
	public Long getPosition() {
		final MediaPlayer mediaPlayer = player;
		if (mediaPlayer == null) return null;
		if (pendingTasks.get() > 0) return null;
		// only states 3 and 4 report a usable time
		switch (mediaPlayer.getPlayerState()) {
			case 3:
			case 4:
				return mediaPlayer.getTime();
			default:
				return null;
		}
	}

	@Override
	public ArchiveTriple<Integer, Integer, Double> getVideoInfo() {
		if (pendingTasks.get() > 0) return null;
		final MediaPlayer mediaPlayer = player;
		final IMedia.VideoTrack track = mediaPlayer != null ? mediaPlayer.getCurrentVideoTrack() : null;
		if (track == null) return null;
		// The frame rate is given only when both parts are positive, so 30000/1001 gives about
		// 29.97; otherwise it is null while width and height are still returned.
		final Double fps = track.frameRateDen > 0 && track.frameRateNum > 0 ? (double) track.frameRateNum / (double) track.frameRateDen : null;
		return new ArchiveTriple<>(track.width, track.height, fps);
	}

	@Override
	public void open(String adsUrl, Channel channel, ProgramEntry programEntry) {
		final LibVLC libVlcInstance = libVlc;
		final MediaPlayer mediaPlayer = player;
		// Until initPlayer has set both, the request is saved (unless the engine is released) and
		// replayed later; a second early open replaces the first.
		if (libVlcInstance == null || mediaPlayer == null) {
			if (!released) pendingSource = new ArchiveTriple<>(adsUrl, channel, programEntry);
			return;
		}
		final View overlay = placeholderView;
		if (overlay != null) overlay.setVisibility(View.GONE);
		final IVLCVout vout = mediaPlayer.getVLCVout();
		// The video view is attached only once, and later opens reuse the attached views.
		if (!vout.areViewsAttached()) {
			vout.setVideoView(videoView);
			vout.attachViews(new CreativeTypeHelper(14));
		}
		final BaseProvider provider = ProviderRegistry.instance.findHandler(channel);
		final HashMap<String, String> headers = MediaSourceFactory.buildHeaders(channel);
		// The VLC version is cached in VlcFactory.label after the first successful read; a failed
		// read is counted and leaves the version null for this call only.
		String libVersion = VlcFactory.label;
		if (libVersion == null) {
			if (VlcFactory.vlcInstance == null) {
				libVersion = VersionFallbacks.resolve(0);
			} else {
				try {
					libVersion = LibVLC.version();
					VlcFactory.label = libVersion;
				} catch (Exception e) {
					FailureCounter.increment(1);
					libVersion = null;
				}
			}
		}
		// The user agent is built for this channel's provider and headers, with the VLC version
		// text included.
		final String userAgent = UserAgentBuilder.build(provider, null, headers, channel, Strings2.concat("VLC/", libVersion));
		final int position = VideoResolutions.clampBitrateIndex(PlaybackTimers.normalize(PlaybackTimers.settingFor(1)));
		timer.begin();
		// Takes the saved volume for this request and clears it, so only this request receives it.
		final int savedVolumeStart = savedVolume;
		savedVolume = -1;
		final int sequenceId = requestCounter.incrementAndGet();
		dispatch(new PlayTask(sequenceId, this, mediaPlayer, libVlcInstance, adsUrl, userAgent, position, savedVolumeStart));
	}

	@Override
	public void stop() {
		pendingSource = null;
		final MediaPlayer mediaPlayer = player;
		if (mediaPlayer == null) {
			timer.reset();
		} else {
			stopPlayer(mediaPlayer, false);
		}
	}

	@Override
	public void toggleMute() {
		final MediaPlayer mediaPlayer = player;
		// Toggles between 0 and 100: a muted player goes to 100, and any other volume, such as 40,
		// goes to 0.
		if (mediaPlayer != null && mediaPlayer.getVolume() == 0) {
			final MediaPlayer mediaPlayer1 = player;
			if (mediaPlayer1 != null) mediaPlayer1.setVolume(100);
		} else {
			final MediaPlayer mediaPlayer1 = player;
			if (mediaPlayer1 != null) mediaPlayer1.setVolume(0);
		}
	}

	@Override
	public void setVolume(float value) {
		final MediaPlayer mediaPlayer = player;
		// Scales a fraction to percent, so 0.75 gives 75; the cast truncates, so 0.999 gives 99.
		if (mediaPlayer != null) mediaPlayer.setVolume((int) (value * 100f));
	}

	// Runs the action in the background when enabled, otherwise inline.
	public final void dispatch(Action<UnitObject> action) {
		// Counted before the runner is created or run, so queries see the outstanding work at
		// once, even when it runs inline.
		pendingTasks.incrementAndGet();
		final TaskRunner2 runner = new TaskRunner2(action, 10, this);
		if (VlcFactory.strictMode) VlcFactory.INSTANCE.runInBackground(runner);
		else runner.invoke();
	}

	public final void stopPlayer(MediaPlayer mediaPlayer, boolean withPendingRelease) {
		// Advancing the counter gives the stop a number different from any earlier open's id.
		requestCounter.incrementAndGet();
		timer.reset();
		try {
			// The volume is remembered and set to zero before the stop is dispatched; exceptions
			// from the player are ignored so the stop is still dispatched.
			final int current = mediaPlayer.getVolume();
			if (current > 0) {
				savedVolume = current;
				mediaPlayer.setVolume(0);
			}
		} catch (Exception ignored) {
		}
		dispatch(new StopTask(mediaPlayer, withPendingRelease));
	}

	public static final void initPlayer(VlcPlayerEngine vlcPlayerEngine, LibVLC encoderLibVlc) {
		// A released engine, or one that already has an instance, hands the new instance to a
		// background task instead of using it.
		if (vlcPlayerEngine.released || vlcPlayerEngine.libVlc != null) {
			VlcFactory.INSTANCE.runInBackground(new ActionDispatcher4(18, encoderLibVlc));
			return;
		}
		vlcPlayerEngine.libVlc = encoderLibVlc;
		// An existing player is kept; a new one gets the event listener bound to this engine.
		if (vlcPlayerEngine.player == null) {
			final MediaPlayer mp = new MediaPlayer(encoderLibVlc);
			mp.setEventListener(new HandlerHolder(vlcPlayerEngine));
			vlcPlayerEngine.player = mp;
		}
		final ArchiveTriple<String, Channel, ? extends ProgramEntry> pending = vlcPlayerEngine.pendingSource;
		// Cleared before replaying, so the open call sees libVlc and player set and plays the
		// request instead of queueing it again.
		if (pending != null) {
			vlcPlayerEngine.pendingSource = null;
			vlcPlayerEngine.open(pending.first, pending.second, pending.third);
		}
	}
}
