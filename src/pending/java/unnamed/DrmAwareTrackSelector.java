package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public final class DrmAwareTrackSelector extends TrackSelectorBase {
    public volatile Set<String> preferredLabels;
    public volatile Set<Integer> disabledTracks;
    public volatile Set<Integer> excludedTracks;
    public Integer overrideIndex;
    public PlayerControls2 mappedTrackInfo;

    public DrmAwareTrackSelector(Context context, SelectorOptions options) {
        super(context, options);
    }

    @Override
    public final TrackSelection.Definition selectDefinition(TrackGroupArray groups,
                                                            int[][] formatSupport,
                                                            int rendererIndex,
                                                            SelectionContext context) throws SelectionException {
        SharedState state = MediaSourceFactory.state;
        int[][] filteredSupport = TrackFilterUtil.applyExclusions(groups, formatSupport,
                MediaSourceFactory.keyIds,
                MediaSourceFactory.pendingTags);
        if (filteredSupport != formatSupport) {
            SharedState current = SelectorState.current;
        }

        TrackSelection.Definition result = super.selectDefinition(groups, filteredSupport, rendererIndex, context);
        if (result == null) return null;

        if (result.group.length <= 1) return result;

        Integer requested = overrideIndex;

        if (!preferredLabels.isEmpty() || !disabledTracks.isEmpty()) {
            List<Integer> filtered = new ArrayList<>();
            for (int j : result.tracks) {
                Format videoFormat = result.group.formats[j];
                String label = StringConcat.join(videoFormat.width, videoFormat.height, "").toLowerCase(Locale.ROOT);
                boolean isLabelPreferred = preferredLabels.contains(label);
                boolean isExcludedByIndex = disabledTracks.contains(j + 1);
                if (!isLabelPreferred && !isExcludedByIndex) {
                    filtered.add(j);
                }
            }
            int[] passing = CollectionUtil.toIntArray(filtered);
            if (passing.length != 0) {
                if (requested != null && ArrayUtil.contains(requested.intValue(), passing)) {
                    return new TrackSelection.Definition(result.group, new int[]{requested.intValue()}, 0);
                }
                return new TrackSelection.Definition(result.group, Arrays.copyOf(passing, passing.length), 0);
            }
        }

        if (requested != null && requested.intValue() >= 0
                && requested.intValue() < result.tracks.length) {
            return new TrackSelection.Definition(result.group, new int[]{result.tracks[requested.intValue()]}, 0);
        }

        return result;
    }

    @Override
    public final Pair<TrackSelection.Definition, SelectionInfo> selectPair(TrackGroupArray groups,
                                                                           int[][] formatSupport,
                                                                           int rendererIndex,
                                                                           SelectionContext context,
                                                                           boolean shouldCache) throws SelectionException {
        SharedState state = MediaSourceFactory.state;
        int[][] filteredSupport = TrackFilterUtil.applyExclusions(groups, formatSupport,
                MediaSourceFactory.keyIds,
                MediaSourceFactory.pendingTags);
        if (filteredSupport != formatSupport) {
            SharedState current = SelectorState.current;
        }

        Pair<TrackSelection.Definition, SelectionInfo> pair = super.selectPair(groups, filteredSupport, rendererIndex, context, shouldCache);
        if (pair == null) return null;

        if (excludedTracks.isEmpty()) return pair;

        TrackSelection.Definition definition = pair.first;

        int trackIndex = 0;
        int absoluteIndex = -1;
        for (int groupIndex = 0; groupIndex < groups.size; groupIndex++) {
            TrackGroup group = groups.items[groupIndex];
            if (group.equals(definition.group)) {
                absoluteIndex = trackIndex + definition.tracks[0] + 1;
                break;
            }
            trackIndex += group.length;
        }

        if (!excludedTracks.contains(absoluteIndex)) return pair;

        Pair<TrackSelection.Definition, SelectionInfo> fallback = null;
        Pair<TrackSelection.Definition, SelectionInfo> lowProfile = null;
        int currentAbsolute = 0;

        for (int groupIndex = 0; groupIndex < groups.size; groupIndex++) {
            TrackGroup group = groups.items[groupIndex];
            int trackCount = group.length;
            for (int trackInGroup = 0; trackInGroup < trackCount; trackInGroup++) {
                currentAbsolute++;
                if (excludedTracks.contains(currentAbsolute)) continue;
                Format format = group.formats[trackInGroup];
                TrackSelection.Definition candidateDefinition = new TrackSelection.Definition(group, new int[]{trackInGroup}, 0);
                Pair<TrackSelection.Definition, SelectionInfo> candidate = new Pair<>(candidateDefinition, pair.second);
                if (fallback == null) fallback = candidate;
                if (lowProfile == null && format.level <= 2) lowProfile = candidate;
            }
        }

        if (lowProfile != null) return lowProfile;
        if (fallback != null) return fallback;

        return pair;
    }

    @Override
    public final void resetState(SelectionContext context) {
        super.resetState(context);

        this.overrideIndex = null;
        PlayerControls2 controls = this.mappedTrackInfo;
        if (controls == null) return;

        controls.refresh();
        int videoRendererIndex = -1;
        int rendererCount = controls.info.renderers.length;
        for (int i = 0; i < rendererCount; i++) {
            if (controls.getRendererType(i) == 2) {
                videoRendererIndex = i;
                break;
            }
        }
        if (videoRendererIndex < 0) return;

        MappedTrackInfo trackInfo = this.currentTrackInfo;
        if (trackInfo == null) return;

        TrackGroupArray groups = trackInfo.groups[videoRendererIndex];
        TrackChoice userChoice = context.choose(videoRendererIndex, groups);
        if (userChoice == null) return;

        if (userChoice.tracks == null) return;

        if (userChoice.tracks.length == 1) {
            this.overrideIndex = Integer.valueOf(userChoice.tracks[0]);
        } else {
            this.overrideIndex = null;
        }
    }

    // Excludes the format that failed with a missing DRM key and restarts playback when another track can play.
    public final boolean recoverFromKeyError(SelectionException error, boolean commitPreferences) {
        Throwable current = error;
        int depth = 0;
        boolean keyMissing = false;
        while (current != null && depth < 8) {
            depth++;
            if (current instanceof DecryptionException) {
                String msg = ((DecryptionException) current).getMessage();
                if (msg != null && StringUtils.contains(msg, "no key found", false)) {
                    keyMissing = true;
                    break;
                }
            } else if (current instanceof MediaCodec.CryptoException) {
                if (((MediaCodec.CryptoException) current).getErrorCode() == 1) {
                    keyMissing = true;
                    break;
                }
            }
            current = current.getCause();
        }
        if (!keyMissing) return false;

        PlayerControls2 controls = this.mappedTrackInfo;
        if (controls == null) return false;

        int rendererIndex = error.rendererIndex;
        Format failedFormat = error.format;
        MappedTrackInfo trackInfo = this.currentTrackInfo;
        if (trackInfo == null || rendererIndex < 0 || rendererIndex >= trackInfo.rendererCount) return false;

        TrackGroupArray groups = trackInfo.groups[rendererIndex];
        SharedState state = MediaSourceFactory.state;
        Set<UUID> keyIds = MediaSourceFactory.keyIds;
        Set<String> pendingTags = MediaSourceFactory.pendingTags;

        int matchCount = 0;
        Format fallback = null;
        for (int groupIndex = 0; groupIndex < groups.size; groupIndex++) {
            TrackGroup group = groups.items[groupIndex];
            for (int trackInGroup = 0; trackInGroup < group.length; trackInGroup++) {
                Format candidate = group.formats[trackInGroup];
                String failedId = failedFormat != null ? failedFormat.id : null;
                if (failedId != null && Objects2.equal(candidate.id, failedFormat.id)) {
                    matchCount++;
                    fallback = candidate;
                }
            }
        }

        if (matchCount != 1) {
            PlayerControls2 latest = this.mappedTrackInfo;
            TrackSelectionBase selected = latest != null ? latest.getRendererConfigs().selections[rendererIndex] : null;
            TrackSelection selection = selected instanceof TrackSelection ? (TrackSelection) selected : null;
            fallback = selection != null ? selection.getSelectedFormat() : null;
        }

        if (fallback == null) return false;

        String failedTag = BuilderConcat.appendAndBuild(new StringBuilder().append(fallback.id).append("|")
                .append(fallback.language).append("|").append(fallback.width).append("").append(fallback.height)
                .append("|").append(fallback.bitrate), "|", fallback.codecs);
        Set<String> currentPending = pendingTags;
        if (currentPending.contains(failedTag)) return false;

        boolean hasUnaffectedVideoTracks = false;
        for (int groupIndex = 0; groupIndex < groups.size; groupIndex++) {
            TrackGroup group = groups.items[groupIndex];
            for (int trackInGroup = 0; trackInGroup < group.length; trackInGroup++) {
                Format candidate = group.formats[trackInGroup];
                if (TrackFilterUtil.formatKey(candidate).equals(failedTag)) continue;
                if ((trackInfo.getFormatSupport(rendererIndex, groupIndex, trackInGroup) & 7) < 3) continue;
                if (!TrackFilterUtil.isFilteredOut(candidate, keyIds, currentPending)) continue;
                hasUnaffectedVideoTracks = true;
            }
        }
        if (!hasUnaffectedVideoTracks) return false;

        SharedState selectorState = SelectorState.current;
        SharedState sourceState = MediaSourceFactory.state;
        MediaSourceFactory.pendingTags = SetUtil.plus(currentPending, failedTag);
        if (commitPreferences) {
            controls.stop();
        }
        controls.prepare();
        return true;
    }

    public final void setPreferredLabels(Set<String> labels) {
        Iterable<String> source = labels;
        Collection<String> lowered = new ArrayList<>(IterableUtils.sizeOrDefault(source, 10));
        for (String label : source) {
            lowered.add(label.toLowerCase(Locale.ROOT));
        }
        this.preferredLabels = CollectionUtil.toSet(lowered);
    }
}
