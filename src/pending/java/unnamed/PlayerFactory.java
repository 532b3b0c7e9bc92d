package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
        public final ConfigurableTrackSelector trackParameters;
        public final int rendererIndex;

        public RendererRef(ConfigurableTrackSelector trackParameters, int rendererIndex) {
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
        public final PackedItems trackGroup;
        public final vp2.a trackInfo;

        public TrackInfo(int groupIndex, PackedItems trackGroup, vp2.a trackInfo) {
            this.groupIndex = groupIndex;
            this.trackGroup = trackGroup;
            this.trackInfo = trackInfo;
        }
    }

    /**
     * Each set bit in flags switches an option off. Bit 4 clears direct, 8 clears audioDelay2, 16
     * clears fallback renderers, and 32 swaps the extension list for am1.a. For example, flags 12
     * clears both direct and audioDelay2.
     */
    public static PlayerHandle createPlayer(Context context, Channel channel, boolean isVod, boolean useFallbackRenderers, List extensionRenderers, int flags) {
        boolean direct = (flags & 4) != 0 ? false : isVod;
        boolean audioDelay2 = (flags & 8) != 0 ? false : true;
        boolean useFallbackRenderers2 = (flags & 16) != 0 ? false : useFallbackRenderers;
        List extensionList = (flags & 32) != 0 ? am1.a : extensionRenderers;

        // These are process-wide statics, so every player created here resets them.
        Log3.logLevel = Integer.MAX_VALUE;
        Log3.logStackTraces = false;
        AdaptiveSelection.Factory factory = new AdaptiveSelection.Factory();
        DrmAwareTrackSelector trackSelector = new DrmAwareTrackSelector(context, factory);
        EmptyValueSet emptySet = EmptyValueSet.instance;
        trackSelector.preferredLabels = emptySet;
        trackSelector.excludedTracks = emptySet;
        trackSelector.disabledTracks = emptySet;

        ConfigurableTrackSelector.SettingsBuilder configBuilder = new ConfigurableTrackSelector.SettingsBuilder(context);
        configBuilder.setPreferredMimeTypes(new String[0]);
        Semaphore launcherLock = PlayerLauncher.lock;
        String[] audioCodecPrefs = PlayerLauncher.getLanguagePreferences(4);
        configBuilder.setPreferredAudioLanguages(Arrays.copyOf(audioCodecPrefs, audioCodecPrefs.length));
        configBuilder.allowAudioMixedChannelCounts = true;
        configBuilder.allowAudioMixedSampleRates = true;
        configBuilder.allowAudioMixedMimeTypes = true;
        configBuilder.allowVideoMixedDecoderSupport = true;
        configBuilder.exceedAudioConstraints = true;
        configBuilder.allowVideoMixedMimeTypes = true;
        configBuilder.exceedRendererCapabilities = true;
        configBuilder.allowMultipleAdaptiveSelections = true;

        // A mode of -1 disables index 3 outright. Any other value only sets the preferred text
        // languages.
        if ((int) Prefs.subtitleMode.read(true) == -1) {
            configBuilder.setDisabled(3, true);
        } else {
            String[] textLanguagePrefs = PlayerLauncher.getLanguagePreferences(2);
            String[] prefsCopy = Arrays.copyOf(textLanguagePrefs, textLanguagePrefs.length);
            ImmutableList2.Empty languageList = ImmutableList2.EMPTY;
            ImmutableList2.Builder builder = new ImmutableList2.Builder();
            for (int langIndex = 0; langIndex < prefsCopy.length; langIndex++) {
                String lang = prefsCopy[langIndex];
                // Throws NullPointerException on a null entry before normalizing.
                lang.getClass();
                String normalizedLang = ListenerIds.normalizeLanguage(lang);
                builder.add3(normalizedLang);
            }
            configBuilder.preferredTextLanguages = builder.build();
        }

        // -1 forces the lowest bitrate and 1 the highest. Any other value sets neither flag.
        int audioLangMode = (int)Prefs.bitrateMode.read(true);
        if (audioLangMode != -1) {
            if (audioLangMode == 1) {
                configBuilder.forceHighestBitrate = true;
            }
        } else {
            configBuilder.forceLowestBitrate = true;
        }

        Integer soundOverride = null;
        if (channel != null) {
            ChannelConfig channelConfig = channel.getCachedInfo();
            if (channelConfig != null) {
                Integer value = (Integer)channelConfig.textValues.get("tun");
                // A missing "tun" entry becomes 0, not null. The loop below skips 0, so the global
                // value still decides.
                soundOverride = value != null ? value.intValue() : 0;
            }
        }

        // 0 is mapped to null so filterNotNull drops it.
        Integer globalSound = (int)Prefs.tunnelingMode.read(true);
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
                configBuilder.tunneling = pref == 1;
                break;
            }
        }

        trackSelector.setSettings(new ConfigurableTrackSelector.Settings(configBuilder));

        DelayAudioProcessor audioProcessor = null;
        // The processor starts with empty buffers and no input format. Without fallback renderers
        // it stays null, and that null is returned in the handle.
        if (useFallbackRenderers2) {
            DelayAudioProcessor processor = new DelayAudioProcessor();
            processor.inputFormat = AudioProcessing.StreamFormat.NOT_SET;
            processor.buffer = new byte[0];
            processor.outputBuffer = processor.scratchBuffer = AudioProcessing.EMPTY_BUFFER;
            audioProcessor = processor;
        }

        RendererSetup renderersFactory = new RendererSetup(context, audioDelay2, audioProcessor, extensionList);

        int rendererMode;
        // Mode 2 applies when playback is direct or the software-audio preference is on. Otherwise
        // only a channel whose "soundSoft" is TRUE gets 2. A null or absent value gives 1.
        if (!direct && !Prefs.softwareAudio.isEnabled(true)) {
            int softAudio = 1;
            if (channel != null) {
                ChannelConfig channelConfig = channel.getCachedInfo();
                if (channelConfig != null) {
                    softAudio = Objects2.areEqual((Boolean)channelConfig.values.get("soundSoft"), Boolean.TRUE) ? 2 : 1;
                }
            }
            rendererMode = softAudio;
        } else {
            rendererMode = 2;
        }
        renderersFactory.extensionMode = rendererMode;
        renderersFactory.decoderFallback = true;

        BufferAllocator allocator = new BufferAllocator();

        int[] resolutionTable = VideoResolutions.BITRATE_TABLE;
        // Clamping to 0..4 means both tables need at least five entries. Both lookups use the same
        // clamped index.
        int maxBufferMs = VideoResolutions.BITRATE_TABLE[MathUtils.clamp(VideoResolutions.getPreferredHeight(channel == null), 0, 4)];
        int bufferMs = VideoResolutions.EMPTY_INTS[MathUtils.clamp(VideoResolutions.getPreferredHeight(channel == null), 0, 4)];
        // These checks run before construction: bufferMs must be at least 0 and maxBufferMs at
        // least bufferMs. maxBufferMs is passed as both the min and the max buffer.
        BufferingControl.requireAtLeast(bufferMs, "bufferForPlaybackMs", 0, "0");
        BufferingControl.requireAtLeast(bufferMs, "bufferForPlaybackAfterRebufferMs", 0, "0");
        BufferingControl.requireAtLeast(maxBufferMs, "minBufferMs", bufferMs, "bufferForPlaybackMs");
        BufferingControl.requireAtLeast(maxBufferMs, "minBufferMs", bufferMs, "bufferForPlaybackAfterRebufferMs");
        BufferingControl.requireAtLeast(maxBufferMs, "maxBufferMs", maxBufferMs, "minBufferMs");

        // With audioDelay2 on, the shared targetBuffer value is used. Otherwise the target is
        // computed.
        BufferingControl loadControl = new BufferingControl(allocator, maxBufferMs, maxBufferMs, bufferMs, bufferMs, audioDelay2 ? ((Number)LoadControls.targetBuffer.getValue()).intValue() : (int)LoadControls.computeTargetBuffer());

        RenderSink renderSink = audioDelay2
            ? new LoadControls.Standard(loadControl)
            : new LoadControls.Bounded(loadControl, maxBufferMs);

        BandwidthEstimator.Builder sourceFactoryBuilder = new BandwidthEstimator.Builder(context);
        HashMap repsFactories = sourceFactoryBuilder.initialEstimates;
        // Each existing type's initial estimate becomes 2147483647 (Integer.MAX_VALUE). Putting
        // onto an existing key is not a structural change to a HashMap, so this does not throw
        // ConcurrentModificationException during iteration.
        Iterator keys = repsFactories.keySet().iterator();
        while (keys.hasNext()) {
            Integer type = (Integer)keys.next();
            repsFactories.put(type, 2147483647L);
        }
        BandwidthEstimator sourceFactory = new BandwidthEstimator(sourceFactoryBuilder.context, sourceFactoryBuilder.initialEstimates, sourceFactoryBuilder.windowWeight, sourceFactoryBuilder.clock, sourceFactoryBuilder.resetOnNetworkChange);

        PlayerControls2.Builder playerBuilder = new PlayerControls2.Builder(context, renderersFactory);
        // Every assignment is guarded by buildCalled. The flag is set before construction, so this
        // builder cannot configure a second player.
        GeneralUtils.requireTrue(!playerBuilder.buildCalled);
        playerBuilder.trackSelector = trackSelector;
        GeneralUtils.requireTrue(!playerBuilder.buildCalled);
        playerBuilder.renderSink = renderSink;
        GeneralUtils.requireTrue(!playerBuilder.buildCalled);
        playerBuilder.bandwidthEstimator = sourceFactory;
        GeneralUtils.requireTrue(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        PlayerControls2 player = new PlayerControls2(playerBuilder);

        SeekTolerance audioAttrs = new SeekTolerance(3000000L, 3000000L);
        // Checked before touching core. Message 5 is posted only when the tolerance actually
        // changes.
        player.checkThread();
        PlayerCore playerImpl = player.core;
        if (!playerImpl.seekTolerance.equals(audioAttrs)) {
            playerImpl.seekTolerance = audioAttrs;
            playerImpl.internalPlayer.handler.obtainMessage(5, audioAttrs).sendToTarget();
        }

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

        LazyValue2 lazy = MediaSourceFactory.lazyCache;
        // Each created player bumps retryCount and resets fallbackSpeed to 0.
        MediaSourceFactory.retryCount++;
        MediaSourceFactory.fallbackSpeed = 0.0;
        return new PlayerHandle(player, trackSelector, audioProcessor);
    }

    /**
     * Returns am1.a when no renderer of trackType has tracks. The third and fourth ProfileState
     * arguments are the format's language and label. Ids stay distinct only while a group holds
     * fewer than 100 tracks.
     */
    public static List listTracks(PlayerControls2 player, ConfigurableTrackSelector trackParameters, int trackType) {
        TrackInfo trackInfo = findSelectedTrack(player, trackParameters, trackType);
        if (trackInfo == null) {
            return am1.a;
        }

        PackedItems tracks = trackInfo.trackGroup;
        Context context = BaseApplication.context;
        TrackLabelFormatter labelFormatter = new TrackLabelFormatter(context.getResources());
        ArrayList result = new ArrayList();
        int groupCount = tracks.length;
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            xt4 group = tracks.groups[groupIndex];
            int trackCount = group.a;
            if (trackCount != 0) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    Format3 format = group.b[trackIndex];
                    int bitrate = format.bitrate;
                    String label = labelFormatter.describe(format);
                    String mimeType = format.language;
                    String sampleMimeType = format.label;
                    ProfileState state = new ProfileState(label, groupIndex * 100 + trackIndex, mimeType, sampleMimeType);
                    // Type 1 adds audio spec, bitrate and support, where support is true only when
                    // the capability check returns 4. Type 2 adds video size and bitrate. Other
                    // types carry only the label fields. Negative bitrates are reported as 0.
                    if (trackType != 1) {
                        if (trackType == 2) {
                            state.videoSize = new ArchiveTriple(format.width, format.height, format.frameRate);
                            state.bitrate = bitrate < 0 ? 0 : bitrate;
                        }
                    } else {
                        state.audioSpec = new Pair2(format.channelCount, format.sampleRate);
                        state.bitrate = bitrate < 0 ? 0 : bitrate;
                        state.supported = trackInfo.trackInfo.a(trackInfo.groupIndex, groupIndex, trackIndex) != 4 ? false : true;
                    }

                    result.add(state);
                }
            }
        }

        return result;
    }

    /**
     * Existing overrides for the renderer are cleared first. A null position disables the renderer
     * only for trackType 3. Otherwise the position is decoded, so 205 selects group 2, track 5.
     */
    public static void setTrackOverride(PlayerControls2 player, ConfigurableTrackSelector trackParameters, int trackType, Integer overridePosition) {
        TrackInfo trackInfo = findSelectedTrack(player, trackParameters, trackType);
        if (trackInfo == null) {
            return;
        }

        int rendererIndex = trackInfo.groupIndex;
        if (trackParameters == null) {
            return;
        }

        ConfigurableTrackSelector.Settings currentParameters = trackParameters.getSettings();
        if (currentParameters == null) {
            return;
        }

        ConfigurableTrackSelector.SettingsBuilder builder = new ConfigurableTrackSelector.SettingsBuilder(currentParameters);
        builder.clearOverrides(rendererIndex);
        if (overridePosition == null) {
            builder.setDisabled(rendererIndex, trackType == 3);
        } else {
            builder.setDisabled(rendererIndex, false);
            builder.setOverride(rendererIndex, trackInfo.trackGroup, new ConfigurableTrackSelector.TrackOverride(overridePosition.intValue() / 100, overridePosition.intValue() % 100));
        }

        trackParameters.setSettings(new ConfigurableTrackSelector.Settings(builder));
    }

    /**
     * Returns null when the renderer is disabled. An override takes precedence over the player's
     * live selection; an override with no track indices yields group * 100 + 0.
     */
    public static Integer getTrackPosition(PlayerControls2 player, DrmAwareTrackSelector trackParameters, int trackType) {
        TrackInfo trackInfo = findSelectedTrack(player, trackParameters, trackType);
        if (trackInfo == null) {
            return null;
        }

        PackedItems tracks = trackInfo.trackGroup;
        int rendererIndex = trackInfo.groupIndex;

        ConfigurableTrackSelector.Settings parameters = trackParameters.getSettings();
        if (parameters == null || parameters.disabledRenderers.get(rendererIndex)) {
            return null;
        }

        ConfigurableTrackSelector.TrackOverride override = parameters.getOverride(rendererIndex, tracks);
        if (override != null) {
            return override.groupIndex * 100 + (override.trackIndices.length != 0 ? Integer.valueOf(override.trackIndices[0]) : 0);
        }

        if (player == null) {
            return null;
        }

        TrackChoice renderer = player.getCurrentSelections().items[rendererIndex];
        if (renderer == null) {
            return null;
        }

        int selectedGroupIndex = tracks.indexOf(renderer.getGroup());
        Integer selectedGroupIndexResult = selectedGroupIndex < 0 ? null : Integer.valueOf(selectedGroupIndex);
        if (selectedGroupIndexResult == null) {
            return null;
        }

        int selectedGroupIndexValue = selectedGroupIndexResult.intValue();
        SwitchableChoice audioRenderer = renderer instanceof SwitchableChoice ? (SwitchableChoice) renderer : null;
        // A switchable selection reports its current index. Any other selection reports its first
        // track in the group.
        int selectedTrackIndex = audioRenderer != null ? audioRenderer.getSelectedIndex() : renderer.getIndexInGroup(0);
        return selectedGroupIndexValue * 100 + selectedTrackIndex;
    }

    /**
     * Returns the first renderer with non-empty groups whose type matches. Later renderers of the
     * same type are never returned. With a null player the result is always null.
     */
    public static TrackInfo findSelectedTrack(PlayerControls2 player, ConfigurableTrackSelector trackParameters, int trackType) {
        if (trackParameters == null) {
            return null;
        }

        vp2.a trackInfo = trackParameters.mappedInfo;
        if (trackInfo == null) {
            return null;
        }

        int rendererCount = trackInfo.a;
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            PackedItems trackGroup = trackInfo.c[rendererIndex];
            if (trackGroup.length != 0 && player != null && player.getRendererType(rendererIndex) == trackType) {
                return new TrackInfo(rendererIndex, trackGroup, trackInfo);
            }
        }

        return null;
    }

    public static class PlaybackErrorListener implements pd3.b {
        /**
         * This base version throws NullPointerException, so it only works when overridden.
         */
        public void handleError(Exception exception, Throwable cause) {
            throw null;
        }

        /**
         * Returning false means type-1 errors are never dropped unless overridden.
         */
        public boolean isIgnorableError(PlayerFailure playerError) {
            return false;
        }

        /**
         * Ignorable type-1 errors are dropped first. Types 0, 1 and 2 are unwrapped to their
         * cause, cast to IOException, Exception and RuntimeException respectively. Any other type
         * returns unhandled. A null cause throws at getClass(), and a mismatched cause throws
         * ClassCastException.
         */
        @Override
        public final void C(PlayerError playbackError) {
            Exception exception = playbackError;
            if (playbackError instanceof PlayerFailure) {
                PlayerFailure error = (PlayerFailure)playbackError;
                if (error.type == 1 && isIgnorableError(error)) {
                    return;
                }
            }

            if (!(playbackError instanceof PlayerFailure)) {
                exception = playbackError;
            } else {
                PlayerFailure error = (PlayerFailure)playbackError;
                int errorType = error.type;
                if (errorType != 0) {
                    if (errorType != 1) {
                        if (errorType == 2) {
                            GeneralUtils.requireTrue(errorType == 2);
                            Throwable cause = error.getCause();
                            cause.getClass();
                            exception = (RuntimeException)cause;
                        } else {
                            return;
                        }
                    } else {
                        GeneralUtils.requireTrue(errorType == 1);
                        Throwable cause = error.getCause();
                        cause.getClass();
                        exception = (Exception)cause;
                    }
                } else {
                    GeneralUtils.requireTrue(errorType == 0);
                    Throwable cause = error.getCause();
                    cause.getClass();
                    exception = (IOException)cause;
                }
            }

            handleError(exception, exception.getCause());
        }
    }
}
