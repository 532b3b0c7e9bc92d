/*
 * Drives an ExoPlayer 2 playback engine for a PlaybackController. initialize builds the player,
 * track selector and delay processor once and wires the track, state, error, video size,
 * first-frame and cue listeners, and prepare or prepareUrl then load a URL into that player.
 * handleError sorts failures into one of three outcomes: a message shown through the activity, an
 * immediate retry for a live stream that fell behind its window, or a switch to another stream
 * type (hls, ts, mpd, ss, rtsp) through retryWithType. sourceState keeps the current type and the
 * types that already failed, so the hls and ts fallbacks do not switch back to a failed type.
 * Volume is the shared controller volume scaled by the speed field.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.text.Cue;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.security.cert.CertPathValidatorException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class ExoPlaybackSource extends PlayerEngine {
    /**
     * Baseline captured the first time getPosition runs while the player is Ready; getPosition
     * subtracts it so reported positions count from there. prepare, prepareUrl and a successful
     * isCompatible reset it to null.
     */
    public Long startPosition;
    public DrmAwareTrackSelector trackSelector;
    /**
     * Null until initialize runs and again after release; most methods check it and do nothing or
     * return a default when it is null.
     */
    public PlayerControls2 player;
    /**
     * The delay processor that PlayerFactory.createPlayer returns as drmConfig. setSeekOffset
     * writes its delayMs, and its presence alone makes isBusy and canSeek return true.
     */
    public DelayAudioProcessor seekState;
    public final SubtitleView subtitleView;
    public MediaSessionCompat mediaSession;
    public MediaSessionConnector mediaSessionConnector;
    public Tracks lastTrackGroups;
    /**
     * The channel's cached soundSoft flag at initialize time; isCompatible refuses reuse for a
     * channel whose flag differs.
     */
    public boolean soundSoft;
    /**
     * Three states from the channel's cached tun value: null for 0 or missing, true for 1, false
     * for any other number. When it is true, canSeek returns false unless seekState is set.
     */
    public Boolean tunneled;

    /**
     * Holds the current stream type and the types that already failed during the fallbacks in
     * handleError. updateSourceType replaces the whole object, which also empties the failed set.
     */
    public static final class SourceState {
        public String type;
        public final LinkedHashSet failedTypes;

        public SourceState(String str, int i) {
            String str2;
            // Bit 1 of i discards str, so new SourceState(null, 3) starts with no type while new
            // SourceState(type, 2) keeps the type.
            if ((i & 1) != 0) {
                str2 = null;
            } else {
                str2 = str;
            }
            failedTypes = new LinkedHashSet();
            type = str2;
        }
    }

    public SourceState sourceState = new SourceState(null, 3);
    /**
     * Multiplier that applyVolume applies to the shared volume: 0 mutes and 1.0 leaves the volume
     * unchanged. prepare and refreshSpeed set it from preference "121" divided by 100.
     */
    public float speed = 1.0f;

    /**
     * Takes the container and surface from the controller's views. It then clears the surfaces,
     * hides the separate video view and the overlay, and shows an emptied subtitle view for cues.
     */
    public ExoPlaybackSource(PlaybackController controller) {
        super(controller,
                ((PlaybackController.PlayerViews) controller.views.getValue()).container,
                ((PlaybackController.PlayerViews) controller.views.getValue()).getOrCreateSurface());

        PlaybackController.PlayerViews pv = (PlaybackController.PlayerViews) controller.views.getValue();
        SubtitleView sv = pv.subtitleView;
        pv.clearSurfaces();
        View vv = pv.videoView;
        if (vv != null) vv.setVisibility(View.GONE);
        sv.setCues(null);
        sv.setVisibility(View.VISIBLE);
        View ov = pv.playerOverlay;
        if (ov != null) ov.setVisibility(View.GONE);

        subtitleView = ((PlaybackController.PlayerViews) controller.views.getValue()).subtitleView;
    }

    /**
     * Loads url as a new source and resets the per-channel track filters. The player is paused and
     * skip-silence is turned off before the source is swapped; skip-silence comes back on after
     * prepare and after the volume is applied. With no player, only the type bookkeeping and the
     * speed update happen, and hasMedia becomes false.
     */
    @Override
    public void prepare(String url) {
        startPosition = null;
        com.google.android.exoplayer2.source.MediaSource mediaSource = MediaSourceFactory.createMediaSource(
                controller.activity, url, "?", controller.channel,
                null, null, null, this, 112
        );

        if (player != null) player.setPlayWhenReady(false);
        if (player != null) player.setSkipSilenceEnabled(false);
        // Runs before the source is handed to the player, so handleError works with the new type
        // and an empty failed set.
        updateSourceType(mediaSource);
        // Archive (setMediaSource) and live (appendMediaSource) playback both replace the current source.
        if (controller.isArchive()) {
            if (player != null) player.setMediaSource(mediaSource);
        } else {
            if (player != null) player.appendMediaSource(mediaSource);
        }
        // All three filters are cleared before the channel's bl-vt and bl-at attributes are
        // applied, so filters from the previous channel do not carry over.
        if (trackSelector != null) {
            DrmAwareTrackSelector selector = trackSelector;
            selector.setPreferredLabels(java.util.Collections.emptySet());
            selector.excludedTracks = java.util.Collections.emptySet();
            selector.disabledTracks = java.util.Collections.emptySet();
            String blVt = controller.channel.getAttribute("bl-vt");
            if (blVt != null) {
                // The parsed pair holds blocked video track numbers first and blocked sizes second.
                // An empty set keeps the reset value.
                KotlinPair blV = AppUtils.parseTrackFilter(blVt);
                Set excluded = (Set) blV.first;
                Set preferred = (Set) blV.second;
                if (!preferred.isEmpty()) selector.setPreferredLabels(preferred);
                if (!excluded.isEmpty()) selector.disabledTracks = excluded;
            }
            String blAt = controller.channel.getAttribute("bl-at");
            if (blAt != null) {
                Set excluded = AppUtils.parseTrackSet(blAt);
                if (!excluded.isEmpty()) selector.excludedTracks = excluded;
            }
        }

        PlayerControls2 p = player;
        if (p != null) p.prepare();
        // Records only that a player existed to prepare, not that loading succeeded.
        hasMedia = p != null;

        // With speedAdjust on, preference "121" acts as a percentage: the default 100 gives 1.0
        // and 150 gives 1.5. With speedAdjust off, speed keeps its previous value, including 0
        // after toggleMute.
        if (Prefs.speedAdjust.getBoolean(true)) {
            int labeled = SettingsApplier.getIntPreference("121", 100);
            speed = labeled / 100f;
        }
        applyVolume();
        p = player;
        if (p != null) p.setSkipSilenceEnabled(true);
    }

    /**
     * Skip-silence follows the suspension: off while suspended and back on when resumed.
     */
    @Override
    public void setSuspended(boolean suspended) {
        super.setSuspended(suspended);
        PlayerControls2 p = player;
        if (p != null) p.setSkipSilenceEnabled(!suspended);
    }

    /**
     * A lighter form of prepare that swaps in the new source without resetting track filters,
     * speed or volume.
     */
    @Override
    public void prepareUrl(String url) {
        startPosition = null;
        if (player != null) player.setPlayWhenReady(false);

        com.google.android.exoplayer2.source.MediaSource lz = MediaSourceFactory.createMediaSource(
                controller.activity, url, "?", controller.channel,
                null, null, null, this, 112
        );

        if (player != null) player.setSkipSilenceEnabled(false);
        updateSourceType(lz);
        if (controller.isArchive()) {
            if (player != null) player.setMediaSource(lz);
        } else {
            if (player != null) player.appendMediaSource(lz);
        }
        if (player != null) player.prepare();
        hasMedia = player != null;
        if (player != null) player.setSkipSilenceEnabled(true);
    }

    /**
     * Re-reads preference "121" whether or not speedAdjust is on and applies it at once. This also
     * ends a mute set by toggleMute unless the stored value is 0.
     */
    @Override
    public void refreshSpeed() {
        int labeled = SettingsApplier.getIntPreference("121", 100);
        speed = labeled / 100f;
        applyVolume();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    /** Playing as asked, buffering or not (VlcPlayer's playing flag): the player plays when ready. */
    @Override
    public boolean isPlaying() {
        return player != null && player.isPlayWhenReady();
    }

    /**
     * Not the plain negation of isPlaying: with no player, both methods return false.
     */
    @Override
    public boolean isPaused() {
        return player != null && !player.isPlayWhenReady();
    }

    @Override
    public void setPlaying(boolean playing) {
        super.setPlaying(playing);
        if (player != null) player.setPlayWhenReady(playing);
    }

    /**
     * Any positive multiplier becomes 0, and 0 becomes exactly 1.0. So a multiplier of 1.5 taken
     * from the preference comes back as 1.0 after two toggles. The call is ignored when there is
     * no player.
     */
    @Override
    public void toggleMute() {
        if (player == null) return;
        boolean isSpeedSet = speed > 0.0;
        speed = isSpeedSet ? 0.0f : 1.0f;
        applyVolume();
    }

    @Override
    public void updateVolume() {
        applyVolume();
    }

    /**
     * True as soon as initialize has created a player, whether or not any media was loaded.
     */
    @Override
    public boolean isPrepared() {
        return (player != null);
    }

    /**
     * Collects the current stream details for ChannelQualityLabel: video size, bitrate, the
     * resolveRate value when it is above 1, audio channel count, the controller's error, retry and
     * pendingProgress counters, a color label, a PCM label and the snapshot position.
     */
    public ChannelQualityLabel getStreamInfo() {
        PlayerControls2 a = player;
        ExoFormat vf = null;
        if (a != null) vf = a.videoFormat;
        ExoFormat ap = null;
        if (a != null) ap = a.audioFormat;
        KotlinPair<Integer, Integer> videoSize = null;
        if (vf != null) videoSize = new KotlinPair<>(vf.width, vf.height);
        PlayerControls2 a1 = player;
        ExoFormat af;
        Integer channels = (a1 != null && (af = a1.audioFormat) != null) ? af.channelCount : null;
        Integer bitrate;
        // A missing or non-positive video bitrate, or a missing video format, falls back to
        // MediaSourceFactory.cachedVersion; for example, a bitrate of 0 reports that cached value.
        if (vf != null) {
            int h = vf.bitrate;
            bitrate = h;
            if (h <= 0) bitrate = null;
            if (bitrate == null) bitrate = MediaSourceFactory.cachedVersion;
        } else {
            bitrate = MediaSourceFactory.cachedVersion;
        }
        double max = MediaSourceFactory.resolveRate(vf);
        // Only values above 1.0 are reported; 1.0 or less becomes null.
        Double speed = max > 1.0 ? max : null;
        int rt = controller.retryCount;
        int rs = controller.errorCount;
        int rsess = controller.pendingProgress;

        ColorSpec color;
        Integer transfer = null;
        if (vf != null && (color = vf.colorInfo) != null) {
            transfer = color.colorTransfer;
        }

        // colorTransfer 3 maps to "SDR", 6 to "HDR" and 7 to "HGL"; any other value, or no color
        // info, gives null.
        String scheme = transfer == null || transfer != 3
                ? transfer == null || transfer != 6
                ? transfer == null || transfer != 7 ? null : "HGL" : "HDR" : "SDR";

        Integer encoding = ap != null ? ap.pcmEncoding : null;

        // pcmEncoding 3 gives "pcm8", 2 gives "pcm16" and 4 gives "pcmf"; any other value, or no
        // audio format, gives null.
        String audio = encoding == null || encoding != 3
                ? encoding == null || encoding != 2
                ? encoding == null || encoding != 4 ? null : "pcmf" : "pcm16" : "pcm8";

        // The delay is the position held in the controller's snapshot, and it is null when there
        // is no snapshot.
        PlayerEngine.PositionSnapshot pair = controller.positionSnapshot;
        Long delay = pair != null ? Long.valueOf(pair.position) : null;

        // errorCount is passed before retryCount in the ChannelQualityLabel argument order.
        return new ChannelQualityLabel(videoSize, bitrate, speed, channels, Integer.valueOf(rs), Integer.valueOf(rt),
                Integer.valueOf(rsess), scheme, audio, delay);
    }

    /**
     * True whenever a player exists, unless the selector forces the lowest or highest bitrate. A
     * player without a selector still counts as adjustable.
     */
    public boolean canAdjustTrack() {
        if (player != null) {
            DrmAwareTrackSelector selector = trackSelector;
            if (selector != null) {
                DefaultTrackSelector.Parameters parameters = selector.getParameters();
                // A forced lowest or highest bitrate fixes the track choice.
                if (parameters.forceLowestBitrate || parameters.forceHighestSupportedBitrate) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * trackId packs the group and track as group * 100 + track, so 203 selects track 3 of group 2.
     * The override is applied only when trackId is non-negative and both indexes exist in the
     * renderer's current track groups. Otherwise, including when no track info exists for that
     * renderer type, the call does nothing.
     */
    @Override
    public void selectTrack(int rendererType, int trackId) {
        PlayerFactory.TrackInfo target = PlayerFactory.findSelectedTrack(player, trackSelector, rendererType);
        if (target != null) {
            int group = trackId / 100;
            int track = trackId % 100;
            if (trackId >= 0 && group < target.trackGroup.length && track < target.trackGroup.get(group).length) {
                PlayerFactory.setTrackOverride(player, trackSelector, rendererType, trackId);
            }
        }
    }

    @Override
    public List<TrackInfo> getTracks(int type) {
        return PlayerFactory.listTracks(player, trackSelector, type);
    }

    public void clearVideoOverride() {
        DrmAwareTrackSelector selector = trackSelector;
        if (selector != null) {
            // Only relaxes constraints. Overrides and all other parameters stay as they are.
            selector.setParameters(selector.buildUponParameters()
                    .clearVideoSizeConstraints()
                    .setExceedVideoConstraintsIfNecessary(true));
        }
    }

    /**
     * Depends only on whether initialize obtained a delay processor (seekState), not on any
     * operation in progress.
     */
    public boolean isBusy() {
        return seekState != null;
    }

    /** A position counts once the player is ready with its media. */
    public boolean isPositionAvailable() {
        return getState() == State.Ready;
    }

    /**
     * Seeking is always allowed when a delay processor exists. Without one, it is refused when
     * tunneled is TRUE or when the playerBackend preference is 1.
     */
    public boolean canSeek() {
        if (seekState != null) return true;
        return !Objects2.equal(tunneled, Boolean.TRUE) &&
                Prefs.playerBackend.getInt(true) != 1;
    }

    /**
     * Maps ExoPlayer's playback states 3 (ready), 2 (buffering) and 4 (ended) to State values. No
     * player, and every other state including idle, give Idle.
     */
    @Override
    public State getState() {
        Integer playbackState = null;
        if (player != null) playbackState = player.getPlaybackState();
        if (playbackState != null && playbackState == 3) {
            return State.Ready;
        }
        if (playbackState != null && playbackState == 2) {
            return State.Buffering;
        }
        if (playbackState != null && playbackState == 4) {
            return State.Ended;
        }
        State idle = State.Idle;
        if (playbackState == null) {
            return idle;
        }
        playbackState.intValue();
        return idle;
    }

    /**
     * Returns the buffered position as a percentage of the duration, clamped to 0..100; 30000 ms
     * buffered of 120000 ms gives 25. A zero duration reports 100, and an unset position or
     * duration, or no player, reports 0.
     */
    @Override
    public int getBufferPercent() {
        PlayerControls2 a = player;
        if (a != null) {
            long bufferedPosition = a.getBufferedPosition();
            long duration = a.getDuration();
            if (bufferedPosition != C.TIME_UNSET &&
                    duration != C.TIME_UNSET) {
                return (duration == 0L) ? 100 :
                        MathUtils.clampInt((int) (bufferedPosition * 100L / duration), 0, 100);
            }
        }
        return 0;
    }

    /**
     * Stores the offset in the delay processor clamped to -5000..5000, so 7000 becomes 5000 and
     * -8000 becomes -5000. The call is ignored when there is no processor.
     */
    public void setSeekOffset(long l) {
        DelayAudioProcessor pair = seekState;
        if (pair != null) {
            pair.delayMs = MathUtils.clampLong(l, -5000L, 5000L);
        }
    }

    /**
     * Sets ExoPlayer's playback speed with the default pitch. This is separate from the speed
     * field, which only scales volume.
     */
    @Override
    public void setPlaybackSpeed(double v) {
        PlayerControls2 a = player;
        if (a != null) a.setPlaybackParameters(new PlaybackParameters((float) v));
    }

    /**
     * Returns the player position minus the startPosition baseline. For a single-window timeline
     * that is neither a finished HLS playlist nor a static DASH manifest, it also subtracts the
     * period's offset inside the window (b) when b is non-zero. For example, position 5000,
     * baseline 2000 and b of -60000 give 63000.
     */
    @Override
    public long getPosition() {
        PlayerControls2 a = player;
        long n = (a != null) ? a.getCurrentPosition() : 0L;
        // The baseline is taken only once. Calls made before the player is Ready use no baseline;
        // later calls count from the first Ready reading, so that reading itself reports 0 apart
        // from the window offset.
        if (startPosition == null && isPositionAvailable()) {
            startPosition = n;
        }
        long delta = 0L;
        if (startPosition != null) {
            delta = startPosition;
        }

        Timeline timeline = null;
        if ((a = this.player) != null) timeline = a.getCurrentTimeline();

        if (timeline == null || timeline.isEmpty()) {
            return n - delta;
        }

        long b = 0L;
        // Only a single-window timeline gives the period's position in its window to subtract (the
        // player's position counts from the window's start; 0 for a file, negative for a live window).
        if (timeline.getWindowCount() == 1) {
            PlayerControls2 t = this.player;
            int currentPeriodIndex = t != null ? t.getCurrentPeriodIndex() : 0;
            b = DrmSchemes.usToMs(timeline.getPeriod(currentPeriodIndex, new Timeline.Period(), false).positionInWindowUs);
        }
        PlayerControls2 t = player;
        Timeline tt;
        Object tag = null;
        if (t != null && !(tt = t.getCurrentTimeline()).isEmpty()) {
            tag = tt.getWindow(t.getCurrentWindowIndex(), t.window, 0L).manifest;
        }

        // An HLS playlist with its end tag, or a non-dynamic DASH manifest, counts as static; in
        // that case the period offset is not subtracted.
        boolean staticManifest = (tag instanceof HlsManifest && ((HlsManifest) tag).mediaPlaylist.hasEndTag)
                || (tag instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest
                        && !((com.google.android.exoplayer2.source.dash.manifest.DashManifest) tag).dynamic);

        // single-window streams are reported relative to the period start
        if (timeline.getWindowCount() == 1 && b != 0L && !staticManifest) {
            // Example: position 5000, a window 120000 ms into the period and baseline 0 give 125000.
            return n - b - delta;
        }

        return n - delta;
    }

    /**
     * Reports MediaSourceFactory.resolveRate for the current video format, not the value set
     * through setPlaybackSpeed; getPlaybackSpeedValue reads that value instead.
     */
    @Override
    public double getPlaybackSpeed() {
        return MediaSourceFactory.resolveRate(player != null ? player.videoFormat : null);
    }

    public double getPlaybackSpeedValue() {
        PlaybackParameters parameters = null;
        if (player != null) parameters = player.getPlaybackParameters();
        return parameters != null ? parameters.speed : 1.0;
    }

    public long getSeekOffset() {
        DelayAudioProcessor pair = seekState;
        return pair != null ? pair.delayMs : 0L;
    }

    /**
     * The player position without the baseline and window offset that getPosition applies; 0 when
     * there is no player.
     */
    public long getRawPosition() {
        PlayerControls2 a = player;
        return a == null ? 0L : a.getCurrentPosition();
    }

    /**
     * Returns the current window's default position only when the window is seekable and that
     * position, after conversion, is at least 300000. For example, 200000 gives null, and so do an
     * empty timeline or no player.
     */
    @Override
    public PlayerEngine.PositionSnapshot getPositionSnapshot() {
        PlayerControls2 a = player;
        if (a != null) {
            Timeline timeline = a.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                Timeline.Window w = timeline.getWindow(a.getCurrentWindowIndex(), new Timeline.Window());
                if (w.isSeekable) {
                    long b = DrmSchemes.usToMs(w.defaultPositionUs);
                    if (b > 0L && b >= 300000L) {
                        return new PlayerEngine.PositionSnapshot(b);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Language of the current audio format. The ISO code "und" (undetermined) counts as no
     * language and yields null.
     */
    public String getAudioLanguage() {
        PlayerControls2 a = player;
        if (a != null) {
            ExoFormat format = a.audioFormat;
            if (format != null) {
                String language2 = format.language;
                if (language2 != null && !language2.equals("und")) {
                    return language2;
                }
            }
        }
        return null;
    }

    /**
     * Active means a player exists and is not currently loading.
     */
    @Override
    public boolean isActive() {
        PlayerControls2 a = player;
        return (a != null && !a.isLoading());
    }

    /**
     * Builds the player only once; while player is set, further calls do nothing. The channel's
     * soundSoft and tun flags are read first because isCompatible later compares against them.
     * Listeners are attached before the surface is set, and the optional media session is created
     * last.
     */
    public void initialize() {
        PlaybackController controller = this.controller;
        if (player == null) {
            SubtitleStyler.apply(controller.activity, subtitleView);

            ChannelData cachedInfo = controller.channel.getCachedInfo();
            soundSoft = Objects2.equal((Boolean) cachedInfo.values.get("soundSoft"), Boolean.TRUE);

            Integer tun = (Integer) cachedInfo.textValues.get("tun");
            int tunVal = tun != null ? tun : 0;
            // tun 0 or missing gives null, 1 gives true, and any other number, such as 2, gives
            // false.
            Integer number1 = tunVal == 0 ? null : tunVal;
            tunneled = number1 != null ? Boolean.valueOf(number1 == 1) : null;

            // The same reset that a successful isCompatible performs: stateCode is incremented and
            // defaultRate is cleared.
            MediaSourceFactory.stateCode++;
            MediaSourceFactory.defaultRate = 0.0;

            // createPlayer gets true for this flag when the channel has an audioDelay value or
            // soundSoft is set.
            boolean contains = (Integer) cachedInfo.values.get("audioDelay") != null || soundSoft;
            PlayerFactory.PlayerHandle play = PlayerFactory.createPlayer(controller.activity, controller.channel, false, contains, null, 44);
            PlayerControls2 newPlayer = play.player;
            player = newPlayer;
            trackSelector = play.trackSelector;
            seekState = play.drmConfig;

            PlayerFactory.PlaybackErrorListener errorListener = new PlayerFactory.PlaybackErrorListener() {
                @Override
                public final void onTracksChanged(Tracks tracks) {
                    DrmAwareTrackSelector selector = trackSelector;
                    // Reference comparison, so the warning runs once per new track set.
                    // lastTrackGroups is updated even when no message was shown.
                    if (selector != null && tracks != lastTrackGroups) {
                        MappingTrackSelector.MappedTrackInfo trackInfo = selector.getCurrentMappedTrackInfo();
                        if (trackInfo != null) {
                            // Tracks that no renderer can play count as unsupported here.
                            boolean videoUnsupported = trackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS;
                            boolean audioUnsupported = trackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS;
                            if (videoUnsupported || audioUnsupported) {
                                // keep the DRM scheme only when a track actually carries DRM data
                                String drmScheme = MediaSourceFactory.drmSchemeName;
                                // Leaving the block with break keeps the scheme name. Reaching the
                                // end of the block, because no scheme is set or no track has
                                // drmInitData, clears it.
                                drmCheck:
                                {
                                    if (drmScheme != null) {
                                        for (Tracks.Group group : tracks.getGroups()) {
                                            for (int f = 0; f < group.length; f++) {
                                                if (group.getTrackFormat(f).drmInitData != null) {
                                                    break drmCheck;
                                                }
                                            }
                                        }
                                    }
                                    drmScheme = null;
                                }

                                PlayerActivity activity = controller.activity;
                                String message;

                                // Without DRM, the message joins the unsupported video and audio
                                // texts and the try-other-codecs hint with "; ". With DRM, the
                                // message is the scheme name, ": " and the drm_unsupported text.
                                if (drmScheme == null) {
                                    String video;
                                    if (videoUnsupported) {
                                        video = BaseApplication.instance.getString(R.string.video_unsupported);
                                    } else {
                                        video = null;
                                    }

                                    String audio;
                                    if (audioUnsupported) {
                                        audio = BaseApplication.instance.getString(R.string.audio_unsupported);
                                    } else {
                                        audio = null;
                                    }

                                    message = ListUtils.join(ArrayUtils.asList(new String[]{video, audio,
                                                    BaseApplication.instance.getString(R.string.try_other_codecs)}),
                                            "; ", null, null, null, 62);
                                } else {
                                    message = ConfigFunctions.concat3(drmScheme, ": ",
                                            BaseApplication.instance.getString(R.string.drm_unsupported));
                                }

                                UiUtils.showMessage(UiUtils.INSTANCE, activity, message);
                            }
                        }

                        lastTrackGroups = tracks;
                    }
                }

                // State 3 is ExoPlayer's ready state and 4 is its ended state; buffering and idle
                // are not handled here.
                @Override
                public final void onPlayerStateChanged(int i, boolean z) {
                    switch (i) {
                        case 3:
                            setBuffering(false);
                            break;
                        case 4:
                            PlayerControls2 a = player;
                            Timeline timeline = null;
                            if (a != null) timeline = a.getCurrentTimeline();
                            boolean hasMultipleWindows = timeline != null && !timeline.isEmpty() && timeline.getWindowCount() > 1;
                            // An ended stream is reported as an "ended" error unless it is live
                            // and its timeline has more than one window. In that case a restart
                            // check runs 500 ms later, provided no quick switch is pending and no
                            // seek is under way.
                            if (!controller.isLive() || !hasMultipleWindows) {
                                if (controller.isLive()) {
                                    controller.activity.handlePlaybackError("ended", true);
                                } else {
                                    controller.activity.handlePlaybackError("ended", true);
                                }
                            } else {
                                ChannelInfoQuickSwitchView quickSwitchView = controller.activity.quickSwitchView;
                                if (!quickSwitchView.isSwitchPending() &&
                                        controller.activity.seekingState == null) {
                                    long delay = 500L;
                                    // The task captures the current player and channel so that it
                                    // can ignore a player or channel that changed during the
                                    // delay.
                                    QuickSwitchCheckTask task =
                                            new QuickSwitchCheckTask(ExoPlaybackSource.this, player, controller.channel);
                                    if (delay <= 0L) {
                                        TaskUtils.mainHandler.getValue().post(task);
                                        return;
                                    }
                                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                                }
                            }
                            break;
                    }
                }

                // Classifies a failure in a fixed order. The checks are: behind-live-window
                // anywhere in the cause chain, proxy auth, connection failure, HTTP status, parser
                // errors that suggest another stream type, decoder and TLS failures, and finally a
                // generic message. Each match shows its message or starts a retry and then
                // returns, so later checks never run for it.
                @Override
                public final void handleError(Exception exception, Throwable throwable) {
                    // Lazy value that TaskRunner2 computes from throwable and exception on first
                    // use; it is read only by the proxy-auth and TLS checks.
                    SynchronizedLazyImpl throwSafe = new SynchronizedLazyImpl(new TaskRunner2(throwable, 11, exception));
                    // Walks the whole cause chain, so a wrapped BehindLiveWindowException is still
                    // found. A live stream retries at once on the main thread; any other stream
                    // reports "behind live window".
                    for (Throwable it = exception; it != null; it = it.getCause()) {
                        if (it instanceof BehindLiveWindowException) {
                            if (controller.isLive()) {
                                long delay = -1L;
                                // PlayerRetryTask gets the player created in this initialize call,
                                // not whichever player is current when the task runs.
                                PlayerRetryTask task = new PlayerRetryTask(newPlayer);
                                if (delay <= 0L) {
                                    TaskUtils.mainHandler.getValue().post(task);
                                    return;
                                }
                                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                                return;
                            }
                            controller.activity.handlePlaybackError("behind live window", true);
                            return;
                        }
                    }

                    boolean badStatus = exception instanceof HttpDataSource.InvalidResponseCodeException;
                    HttpDataSource.InvalidResponseCodeException statusError;
                    if (badStatus) {
                        statusError = (HttpDataSource.InvalidResponseCodeException) exception;
                    } else {
                        statusError = null;
                    }
                    int responseCode;
                    if (statusError != null) {
                        responseCode = statusError.responseCode;
                    } else {
                        responseCode = 0;
                    }

                    // This check looks at the lazily computed value, not at exception, and reports
                    // a match as 407 with the forbidden text.
                    if (throwSafe.getValue() instanceof ProtocolException) {
                        String message = ((Throwable) throwSafe.getValue()).getMessage();
                        if (message != null && StringUtils.contains(message, "HTTP_PROXY_AUTH", false)) {
                            controller.activity.handlePlaybackError("407 "
                                    .concat(BaseApplication.instance.getString(R.string.error_stream_not_reachable_forbidden)), false);
                            return;
                        }
                    }

                    // A connection failure is judged only by throwable, the second argument.
                    if (throwable instanceof ConnectException) {
                        controller.activity.handlePlaybackError(
                                BaseApplication.instance.getString(R.string.error_stream_not_reachable_no_connect), false);
                        return;
                    }

                    // Missing-resource and server-error codes, such as 404 or 503, get the
                    // no-resource text. Any other status of 400 or more, such as 403, gets the
                    // forbidden text. Both messages start with the code.
                    if (badStatus && (responseCode == 404 || responseCode == 405 || responseCode == 410
                            || responseCode == 500 || responseCode == 502 || responseCode == 503)) {
                        controller.activity.handlePlaybackError(responseCode + " "
                                + BaseApplication.instance.getString(R.string.error_stream_not_reachable_no_resource), false);
                        return;
                    }

                    if (badStatus && responseCode >= 400) {
                        controller.activity.handlePlaybackError(responseCode + " "
                                + BaseApplication.instance.getString(R.string.error_stream_not_reachable_forbidden), false);
                        return;
                    }

                    // A parser error whose message names a manifest MIME type is retried with that
                    // type: Smooth Streaming as ss, RTSP as rtsp, HLS as hls and DASH as mpd. The
                    // retry text is shown only when showErrorMessages is on.
                    if (exception instanceof ParserException && exception.getMessage() != null) {
                        String var30 = exception.getMessage();
                        String mime;
                        if (var30 != null && StringUtils.contains(var30, "application/vnd.ms-sstr+xml", false)) {
                            mime = "ss";
                        } else {
                            var30 = exception.getMessage();
                            if (var30 != null &&
                                    StringUtils.contains(var30, "application/x-rtsp", false)) {
                                mime = "rtsp";
                            } else {
                                var30 = exception.getMessage();
                                if (var30 != null &&
                                        StringUtils.contains(var30, "application/x-mpegURL", false)) {
                                    mime = "hls";
                                } else {
                                    var30 = exception.getMessage();
                                    if (var30 != null &&
                                            StringUtils.contains(var30, "application/dash+xml", false)) {
                                        mime = "mpd";
                                    } else {
                                        mime = null;
                                    }
                                }
                            }
                        }

                        if (mime != null) {
                            retryWithType(mime, BaseApplication.instance.getString(R.string.retry) + ": "
                                    + exception.getMessage());
                            return;
                        }

                        // For an hls source, a message containing #EXTM3U switches to ts; for a ts
                        // source, "None of the available extractors" switches to hls. Each
                        // fallback first records the current sourceState type as failed, and each
                        // is skipped when its target type is already recorded.
                        String type = sourceType;
                        if (type != null && type.equals("hls")) {
                            String message = exception.getMessage();
                            if (message != null && StringUtils.contains(message, "#EXTM3U", false)
                                    && !sourceState.failedTypes.contains(new SourceTypeSpec("ts"))) {
                                SourceState state = sourceState;
                                String current = state.type;
                                if (current != null) {
                                    state.failedTypes.add(new SourceTypeSpec(current));
                                }
                                retryWithType("ts", null);
                                return;
                            }
                        }

                        type = sourceType;
                        if (type != null && type.equals("ts")) {
                            String message = exception.getMessage();
                            if (message != null && StringUtils.contains(message, "None of the available extractors", false)
                                    && !sourceState.failedTypes.contains(new SourceTypeSpec("hls"))) {
                                SourceState state = sourceState;
                                String current = state.type;
                                if (current != null) {
                                    state.failedTypes.add(new SourceTypeSpec(current));
                                }
                                retryWithType("hls", null);
                                return;
                            }
                        }

                        // An XML parse that fails with "Unexpected token" on content containing
                        // #EXTM3U is retried as hls, and failedTypes is not checked first.
                        if (throwable instanceof XmlPullParserException) {
                            XmlPullParserException parserError = (XmlPullParserException) throwable;
                            String message = parserError.getMessage();
                            if (message != null && StringUtils.contains(message, "Unexpected token", false)) {
                                String message2 = parserError.getMessage();
                                if (message2 != null && StringUtils.contains(message2, "#EXTM3U", false)) {
                                    SourceState state = sourceState;
                                    String current = state.type;
                                    if (current != null) {
                                        state.failedTypes.add(new SourceTypeSpec(current));
                                    }
                                    retryWithType("hls", null);
                                    return;
                                }
                            }
                        }
                    } else {
                        // Without codec info, the message names the reason: a
                        // DecoderQueryException cause, a missing secure decoder, or no decoder for
                        // the MIME type. With codec info, it names the codec that failed to
                        // initialize.
                        if (throwable instanceof MediaCodecRenderer.DecoderInitializationException) {
                            MediaCodecRenderer.DecoderInitializationException decoder = (MediaCodecRenderer.DecoderInitializationException) throwable;
                            String cn = decoder.mimeType;
                            MediaCodecInfo mci = decoder.codecInfo;
                            String var51;
                            if (mci == null && decoder.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                                var51 = "no device decoders";
                            } else if (mci == null && decoder.secureDecoderRequired) {
                                var51 = MultiAdapter.concat("no secure decoder for ", cn);
                            } else if (mci == null) {
                                var51 = MultiAdapter.concat("no decoder for ", cn);
                            } else {
                                var51 = MultiAdapter.concat("decoder failed init ", mci.name);
                            }

                            controller.activity.handlePlaybackError(var51, false);
                            return;
                        }

                        // TLS handshake and certificate-path failures show the certificate text
                        // and the contact-provider hint, then the lazily computed value's message,
                        // joined with ". ".
                        if (throwable instanceof SSLHandshakeException || throwable instanceof CertPathValidatorException) {
                            String var48 = BaseApplication.instance.getString(R.string.ssl_certificate_issue_detected);
                            String var47 = BaseApplication.instance.getString(R.string.contact_your_provider);
                            controller.activity.handlePlaybackError(Format4.join(var48, ". ", var47, ". ",
                                    ((Throwable) throwSafe.getValue()).getMessage()), false);
                            return;
                        }
                    }

                    // Cancellations and HTTP status errors are not reported to AnalyticsTrackers. An
                    // AbortException with code 1 closes the activity instead of showing an error.
                    if (!(exception instanceof CancelledException) && !badStatus) {
                        if (exception instanceof AbortException && ((AbortException) exception).code == 1) {
                            controller.activity.finish();
                            return;
                        }

                        AnalyticsTrackers.report(exception);
                    }

                    // Fallback for anything not classified above, including parser errors that no
                    // branch handled. It uses the throwable's message when a throwable is given,
                    // otherwise the exception's message.
                    controller.activity.handlePlaybackError(
                            throwable == null ? exception.getMessage() : throwable.getMessage(), false);
                }

                // An error is ignorable only when the selector reports that it recovered from a
                // key error, given whether the stream is live. With no selector, nothing is
                // ignored.
                @Override
                public final boolean isIgnorableError(ExoPlaybackException playbackException) {
                    DrmAwareTrackSelector selector = trackSelector;
                    return selector != null && selector.recoverFromKeyError(playbackException, controller.isLive());
                }
            };
            newPlayer.errorDispatcher.addErrorListener(errorListener);
            newPlayer.addPlayerListener(new Player.Listener() {
                // Only sizes with positive width and height update the engine, so a 0x0 report
                // leaves the last known size in place.
                @Override
                public final void onVideoSizeChanged(VideoSize videoSize) {
                    int width = videoSize.width;
                    if (width > 0) {
                        int height = videoSize.height;
                        if (height > 0) {
                            PlayerEngine engine = ExoPlaybackSource.this;
                            engine.videoWidth = width;
                            engine.videoHeight = height;
                            engine.pixelAspect = videoSize.pixelWidthHeightRatio;
                            engine.rawWidth = width;
                            engine.rawHeight = height;
                            engine.notifyVideoSizeChanged();
                        }
                    }
                }

                // Posts PlaybackRestartTask to the main handler immediately, because the delay is
                // -1; the task updates the HUD visibility.
                @Override
                public final void onRenderedFirstFrame() {
                    long delay = -1L;
                    PlaybackRestartTask task = new PlaybackRestartTask(ExoPlaybackSource.this);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                        return;
                    }
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }

                // Cues are passed on only while the delayOffset preference is non-negative. With a
                // negative value, the view keeps whatever cues it last received.
                @Override
                public final void onCues(List<Cue> list) {
                    int delayOffset = Prefs.delayOffset.getInt(true);
                    if (delayOffset >= 0) subtitleView.setCues(list);
                }
            });
            newPlayer.setVideoSurface(surfaceView);

            // A media session is created only when the preference is on and background playback is
            // unavailable. Otherwise mediaSession stays null, and setActive and release skip it.
            if (Prefs.mediaSessionEnabled.getBoolean(true) && !studio.daldefen.ottnavigator.integration.player.PlaybackController.canPlayInBackground()) {
                MediaSessionCompat newSession = new MediaSessionCompat(controller.activity, BaseApplication.instance.getBuildId(), null, null);
                MediaSessionConnector connector = new MediaSessionConnector(newSession);
                // Play/pause (4) and stop (1) are the actions the session offers.
                connector.setEnabledPlaybackActions(5L);
                connector.setMediaMetadataProvider(new MultiTaskAdapter(6, this));
                mediaSession = newSession;
                mediaSessionConnector = connector;
            }

        }
    }

    /**
     * Deactivation is ignored while the player is still playing, and the engine and session stay
     * active. Activation, or deactivation of a player that is not playing, binds the connector to
     * the player's impl, and the session's active flag follows the argument.
     */
    @Override
    public void setActive(boolean active) {
        if (!active) {
            PlayerControls2 current = player;
            if (current != null && current.isPlaying()) {
                return;
            }
        }
        super.setActive(active);
        PlayerControls2 a;
        if ((a = player) != null) a.setSkipSilenceEnabled(true);
        MediaSessionConnector connector = mediaSessionConnector;
        if (connector != null) connector.setPlayer(player != null ? player.impl : null);
        MediaSessionCompat session = mediaSession;
        if (session != null) session.setActive(active);
    }

    /**
     * Tears down in order: deactivates the session, detaches the connector, releases the session,
     * then pauses and releases the player. It runs only while a player exists, so a second call
     * does nothing.
     */
    @Override
    public void release() {
        if (player != null) {
            MediaSessionCompat sess = mediaSession;
            if (sess != null) sess.setActive(false);
            MediaSessionConnector conn = mediaSessionConnector;
            if (conn != null) conn.setPlayer(null);
            sess = mediaSession;
            if (sess != null) sess.release();
            trackSelector = null;
            PlayerControls2 a = player;
            if (a != null) a.setPlayWhenReady(false);
            a = player;
            if (a != null) a.release();
            player = null;
            hasMedia = false;
        }
    }

    @Override
    public void seekTo(long l) {
        PlayerControls2 a = player;
        if (a != null) a.seekToPosition(l);
    }

    /**
     * Pauses the current player and hands the type switch to SourceSwitchTask through
     * Analytics.execute, showing message first if one is given. Does nothing when there is no
     * player.
     */
    public void retryWithType(String type, String message) {
        PlayerControls2 p = player;
        if (p == null) return;
        if (message != null && Prefs.showErrorMessages.getBoolean(true)) {
            UiUtils.showMessage(UiUtils.INSTANCE, controller.activity, message);
        }
        p.setPlayWhenReady(false);
        // generation and the player are captured now, so work for an older request or a replaced
        // player can be dropped later.
        int i = generation;
        Analytics.execute(Analytics.instance, new SourceSwitchTask(this, i, p, type));
    }

    /**
     * Maps the class of the built source to hls, ts (progressive) or mpd; any other class gives
     * null. The fresh SourceState discards the failed types left from the previous URL.
     */
    public void updateSourceType(com.google.android.exoplayer2.source.MediaSource mediaSource) {
        String type = null;
        if (mediaSource instanceof HlsMediaSource) {
            type = "hls";
        } else if (mediaSource instanceof com.google.android.exoplayer2.source.ProgressiveMediaSource) {
            type = "ts";
        } else if (mediaSource instanceof DashMediaSource) {
            type = "mpd";
        }
        sourceState = new SourceState(type, 2);
    }

    /**
     * The player's volume is speed times the shared controller volume; for example, speed 1.5 with
     * volume 0.8 gives 1.2, and speed 0 mutes.
     */
    public void applyVolume() {
        PlayerControls2 p = player;
        if (p != null) {
            float a = speed * studio.daldefen.ottnavigator.integration.player.PlaybackController.volume;
            p.setVolume(a);
        }
    }

    /**
     * Decides whether this engine can serve another controller's channel. soundSoft and the
     * tun-derived flag must match what initialize recorded, and a channel with an at or vt
     * attribute is refused. On success the method also clears startPosition and repeats the
     * factory reset from initialize, so the check has side effects.
     */
    @Override
    public boolean isCompatible(PlaybackController controller) {
        ChannelData cachedInfo = controller.channel.getCachedInfo();
        boolean soundSoft = Objects2.equal((Boolean) cachedInfo.values.get("soundSoft"), Boolean.TRUE);
        if (soundSoft != this.soundSoft) return false;

        Integer tun = (Integer) cachedInfo.textValues.get("tun");
        int number2 = tun != null ? tun : 0;
        Integer tunn = number2 == 0 ? null : number2;

        Boolean tr = tunn != null ? Boolean.valueOf(tunn == 1) : null;

        if (!Objects2.equal(tr, tunneled) ||
                controller.channel.getAttribute("at") != null ||
                controller.channel.getAttribute("vt") != null) {
            return false;
        }

        startPosition = null;
        MediaSourceFactory.stateCode++;
        MediaSourceFactory.defaultRate = 0.0;
        return true;
    }
}
