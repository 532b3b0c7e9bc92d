/*
 * Extends ExoPlayer's DefaultTrackSelector so that video and audio choices see only tracks that
 * pass TrackFilterUtil.applyExclusions against the shared MediaSourceFactory.keyIds and
 * pendingTags sets, and so that a playback error caused by a missing key can be recovered from.
 * Video selection first calls resetState to capture a single-track user override, then narrows an
 * adaptive group using preferredLabels and disabledTracks. Audio selection replaces a choice that
 * lands in excludedTracks. recoverFromKeyError adds the failed format's key to pendingTags and
 * re-prepares the player, so the next selection pass filters it through filterSupport. Overrides
 * and recovery do nothing until player is set.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.CryptoException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public final class DrmAwareTrackSelector extends DefaultTrackSelector {
    /**
     * Lowercase "WIDTHxHEIGHT" labels; a video track whose label is in this set is dropped from an
     * adaptive selection. Volatile, so a set replaced by setPreferredLabels is visible to the
     * thread running selection. It must be non-null before video selection, because isEmpty is
     * called on it directly.
     */
    public volatile Set<String> preferredLabels;
    /**
     * 1-based indices within the selected video group (track index j plus one); matching tracks
     * are dropped from an adaptive selection. It must be non-null.
     */
    public volatile Set<Integer> disabledTracks;
    /**
     * 1-based positions counted across all track groups of the audio renderer in order; if the
     * default audio choice lands on one, selectAudioTrack picks another. It must be non-null.
     */
    public volatile Set<Integer> excludedTracks;
    /**
     * Track index from a single-track user override of the video renderer, rewritten by resetState
     * at the start of every video selection; null when there is no such override.
     */
    public Integer overrideIndex;
    /**
     * Read by resetState and recoverFromKeyError; while it is null, neither overrides nor recovery
     * take effect.
     */
    public PlayerControls2 player;

    public DrmAwareTrackSelector(Context context, ExoTrackSelection.Factory options) {
        super(context, options);
    }

    /** The format support with the tracks of excluded keys or disallowed DRM marked unsupported. */
    private static int[][][] filterSupport(MappedTrackInfo info, int[][][] formatSupport) {
        // The clone is shallow, and each slot is then reassigned to the row that applyExclusions
        // returns, so the caller's outer array keeps its original rows.
        int[][][] filtered = formatSupport.clone();
        for (int r = 0; r < info.getRendererCount(); r++) {
            filtered[r] = TrackFilterUtil.applyExclusions(info.getTrackGroups(r), formatSupport[r],
                    MediaSourceFactory.keyIds, MediaSourceFactory.pendingTags);
        }
        return filtered;
    }

    @Override
    protected Pair<ExoTrackSelection.Definition, Integer> selectVideoTrack(MappedTrackInfo info, int[][][] formatSupport,
                                                                         int[] mixedMimeTypeSupports, Parameters params) throws ExoPlaybackException {
        // Runs before the base selection, so overrideIndex reflects this pass's parameters and not
        // the previous pass's.
        resetState(info, params);
        // The base selector sees only tracks that passed filterSupport; a null result means no
        // video track was chosen.
        Pair<ExoTrackSelection.Definition, Integer> pair = super.selectVideoTrack(info, filterSupport(info, formatSupport), mixedMimeTypeSupports, params);
        if (pair == null) return null;
        ExoTrackSelection.Definition result = pair.first;

        // When the chosen group holds a single format there is nothing to narrow.
        if (result.group.length <= 1) return pair;

        Integer requested = overrideIndex;

        // Keeps the selected tracks whose label is not in preferredLabels and whose 1-based index
        // is not in disabledTracks. Example: a 1920x1080 track at index 2 is dropped if
        // preferredLabels holds "1920x1080" or disabledTracks holds 3.
        if (!preferredLabels.isEmpty() || !disabledTracks.isEmpty()) {
            List<Integer> filtered = new ArrayList<>();
            for (int j : result.tracks) {
                Format videoFormat = result.group.getFormat(j);
                String label = (videoFormat.width + "x" + videoFormat.height).toLowerCase(Locale.ROOT);
                boolean isLabelPreferred = preferredLabels.contains(label);
                boolean isExcludedByIndex = disabledTracks.contains(j + 1);
                if (!isLabelPreferred && !isExcludedByIndex) {
                    filtered.add(j);
                }
            }
            int[] passing = new int[filtered.size()];
            for (int i = 0; i < passing.length; i++) {
                passing[i] = filtered.get(i);
            }
            // If the filters removed every track, they are ignored and control falls through to
            // the plain override check. Otherwise an override that survived the filters wins as
            // one fixed track, and if there is none the survivors form the new adaptive selection.
            if (passing.length != 0) {
                if (requested != null && filtered.contains(requested)) {
                    return new Pair<>(new ExoTrackSelection.Definition(result.group, requested.intValue()), pair.second);
                }
                return new Pair<>(new ExoTrackSelection.Definition(result.group, Arrays.copyOf(passing, passing.length)), pair.second);
            }
        }

        // Without filters, or when they removed everything, an override is applied only if its
        // index is among the tracks the base selector chose.
        if (requested != null && requested.intValue() >= 0
                && Arrays.stream(result.tracks).anyMatch(track -> track == requested)) {
            return new Pair<>(new ExoTrackSelection.Definition(result.group, requested.intValue()), pair.second);
        }

        return pair;
    }

    @Override
    protected Pair<ExoTrackSelection.Definition, Integer> selectAudioTrack(MappedTrackInfo info, int[][][] formatSupport,
                                                                         int[] mixedMimeTypeSupports, Parameters params) throws ExoPlaybackException {
        // Same pre-filtering as video; excludedTracks is applied on top of the base choice.
        Pair<ExoTrackSelection.Definition, Integer> pair = super.selectAudioTrack(info, filterSupport(info, formatSupport), mixedMimeTypeSupports, params);
        if (pair == null) return null;

        if (excludedTracks.isEmpty()) return pair;

        ExoTrackSelection.Definition definition = pair.first;
        TrackGroupArray groups = info.getTrackGroups(pair.second);

        // Turns the chosen track into a 1-based position across all groups by summing the sizes of
        // earlier groups and adding the in-group index plus one. Example: groups of sizes 2 and 3
        // with track 1 of the second group chosen gives 2 + 1 + 1 = 4. Only the first track of the
        // definition is checked, and if the group isn't found the position stays -1.
        int trackIndex = 0;
        int absoluteIndex = -1;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            if (group.equals(definition.group)) {
                absoluteIndex = trackIndex + definition.tracks[0] + 1;
                break;
            }
            trackIndex += group.length;
        }

        if (!excludedTracks.contains(absoluteIndex)) return pair;

        // Scans every track in the same 1-based numbering and skips excluded ones. The first
        // survivor becomes the fallback, and the first survivor whose channel count is known and
        // at most two is preferred over it.
        Pair<ExoTrackSelection.Definition, Integer> fallback = null;
        Pair<ExoTrackSelection.Definition, Integer> lowProfile = null;
        int currentAbsolute = 0;

        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            int trackCount = group.length;
            for (int trackInGroup = 0; trackInGroup < trackCount; trackInGroup++) {
                currentAbsolute++;
                if (excludedTracks.contains(currentAbsolute)) continue;
                Format format = group.getFormat(trackInGroup);
                Pair<ExoTrackSelection.Definition, Integer> candidate = new Pair<>(new ExoTrackSelection.Definition(group, trackInGroup), pair.second);
                if (fallback == null) fallback = candidate;
                // Stereo or mono audio is the low profile choice.
                if (lowProfile == null && format.channelCount != Format.NO_VALUE && format.channelCount <= 2) lowProfile = candidate;
            }
        }

        if (lowProfile != null) return lowProfile;
        if (fallback != null) return fallback;

        // Reached only when every track is excluded; the base selection is then kept.
        return pair;
    }

    /** Takes the single video track the user chose, if any, as the track to play. */
    public final void resetState(MappedTrackInfo trackInfo, Parameters params) {
        // Cleared first so a previous override never carries over, including when player is null
        // or no override exists.
        this.overrideIndex = null;
        PlayerControls2 controls = this.player;
        if (controls == null) return;

        int videoRendererIndex = -1;
        // Uses the first renderer of video type; without one there is nothing to capture.
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                videoRendererIndex = i;
                break;
            }
        }
        if (videoRendererIndex < 0) return;

        TrackGroupArray groups = trackInfo.getTrackGroups(videoRendererIndex);
        SelectionOverride userChoice = params.getSelectionOverride(videoRendererIndex, groups);
        if (userChoice == null) return;

        // Only a single-track override is captured; a multi-track override leaves overrideIndex
        // null.
        if (userChoice.tracks.length == 1) {
            this.overrideIndex = Integer.valueOf(userChoice.tracks[0]);
        }
    }

    // Excludes the format that failed with a missing DRM key and restarts playback when another track can play.
    public final boolean recoverFromKeyError(ExoPlaybackException error, boolean commitPreferences) {
        // Walks at most eight levels of the cause chain, looking for an ExoPlayer CryptoException
        // whose message contains "no key found" in any case, or a MediaCodec.CryptoException with
        // code 1 (ERROR_NO_KEY). The depth cap also ends the walk on a cyclic chain.
        Throwable current = error;
        int depth = 0;
        boolean keyMissing = false;
        while (current != null && depth < 8) {
            depth++;
            if (current instanceof CryptoException) {
                String msg = current.getMessage();
                if (msg != null && msg.toLowerCase(Locale.ROOT).contains("no key found")) {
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

        PlayerControls2 controls = this.player;
        if (controls == null) return false;

        // The renderer index and format come from the error; missing track info or an index
        // outside the renderer count ends recovery with false.
        int rendererIndex = error.rendererIndex;
        Format failedFormat = error.rendererFormat;
        MappedTrackInfo trackInfo = getCurrentMappedTrackInfo();
        if (trackInfo == null || rendererIndex < 0 || rendererIndex >= trackInfo.getRendererCount()) return false;

        TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
        Set<UUID> keyIds = MediaSourceFactory.keyIds;
        Set<String> pendingTags = MediaSourceFactory.pendingTags;

        // Looks for the failed format by id in this renderer's groups and trusts only a unique
        // match. With no id, or with zero or several matches, the format currently selected on
        // that renderer is used instead.
        int matchCount = 0;
        Format fallback = null;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackInGroup = 0; trackInGroup < group.length; trackInGroup++) {
                Format candidate = group.getFormat(trackInGroup);
                String failedId = failedFormat != null ? failedFormat.id : null;
                if (failedId != null && failedId.equals(candidate.id)) {
                    matchCount++;
                    fallback = candidate;
                }
            }
        }

        if (matchCount != 1) {
            TrackSelection selection = controls.impl.getCurrentTrackSelections().get(rendererIndex);
            fallback = selection instanceof ExoTrackSelection ? ((ExoTrackSelection) selection).getSelectedFormat() : null;
        }

        if (fallback == null) return false;

        // If this format's key is already pending, an earlier recovery already excluded it, so a
        // second attempt for the same format returns false.
        String failedTag = TrackFilterUtil.formatKey(fallback);
        Set<String> currentPending = pendingTags;
        if (currentPending.contains(failedTag)) return false;

        // Looks for another track with a different key whose support level is at least 3 and for
        // which TrackFilterUtil.isFilteredOut returns true. Without one, recovery returns false
        // and nothing changes.
        boolean hasUnaffectedVideoTracks = false;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackInGroup = 0; trackInGroup < group.length; trackInGroup++) {
                Format candidate = group.getFormat(trackInGroup);
                if (TrackFilterUtil.formatKey(candidate).equals(failedTag)) continue;
                // The low three bits are ExoPlayer's format support level; values below 3 mean
                // unsupported type, subtype or DRM.
                if ((trackInfo.getTrackSupport(rendererIndex, groupIndex, trackInGroup) & 7) < 3) continue;
                if (!TrackFilterUtil.isFilteredOut(candidate, keyIds, currentPending)) continue;
                hasUnaffectedVideoTracks = true;
            }
        }
        if (!hasUnaffectedVideoTracks) return false;

        // Copies the set and replaces pendingTags instead of mutating it, so a reader already
        // holding the old set sees it unchanged, while the next filterSupport call reads the new
        // one.
        java.util.LinkedHashSet<String> tags = new java.util.LinkedHashSet<>(currentPending);
        tags.add(failedTag);
        MediaSourceFactory.pendingTags = tags;
        // stop() runs only when commitPreferences is true; prepare() always follows, which starts
        // a new selection pass.
        if (commitPreferences) {
            controls.stop();
        }
        controls.prepare();
        return true;
    }

    public final void setPreferredLabels(Set<String> labels) {
        // Lowercases with Locale.ROOT to match the labels built in selectVideoTrack, so labels
        // that differ only in case collapse into one. The filled set is then assigned in one step.
        Collection<String> lowered = new ArrayList<>(labels.size());
        for (String label : labels) {
            lowered.add(label.toLowerCase(Locale.ROOT));
        }
        this.preferredLabels = new java.util.LinkedHashSet<>(lowered);
    }
}
