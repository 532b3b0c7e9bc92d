package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Builds a configured player and reads or changes its track choices. Track positions are encoded
 * as groupIndex * 100 + trackIndex, so group 2, track 5 is 205.
 */
public final class PlayerFactory {
    public static final class PlayerHandle {
        public final PlayerControls2 player;
        public final DrmAwareTrackSelector trackSelector;
        /**
         * Holds the optional audio processor. It is null unless fallback renderers stayed enabled.
         */
        public final DelayAudioProcessor drmConfig;

        public PlayerHandle(PlayerControls2 player, DrmAwareTrackSelector trackSelector, DelayAudioProcessor drmConfig) {
            this.player = player;
            this.trackSelector = trackSelector;
            this.drmConfig = drmConfig;
        }
    }

    public static final class RendererRef {
        public final DefaultTrackSelector trackParameters;
        public final int rendererIndex;

        public RendererRef(DefaultTrackSelector trackParameters, int rendererIndex) {
            this.trackParameters = trackParameters;
            this.rendererIndex = rendererIndex;
        }
    }

    /**
     * groupIndex holds the renderer index that findSelectedTrack matched, not an index into
     * trackGroup.
     */
    public static final class TrackInfo {
        public final int groupIndex;
        public final TrackGroupArray trackGroup;
        public final MappingTrackSelector.MappedTrackInfo trackInfo;

        public TrackInfo(int groupIndex, TrackGroupArray trackGroup, MappingTrackSelector.MappedTrackInfo trackInfo) {
            this.groupIndex = groupIndex;
            this.trackGroup = trackGroup;
            this.trackInfo = trackInfo;
        }
    }

    /**
     * Each set bit in flags switches an option off. Bit 4 clears direct, 8 clears audioDelay2, 16
     * clears fallback renderers, and 32 swaps the extension list for an empty one. For example, flags 12
     * clears both direct and audioDelay2.
     */
    public static PlayerHandle createPlayer(Context context, Channel channel, boolean isVod, boolean useFallbackRenderers, List extensionRenderers, int flags) {
        boolean direct = (flags & 4) != 0 ? false : isVod;
        boolean audioDelay2 = (flags & 8) != 0 ? false : true;
        boolean useFallbackRenderers2 = (flags & 16) != 0 ? false : useFallbackRenderers;
        List extensionList = (flags & 32) != 0 ? Collections.emptyList() : extensionRenderers;

        // These are process-wide, so every player created here resets them.
        Log.setLogLevel(Log.LOG_LEVEL_OFF);
        Log.setLogStackTraces(false);
        DrmAwareTrackSelector trackSelector = new DrmAwareTrackSelector(context, new AdaptiveTrackSelection.Factory());
        trackSelector.preferredLabels = Collections.emptySet();
        trackSelector.excludedTracks = Collections.emptySet();
        trackSelector.disabledTracks = Collections.emptySet();

        DefaultTrackSelector.Parameters.Builder configBuilder = new DefaultTrackSelector.Parameters.Builder(context);
        configBuilder.setPreferredVideoMimeTypes();
        String[] audioCodecPrefs = PlayerLauncher.getLanguagePreferences(4);
        configBuilder.setPreferredAudioLanguages(Arrays.copyOf(audioCodecPrefs, audioCodecPrefs.length));
        configBuilder.setAllowAudioMixedChannelCountAdaptiveness(true);
        configBuilder.setAllowAudioMixedSampleRateAdaptiveness(true);
        configBuilder.setAllowAudioMixedMimeTypeAdaptiveness(true);
        configBuilder.setAllowVideoMixedDecoderSupportAdaptiveness(true);
        configBuilder.setExceedAudioConstraintsIfNecessary(true);
        configBuilder.setAllowVideoMixedMimeTypeAdaptiveness(true);
        configBuilder.setExceedRendererCapabilitiesIfNecessary(true);
        configBuilder.setAllowMultipleAdaptiveSelections(true);

        // A mode of -1 turns subtitles off outright. Any other value only sets the preferred text
        // languages.
        if ((int) (long) Prefs.subtitleMode.read(true) == -1) {
            configBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
        } else {
            String[] textLanguagePrefs = PlayerLauncher.getLanguagePreferences(2);
            configBuilder.setPreferredTextLanguages(Arrays.copyOf(textLanguagePrefs, textLanguagePrefs.length));
        }

        // -1 forces the lowest bitrate and 1 the highest. Any other value sets neither flag.
        int audioLangMode = (int) (long) Prefs.bitrateMode.read(true);
        if (audioLangMode != -1) {
            if (audioLangMode == 1) {
                configBuilder.setForceHighestSupportedBitrate(true);
            }
        } else {
            configBuilder.setForceLowestBitrate(true);
        }

        Integer soundOverride = null;
        if (channel != null) {
            ChannelData channelConfig = channel.getCachedInfo();
            if (channelConfig != null) {
                Integer value = (Integer)channelConfig.textValues.get("tun");
                // A missing "tun" entry becomes 0, not null. The loop below skips 0, so the global
                // value still decides.
                soundOverride = value != null ? value.intValue() : 0;
            }
        }

        // 0 is mapped to null so filterNotNull drops it.
        Integer globalSound = (int) (long) Prefs.tunnelingMode.read(true);
        if (globalSound == 0) {
            globalSound = null;
        }

        // The channel setting wins over the global one; 0 means "not set".
        ArrayList soundPrefs = (ArrayList) ArrayUtils.filterNotNull(new Integer[]{soundOverride, globalSound});
        // The first value that is 1 or -1 decides: 1 turns tunneling on and -1 turns it off. If
        // neither list entry qualifies, the builder's default stays. For example, channel 0 with
        // global -1 gives tunneling off.
        Iterator<Integer> iter = soundPrefs.iterator();
        while (iter.hasNext()) {
            int pref = iter.next().intValue();
            if (pref == 1 || pref == -1) {
                configBuilder.setTunnelingEnabled(pref == 1);
                break;
            }
        }

        trackSelector.setParameters(configBuilder);

        DelayAudioProcessor audioProcessor = null;
        // The processor starts with empty buffers and no input format. Without fallback renderers
        // it stays null, and that null is returned in the handle.
        if (useFallbackRenderers2) {
            DelayAudioProcessor processor = new DelayAudioProcessor();
            processor.reset();
            audioProcessor = processor;
        }

        int rendererMode;
        // Mode 2 (extension decoders preferred) applies when playback is direct or the
        // software-audio preference is on. Otherwise only a channel whose "soundSoft" is TRUE
        // gets 2. A null or absent value gives 1.
        if (!direct && !Prefs.softwareAudio.isEnabled(true)) {
            int softAudio = 1;
            if (channel != null) {
                ChannelData channelConfig = channel.getCachedInfo();
                if (channelConfig != null) {
                    softAudio = Objects2.areEqual((Boolean)channelConfig.values.get("soundSoft"), Boolean.TRUE) ? 2 : 1;
                }
            }
            rendererMode = softAudio;
        } else {
            rendererMode = 2;
        }
        // The audio delay processor, when there is one, runs in the audio output of the player,
        // followed by the caller's extension processors (the radio's gain and sample tap).
        final List<AudioProcessor> processors = new ArrayList<>();
        if (audioProcessor != null) {
            processors.add(audioProcessor);
        }
        processors.addAll((List<AudioProcessor>) extensionList);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context) {
            @Override
            protected AudioSink buildAudioSink(Context ctx, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
                if (processors.isEmpty()) {
                    return super.buildAudioSink(ctx, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload);
                }
                return new DefaultAudioSink.Builder()
                        .setAudioCapabilities(AudioCapabilities.getCapabilities(ctx))
                        .setAudioProcessors(processors.toArray(new AudioProcessor[0]))
                        .setEnableFloatOutput(enableFloatOutput)
                        .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                        .build();
            }
        }
                .setExtensionRendererMode(rendererMode)
                .setEnableDecoderFallback(true);

        // Clamping to 0..4 means both tables need at least five entries. Both lookups use the same
        // clamped index. maxBufferMs is passed as both the min and the max buffer; the builder
        // checks that it is at least bufferMs and that bufferMs is at least 0.
        int maxBufferMs = VideoResolutions.BITRATE_TABLE[MathUtils.clamp(VideoResolutions.getPreferredHeight(channel == null), 0, 4)];
        int bufferMs = VideoResolutions.EMPTY_INTS[MathUtils.clamp(VideoResolutions.getPreferredHeight(channel == null), 0, 4)];
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(maxBufferMs, maxBufferMs, bufferMs, bufferMs)
                .build();

        // Every network type's initial estimate is 2147483647 (Integer.MAX_VALUE), so playback
        // starts at the best quality until the meter has measured.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(2147483647L)
                .build();

        PlayerControls2.Builder playerBuilder = new PlayerControls2.Builder(context, renderersFactory);
        // Every assignment is guarded by buildCalled. The flag is set before construction, so this
        // builder cannot configure a second player.
        com.google.android.exoplayer2.util.Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.trackSelector = trackSelector;
        com.google.android.exoplayer2.util.Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.renderSink = loadControl;
        com.google.android.exoplayer2.util.Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.bandwidthEstimator = bandwidthMeter;
        com.google.android.exoplayer2.util.Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        PlayerControls2 player = new PlayerControls2(playerBuilder);

        // Seeks may land up to 3 s before or after the target, on a key frame.
        player.impl.setSeekParameters(new SeekParameters(3000000L, 3000000L));

        // Assigned only after the player exists.
        trackSelector.player = player;

        if (channel != null) {
            String vtStr = channel.getAttribute("vt");
            if (vtStr != null) {
                // Parsed in base 10 and stored one lower, so "3" becomes 2. An unparsable value
                // leaves overrideIndex untouched.
                Number vtNum = NumberParser.parseOrNull(10, vtStr);
                if (vtNum != null) {
                    trackSelector.overrideIndex = vtNum.intValue() - 1;
                }
            }
        }

        SynchronizedLazyImpl lazy = MediaSourceFactory.lazyCache;
        // Each created player bumps retryCount and resets fallbackSpeed to 0.
        MediaSourceFactory.stateCode++;
        MediaSourceFactory.defaultRate = 0.0;
        return new PlayerHandle(player, trackSelector, audioProcessor);
    }

    /**
     * Returns an empty list when no renderer of trackType has tracks. The third and fourth
     * ProfileState arguments are the format's language and label. Ids stay distinct only while a
     * group holds fewer than 100 tracks.
     */
    public static List listTracks(PlayerControls2 player, DefaultTrackSelector trackParameters, int trackType) {
        TrackInfo trackInfo = findSelectedTrack(player, trackParameters, trackType);
        if (trackInfo == null) {
            return Collections.emptyList();
        }

        TrackGroupArray tracks = trackInfo.trackGroup;
        Context context = BaseApplication.context;
        com.google.android.exoplayer2.ui.DefaultTrackNameProvider labelFormatter = new com.google.android.exoplayer2.ui.DefaultTrackNameProvider(context.getResources());
        ArrayList result = new ArrayList();
        int groupCount = tracks.length;
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            TrackGroup group = tracks.get(groupIndex);
            int trackCount = group.length;
            if (trackCount != 0) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ExoFormat format = PlayerControls2.toExoFormat(group.getFormat(trackIndex));
                    int bitrate = format.bitrate;
                    String label = labelFormatter.getTrackName(group.getFormat(trackIndex));
                    String mimeType = format.language;
                    String sampleMimeType = format.label;
                    ProfileState state = new ProfileState(label, groupIndex * 100 + trackIndex, mimeType, sampleMimeType);
                    // Audio adds spec, bitrate and support, where support is true only when the
                    // device handles the format. Video adds size and bitrate. Other types carry
                    // only the label fields. Negative bitrates are reported as 0.
                    if (trackType != C.TRACK_TYPE_AUDIO) {
                        if (trackType == C.TRACK_TYPE_VIDEO) {
                            state.videoSize = new ArchiveTriple(format.width, format.height, format.frameRate);
                            state.bitrate = bitrate < 0 ? 0 : bitrate;
                        }
                    } else {
                        state.audioSpec = new KotlinPair(format.channelCount, format.sampleRate);
                        state.bitrate = bitrate < 0 ? 0 : bitrate;
                        state.supported = trackInfo.trackInfo.getTrackSupport(trackInfo.groupIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED;
                    }

                    result.add(state);
                }
            }
        }

        return result;
    }

    /**
     * Existing overrides for the renderer are cleared first. A null position disables the renderer
     * only for text tracks. Otherwise the position is decoded, so 205 selects group 2, track 5.
     */
    public static void setTrackOverride(PlayerControls2 player, DefaultTrackSelector trackParameters, int trackType, Integer overridePosition) {
        TrackInfo trackInfo = findSelectedTrack(player, trackParameters, trackType);
        if (trackInfo == null || trackParameters == null) {
            return;
        }

        int rendererIndex = trackInfo.groupIndex;
        DefaultTrackSelector.Parameters.Builder builder = trackParameters.getParameters().buildUpon();
        builder.clearSelectionOverrides(rendererIndex);
        if (overridePosition == null) {
            builder.setRendererDisabled(rendererIndex, trackType == C.TRACK_TYPE_TEXT);
        } else {
            builder.setRendererDisabled(rendererIndex, false);
            builder.setSelectionOverride(rendererIndex, trackInfo.trackGroup,
                    new DefaultTrackSelector.SelectionOverride(overridePosition.intValue() / 100, overridePosition.intValue() % 100));
        }

        trackParameters.setParameters(builder);
    }

    /**
     * Returns null when the renderer is disabled. An override takes precedence over the player's
     * live selection; an override with no track indices yields group * 100 + 0.
     */
    public static Integer getTrackPosition(PlayerControls2 player, DefaultTrackSelector trackParameters, int trackType) {
        TrackInfo trackInfo = findSelectedTrack(player, trackParameters, trackType);
        if (trackInfo == null) {
            return null;
        }

        TrackGroupArray tracks = trackInfo.trackGroup;
        int rendererIndex = trackInfo.groupIndex;

        DefaultTrackSelector.Parameters parameters = trackParameters.getParameters();
        if (parameters.getRendererDisabled(rendererIndex)) {
            return null;
        }

        DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(rendererIndex, tracks);
        if (override != null) {
            return override.groupIndex * 100 + (override.tracks.length != 0 ? override.tracks[0] : 0);
        }

        if (player == null) {
            return null;
        }

        TrackSelection renderer = player.impl.getCurrentTrackSelections().get(rendererIndex);
        if (renderer == null) {
            return null;
        }

        int selectedGroupIndex = tracks.indexOf(renderer.getTrackGroup());
        if (selectedGroupIndex < 0) {
            return null;
        }

        // An adaptive selection reports the track it plays now. Any other selection reports its
        // first track in the group.
        int selectedTrackIndex = renderer instanceof ExoTrackSelection
                ? ((ExoTrackSelection) renderer).getSelectedIndexInTrackGroup()
                : renderer.getIndexInTrackGroup(0);
        return selectedGroupIndex * 100 + selectedTrackIndex;
    }

    /**
     * Returns the first renderer with non-empty groups whose type matches. Later renderers of the
     * same type are never returned. With a null player the result is always null.
     */
    public static TrackInfo findSelectedTrack(PlayerControls2 player, DefaultTrackSelector trackParameters, int trackType) {
        if (trackParameters == null) {
            return null;
        }

        MappingTrackSelector.MappedTrackInfo trackInfo = trackParameters.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return null;
        }

        int rendererCount = trackInfo.getRendererCount();
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            TrackGroupArray trackGroup = trackInfo.getTrackGroups(rendererIndex);
            if (trackGroup.length != 0 && player != null && player.getRendererType(rendererIndex) == trackType) {
                return new TrackInfo(rendererIndex, trackGroup, trackInfo);
            }
        }

        return null;
    }

    public static class PlaybackErrorListener implements Player.Listener {
        /**
         * Called with the failure's cause, or the failure itself when it has none.
         */
        public void handleError(Exception exception, Throwable cause) {
            TaskUtils.logError(exception, null);
        }

        /**
         * Returning false means renderer errors are never dropped unless overridden.
         */
        public boolean isIgnorableError(ExoPlaybackException playerError) {
            return false;
        }

        /** The player's state or its play-when-ready changed; the players override it to follow. */
        public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
            // Nothing to follow for a listener that only handles errors.
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                onPlayerStateChanged(player.getPlaybackState(), player.getPlayWhenReady());
            }
        }

        /**
         * Ignorable renderer errors are dropped first. Source, renderer and unexpected errors are
         * unwrapped to their cause; other errors are handed on as they are.
         */
        @Override
        public final void onPlayerError(PlaybackException playbackError) {
            Exception exception = playbackError;
            if (playbackError instanceof ExoPlaybackException) {
                ExoPlaybackException error = (ExoPlaybackException) playbackError;
                if (error.type == ExoPlaybackException.TYPE_RENDERER && isIgnorableError(error)) {
                    return;
                }
                Throwable cause = error.getCause();
                if (error.type != ExoPlaybackException.TYPE_REMOTE && cause instanceof Exception) {
                    exception = (Exception) cause;
                }
            }
            handleError(exception, exception.getCause());
        }
    }
}
