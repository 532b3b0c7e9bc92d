/*
 * Plays a stream through a DashPlayer for the PlaybackController, drawing video on the SurfaceView
 * and subtitles on a SubtitleView added to the player container. attachPlayerView has to run
 * first: it builds the subtitle view, creates the player with listeners that feed errors, state
 * and video size back to the activity and this engine's fields, and registers for surface
 * callbacks. prepare and prepareUrl then install a source listener and start playback, and release
 * tears the player down and clears it. Position, buffering and seeks work directly on the player's
 * core loop, with commands sent to its handler as numbered messages.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import appnovatica.stbp.R;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class VideoPlayerController extends PlayerEngine implements SurfaceHolder.Callback {
    /**
     * Null before attachPlayerView and after release; each method checks it before use.
     */
    public DashPlayer player;
    /**
     * Set by prepare and prepareUrl; the wrapper listener built in attachPlayerView reads it at
     * each callback, so replacing it needs no new player.
     */
    public DashPlayer.PlayerListener sourceListener;
    /**
     * Built once and kept across later attachPlayerView calls.
     */
    public SubtitleView subtitleView;
    public VideoPlayerController(PlaybackController repo, FrameLayout wrap, SurfaceView view) {
        super(repo, wrap, view);
    }
    
    @Override public final void prepare(String url) throws UnsupportedEncodingException {
        // Message 4 goes to the existing player's loop before preparing again, the same message
        // pause() sends.
        if (player != null) {
            player.core.loop.handler.sendEmptyMessage(4);
        }

        // The new listener is in place before player.prepare(), so any forwarded callback from
        // here on reaches it rather than the previous one.
        sourceListener = TrackFormatter.createSourceListener(repo.activity, url, null,
                repo.channel, this, 116);

        if (player != null) {
            player.prepare();
        }
        // hasMedia is true only while a player exists.
        hasMedia = player != null;

        // refreshSpeed sets the volume from the "121" preference, so with speedAdjust off the
        // current volume is left as it is.
        if (Prefs.speedAdjust.isEnabled(true)) {
            refreshSpeed();
        }

        // The current surface is attached before play-when-ready is set, as surfaceCreated does
        // for a surface made later.
        if (player != null) {
            player.surface = surfaceView.getHolder().getSurface();
            player.updateSurface(false);
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * super.setPaused runs first; play-when-ready then takes the opposite of paused.
     */
    @Override public final void setPaused(boolean paused) {
        super.setPaused(paused);
        if (player != null) {
            player.setPlayWhenReady(!paused);
        }
    }
    
    /**
     * Same as prepare, but without sending message 4 first, refreshing the volume or reattaching
     * the surface.
     */
    @Override public final void prepareUrl(String url) throws UnsupportedEncodingException {
        sourceListener = TrackFormatter.createSourceListener(repo.activity, url, null,
                repo.channel, this, 116);

        if (player != null) {
            player.prepare();
        }
        hasMedia = player != null;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }
    
    // UI track types 1/2/3 map to the engine's renderer indexes 1/0/2
    @Override public final void selectTrack(int type, int index) {
        // Any type outside 1–3 selects nothing.
        switch (type) {
            case 1 -> {
                if (player != null) {
                    player.selectTrack(1, index);
                }
            }
            case 2 -> {
                if (player != null) {
                    player.selectTrack(0, index);
                }
            }
            case 3 -> {
                if (player != null) {
                    player.selectTrack(2, index);
                }
            }
        }
    }
    
    @Override public final void updateVolume() {
        // A muted player stays muted; otherwise the "121" percentage applies, 100 giving 1.0.
        if (player != null && player.volume > 0f) {
            player.setVolume(SettingsApplier.getIntPreference("121", 100) / 100f);
        }
    }

    @Override public final void toggleMute() {
        if (player == null) {
            return;
        }
        // Any volume at or below 0 counts as muted; unmuting restores 1.0, not the "121"
        // preference that updateVolume applies.
        if (player.volume <= 0f) {
            player.setVolume(1f);
        } else {
            player.setVolume(0f);
        }
    }
    
     public final void attachPlayerView() {
        // The subtitle view is built only on the first call; later calls just clear its cues and
        // build a new player.
        if (subtitleView == null) {
            PlaybackController repo = this.repo;
            PlayerActivity act = repo.activity;
            SynchronizedLazyImpl views = repo.views;
            SubtitleView newSubs = new SubtitleView(act);
            // The container comes from the lazily created PlayerViews, which also receives the
            // SubtitleView as its playerOverlay.
            ViewGroup container = ((PlaybackController.PlayerViews) views.getValue()).container;
            // The subtitles cover the whole container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            container.addView(newSubs, params);
            ((PlaybackController.PlayerViews) views.getValue()).playerOverlay = newSubs;
            PlayerActivity playerActivity = repo.activity;
            // Styling carried in the subtitle data is ignored, so the style built from settings
            // below applies.
            newSubs.setApplyEmbeddedStyles(false);
            // fixed text size in sp, scaled by the user setting
            float size = SettingsDefaults.subtitleScale.getCount() / 100.0F * 18.0F;
            Context context = newSubs.getContext();
            // A scale setting of 150 gives 150 / 100 × 18 =
            // 27 sp before conversion to pixels. Without a context, the system display metrics are
            // used.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
            // The size is already in pixels.
            newSubs.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The bottom padding setting is a percentage of the view height: 10 gives 0.1.
            newSubs.setBottomPaddingFraction(SettingsDefaults.subtitleBottomPadding.getCount() / 100.0F);
            // Text color is looked up in the theme map by the setting's value; an unknown key
            // falls back to 16777215, and either value is passed with 100 to ColorUtils.withAlpha.
            ThemePalette.Registry.ProgramTheme textColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(SettingsDefaults.subtitleTextColor.get());
            int foreground = ColorUtils.withAlpha(textColor != null ? textColor.accentColor : 16777215, 100);
            Labels backgroundSetting = SettingsDefaults2.subtitleBackgroundColor;
            ThemePalette.Registry.ProgramTheme backgroundColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(backgroundSetting.get());
            // An unknown background key gives 0, combined with the opacity setting.
            int backgroundRgb = backgroundColor != null ? backgroundColor.accentColor : 0;
            Labels opacitySetting = SettingsDefaults2.subtitleBackgroundOpacity;
            int background = ColorUtils.withAlpha(backgroundRgb, opacitySetting.getCount());
            ThemePalette.Registry.ProgramTheme edgeColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(backgroundSetting.get());
            // The edge uses the background color key again, with an alpha midway between the
            // opacity setting and 100: opacity 40 gives (40 + 100) / 2 = 70.
            int edge = ColorUtils.withAlpha(edgeColor != null ? edgeColor.accentColor : 0, (opacitySetting.getCount() + 100) / 2);
            Typeface typeface = ResourcesCompat.getFont(playerActivity, R.font.clear);
            // Window color 0 and edge type 1 (CaptionStyleCompat.EDGE_TYPE_OUTLINE) go with the
            // computed colors and the bundled font.
            newSubs.setStyle(new CaptionStyleCompat(foreground, background, 0, 1, edge, typeface));
            subtitleView = newSubs;
        }
        if (subtitleView != null) {
            // Cues left from any earlier playback are cleared.
            subtitleView.setCues(EmptyItems.INSTANCE);
        }

        // A new DashPlayer is created on every call. Its creation and cancel callbacks go to
        // whichever sourceListener is current at that moment, or nowhere when it is null.
        player = new DashPlayer(
                new DashPlayer.PlayerListener() {
                    @Override public final void onPlayerCreated(DashPlayer created) {
                        DashPlayer.PlayerListener listener = VideoPlayerController.this.sourceListener;
                        if (listener != null) {
                            listener.onPlayerCreated(created);
                        }
                    }

                    @Override public final void cancel() {
                        DashPlayer.PlayerListener listener = VideoPlayerController.this.sourceListener;
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                },
                new ActionDispatcher4(17, this)
        );
        player.listeners.add(new DashPlayer.EventListener() {
            // Checks run in order and the first match reports and returns; anything unmatched
            // reaches the generic report at the end.
            @Override public final void onError(Exception error) {
                VideoPlayerController self = VideoPlayerController.this;
                PlaybackController repo = self.repo;

                if (error instanceof BehindLiveWindowException) {
                    // Only this case and the ended state pass true to handlePlaybackError; every
                    // other error passes false.
                    repo.activity.handlePlaybackError("behind live window", true);
                    return;
                }

                HttpDataSource.InvalidResponseCodeException httpError = error instanceof HttpDataSource.InvalidResponseCodeException ? (HttpDataSource.InvalidResponseCodeException) error : null;
                // This is 0 when the error is not an InvalidResponseCodeException. It is only read in
                // branches that also check that type.
                int statusCode = httpError != null ? httpError.responseCode : 0;
                Throwable cause = error.getCause();

                // Only the error itself is tested, not its cause.
                if (error instanceof ConnectException) {
                    repo.activity.handlePlaybackError(BaseApplication.context.getString(R.string.error_stream_not_reachable_no_connect), false);
                    return;
                }

                // For example, a 503 shows "503 " plus the no-resource text. A 403 misses this
                // list and gets the forbidden text below, and codes under 400 fall through to the
                // generic report.
                if (error instanceof HttpDataSource.InvalidResponseCodeException && (statusCode == 404 || statusCode == 405 || statusCode == 410 || statusCode == 500 || statusCode == 502 || statusCode == 503)) {
                    repo.activity.handlePlaybackError(statusCode + " " + BaseApplication.context.getString(R.string.error_stream_not_reachable_no_resource), false);
                    return;
                }

                if (error instanceof HttpDataSource.InvalidResponseCodeException && statusCode >= 400) {
                    repo.activity.handlePlaybackError(statusCode + " " + BaseApplication.context.getString(R.string.error_stream_not_reachable_forbidden), false);
                    return;
                }

                if (error instanceof HttpDataSource.InvalidContentTypeException && error.getMessage() != null) {
                    // the server answered with a playlist: retry with the matching stream format
                    String message = error.getMessage();
                    // The "#EXTM3U" test comes first, so a message with both markers retries as
                    // "ts". The current generation value goes with the retry, and a message with
                    // neither marker falls through to the generic report.
                    if (message != null && StringUtils.containsText(message, "#EXTM3U", false)) {
                        int token = self.generation;
                        Analytics.execute(Analytics.instance, new FormatRetryTask(self, token, "ts"));
                        return;
                    }
                    message = error.getMessage();
                    if (message != null && StringUtils.containsText(message, "application/x-mpegURL", false)) {
                        int token = self.generation;
                        Analytics.execute(Analytics.instance, new FormatRetryTask(self, token, "hls"));
                        return;
                    }
                } else {
                    // Reached only when the error is not an InvalidContentTypeException with a
                    // message. With no decoder name, a DecoderQueryException cause gives "no
                    // device decoders", a required secure decoder gives "no secure decoder for"
                    // the MIME type, and otherwise "no decoder for" it. A named decoder gives its
                    // init failure with diagnosticInfo.
                    if (error instanceof ExoPlaybackException && cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        MediaCodecRenderer.DecoderInitializationException initError = (MediaCodecRenderer.DecoderInitializationException) cause;
                        String mimeType = initError.mimeType;
                        String decoderName = initError.codecInfo != null ? initError.codecInfo.name : null;

                        String msg = decoderName == null && initError.getCause() instanceof MediaCodecUtil.DecoderQueryException ? "no device decoders" :
                                decoderName == null && initError.secureDecoderRequired ? "no secure decoder for " + mimeType :
                                        decoderName == null ? "no decoder for " + mimeType :
                                                "decoder failed init " + decoderName + ": " + initError.diagnosticInfo;
                        repo.activity.handlePlaybackError(msg, false);
                        return;
                    }
                    if (error instanceof UnsupportedDrmException) {
                        repo.activity.handlePlaybackError("DRM error", false);
                        return;
                    }
                }

                // Unmatched errors are sent to Analytics and shown with their own message, which
                // may be null.
                Analytics.report(error);
                repo.activity.handlePlaybackError(error.getMessage(), false);
            }

            @Override public final void onStateChanged(int state) {
                VideoPlayerController self = VideoPlayerController.this;
                // 4 and 5 are the states getState reports as Ready and Ended; 4 ends buffering and
                // 5 is handed to the activity as "ended". Other states are ignored.
                if (state == 4) {
                    self.setBuffering(false);
                } else if (state == 5) {
                    self.repo.activity.handlePlaybackError("ended", true);
                }
            }

            @Override public final void onVideoSizeChanged(float pixelRatio, int width, int height) {
                // Zero or negative sizes are ignored, keeping the last valid size; one size is
                // stored as both the video and raw dimensions before listeners are told.
                if (width > 0 && height > 0) {
                    VideoPlayerController self = VideoPlayerController.this;
                    self.videoWidth = width;
                    self.videoHeight = height;
                    self.pixelAspect = pixelRatio;
                    self.rawWidth = width;
                    self.rawHeight = height;
                    self.notifyVideoSizeChanged();
                }
            }
        });

        if (player != null) {
            // Cues from the player go to the subtitle view while it exists.
            player.cueListener = new DashPlayer.CueListener() {
                @Override public final void onCues(List<? extends Cue> cues) {
                    SubtitleView view = VideoPlayerController.this.subtitleView;
                    if (view != null) {
                        view.setCues((List) cues);
                    }
                }
            };
        }

        // release removes this callback again.
        surfaceView.getHolder().addCallback(this);
    }
    
    @Override public final void release() {
        // The surface is detached before the callback is removed and the player released, as in
        // surfaceDestroyed.
        if (player != null) {
            player.surface = null;
            player.updateSurface(true);
        }

        surfaceView.getHolder().removeCallback(this);
        if (player != null) {
            player.core.loop.handler.sendEmptyMessage(4);
        }
        if (player != null) {
            player.release();
        }
        // Clearing these makes hasPlayer false and getState return Idle until the next
        // attachPlayerView.
        player = null;
        sourceListener = null;
        hasMedia = false;
    }
    
    @Override public final int getBufferPercent() {
        DashPlayer player = this.player;
        if (player == null) {
            return 0;
        }
        PlaybackLoop loop = player.core.loop;
        // Both values are microseconds, with -1 for unknown, and are turned into milliseconds. A
        // buffered position of 30,000,000 µs and a duration of 120,000,000 µs give 30000 × 100 /
        // 120000 = 25. A zero duration gives 100, and any unknown value gives 0.
        long position = loop.bufferedPositionUs == -1 ? -1 : loop.bufferedPositionUs / 1000;
        long duration = loop.durationUs == -1 ? -1 : loop.durationUs / 1000;
        if (position != -1 && duration != -1) {
            return (int) (duration != 0 ? position * 100 / duration : 100);
        }
        return 0;
    }
    
    @Override public final long getPosition() {
        DashPlayer player = this.player;
        if (player == null) {
            return 0;
        }
        // pendingSeeks is raised by seekTo; both branches give milliseconds.
        PlaybackLoop loop = player.core.loop;
        // while a seek is pending, report its target instead of the engine's position
        return loop.pendingSeeks.get() > 0 ? loop.pendingSeekPositionMs : loop.positionUs / 1000;
    }
    
    @Override public final double getFrameRate() {
        DashPlayer player = this.player;
        // No player or no video format gives 0.0.
        if (player == null || player.videoFormat == null) {
            return 0.0;
        }
        return player.videoFormat.frameRate;
    }
    
    @Override public final List<ProfileState> getTracks(int type) {
        List<TrackFormat> input = null;
        // Types map to renderer indexes as in selectTrack: 1 to 1, 2 to 0 and 3 to 2. Any other
        // type, or a missing player, gives an empty list.
        switch (type) {
            case 1 -> {
                if (player != null) {
                    input = player.getTrackFormats(1);
                }
            }
            case 2 -> {
                if (player != null) {
                    input = player.getTrackFormats(0);
                }
            }
            case 3 -> {
                if (player != null) {
                    input = player.getTrackFormats(2);
                }
            }
        }
        if (input == null) {
            return EmptyItems.INSTANCE;
        }
        // An empty track list is treated like a missing one, so text type 3 then gets no off entry
        // either.
        if (input.isEmpty()) {
            input = null;
        }
        if (input == null) {
            return EmptyItems.INSTANCE;
        }
        
        List<TrackFormat> tracks = input;

        List<ProfileState> list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(tracks, 10));
        {
            int index = 0;
            for (final var track : tracks) {
                // Throws through throwIndexOverflow once the counter wraps negative after
                // Integer.MAX_VALUE entries.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TrackFormat it = track;
                // A selected track is labeled with the auto-detected text. Otherwise, video joins
                // a size such as "1920x1080", bitrate and language; audio joins codec, a channel
                // and rate summary, bitrate and language; other tracks join codec, bitrate and
                // language. Six channels at 48000 Hz give "5.1" and "48.0KHz", and three channels
                // give "3ch".
                String label = it.selected ? BaseApplication.context.getString(R.string.auto_detected) :
                        MimeTypes.isVideo(it.mimeType) ?
                                ListUtils.joinToString(ArrayUtils.toList(new String[] {
                                        it.width != -1 && it.height != -1 ? it.width + "x" + it.height : null,
                                        TrackFormatter.bitrateLabel(it),
                                        TrackFormatter.languageLabel(it),
                                }), null, null, null, null, 63) :
                                MimeTypes.isAudio(it.mimeType) ?
                                        ListUtils.joinToString(ArrayUtils.toList(new String[] {
                                                TrackFormatter.codecLabel(it),
                                                StringUtils.trimWhitespace(ListUtils.joinToString(ArrayUtils.toList(new String[] {
                                                        it.channelCount == -1 ? null : it.channelCount == 1 ? "mono" : it.channelCount == 2 ? "stereo" :
                                                                6 <= it.channelCount && it.channelCount < 8 ? "5.1" :
                                                                        it.channelCount == 8 ? "7.1" : it.channelCount + "ch",
                                                        it.sampleRate == -1 ? null : String.format(Locale.US, "%.1fKHz", it.sampleRate / 1000f)
                                                }), null, null, null, null, 63)),
                                                TrackFormatter.bitrateLabel(it),
                                                TrackFormatter.languageLabel(it),
                                        }), null, null, null, null, 63) :
                                        ListUtils.joinToString(ArrayUtils.toList(new String[] {
                                                TrackFormatter.codecLabel(it),
                                                TrackFormatter.bitrateLabel(it),
                                                TrackFormatter.languageLabel(it),
                                        }), null, null, null, null, 63);
                label = StringUtils.trimWhitespace(label);
                // A null result from trimming becomes "unknown".
                label = label != null ? label : "unknown";
                // The index is the track's position in the list, counted from 0.
                ProfileState mask = new ProfileState(index++, label, 8,
                        TrackFormatter.codecLabel(it));

                // Type 2 tracks carry their size and type 1 tracks their channel count and sample
                // rate. Both take the id as a number, with a missing, non-numeric or negative id
                // giving 0. Type 3 tracks carry neither.
                switch (type) {
                    case 2 -> {
                        mask.videoSize = new ArchiveTriple<>(
                                it.width,
                                it.height,
                                0f);
                        Integer id = it.id == null ? null : kotlin.text.StringsKt.toIntOrNull(it.id);
                        mask.trackId = id != null && id >= 0 ? id : 0;
                    }
                    case 1 -> {
                        mask.audioSpec = new KotlinPair<>(it.channelCount, it.sampleRate);
                        Integer id = it.id == null ? null : kotlin.text.StringsKt.toIntOrNull(it.id);
                        mask.trackId = id != null && id >= 0 ? id : 0;
                    }
                }
                list.add(mask);
            }
        }
        // The off entry added below has index -1, so real tracks keep their indexes from 0.
        List result = ListUtils.copyOfList(list);

        // text tracks get an extra entry that turns subtitles off
        return type != 3 ? result :
                ListUtils.plus((Collection) Collections.singletonList(new ProfileState(
                        -1, BaseApplication.context.getString(R.string.btn_provider_deactivate), 12, null)),
                        (Iterable) result);
    }
    
     public final ChannelQualityLabel getStreamInfo() {
        DashPlayer player = this.player;
        // Without a player every value is null; without a current video or audio format, only the
        // values taken from that format are null.
        Integer bitrate = player != null && player.videoFormat != null ? player.videoFormat.bitrate : null;
        Double frameRate = player != null && player.videoFormat != null ? (double) player.videoFormat.frameRate : null;
        Integer audioSampleRate = player != null && player.audioFormat != null ? player.audioFormat.sampleRate : null;

        Integer videoCount = null;
        if (player != null) {
            // Group indexes 0, 1 and 2 match the renderer indexes for types 2, 1 and 3 in
            // getTracks; a missing group counts as 0 tracks.
            TrackFormat[] group = player.core.trackGroups[0];
            videoCount = group != null ? group.length : 0;
        }
        Integer audioCount = null;
        if (player != null) {
            TrackFormat[] group = player.core.trackGroups[1];
            audioCount = group != null ? group.length : 0;
        }
        Integer textCount = null;
        if (player != null) {
            TrackFormat[] group = player.core.trackGroups[2];
            textCount = group != null ? group.length : 0;
        }
        
        // The size comes from the fields that onVideoSizeChanged updates; audioCount is passed
        // before videoCount.
        return new ChannelQualityLabel(
                new KotlinPair<>(videoWidth, videoHeight),
                bitrate,
                frameRate,
                audioSampleRate,
                audioCount,
                videoCount,
                textCount,
                896);
    }
    
    @Override public final PlayerEngine.State getState() {
        if (player == null) {
            return PlayerEngine.State.Idle;
        }
        int controlState = player.controlState;
        int state;
        // controlState 2 forces state 2, and controlState 3 turns core state 1 into 2. State 2 has
        // no case, so both give Idle. For example, controlState 0 with core state 3 gives
        // Buffering.
        if (controlState != 2) {
            state = player.core.playbackState;
            if (controlState == 3 && state == 1) {
                state = 2;
            }
        } else {
            state = 2;
        }
        switch (state) {
            case 4 -> {
                return PlayerEngine.State.Ready;
            }
            case 3 -> {
                return PlayerEngine.State.Buffering;
            }
            case 5 -> {
                return PlayerEngine.State.Ended;
            }
            default -> {
                return PlayerEngine.State.Idle;
            }
        }
    }
    
    @Override public final void pause() {
        // Only message 4 is sent; play-when-ready is left unchanged, unlike setPaused.
        if (player != null) {
            player.core.loop.handler.sendEmptyMessage(4);
        }
    }
    
    @Override public final void seekTo(long position) {
        DashPlayer current = player;
        if (current != null) {
            PlaybackLoop loop = current.core.loop;
            // The target and counter are set before the message is sent, so getPosition reports
            // the target at once. A position of 5000 ms travels as high half 0 and low half 5000.
            loop.pendingSeekPositionMs = position;
            loop.pendingSeeks.incrementAndGet();
            Handler handler = loop.handler;
            // the 64-bit position travels as two int halves
            handler.obtainMessage(6, (int) (position >>> 32), (int) position).sendToTarget();
        }
    }
    
    @Override public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        DashPlayer current = player;
        if (current != null) {
            // A surface made after prepare is attached here; surfaceDestroyed detaches it.
            current.surface = surfaceHolder.getSurface();
            current.updateSurface(false);
        }
    }
    
    /**
     * Size changes need no action.
     */
    @Override public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }
    
    @Override public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        DashPlayer current = player;
        if (current != null) {
            current.surface = null;
            current.updateSurface(true);
        }
    }
    
    @Override public final boolean isBuffering() {
        DashPlayer current = player;
        // Any existing player whose core is not playing counts as buffering; without a player the
        // answer is false.
        return current != null && !current.core.playing;
    }
    
    @Override public final boolean hasPlayer() {
        return player != null;
    }
    
    @Override public final boolean isCompatible(PlaybackController controller) {
        // This engine reports no controller as compatible.
        return false;
    }
    
    @Override public final void refreshSpeed() {
        DashPlayer current = player;
        if (current != null) {
            // Sets the volume, not the speed, from the "121" preference, with 80 giving 0.8;
            // unlike updateVolume, it applies even while muted.
            current.setVolume(SettingsApplier.getIntPreference("121", 100) / 100f);
        }
    }
     /**
      * Does nothing.
      */
     public final void onPrepared() {
    }
    
    @Override public final void onVisibilityChanged(boolean visible) {
        // After super runs, play-when-ready is set true whatever the visibility value.
        super.onVisibilityChanged(visible);

        DashPlayer current = player;
        if (current != null) {
            current.setPlayWhenReady(true);
        }
    }
}
