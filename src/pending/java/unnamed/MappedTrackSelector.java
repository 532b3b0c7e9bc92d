/*
 * Maps a period's track groups to renderers, then chooses tracks for each renderer. selectTracks
 * first gives each group to the renderer that reports the highest format support, keeping groups
 * that no renderer supports apart. It then selects video, audio, text and other tracks through the
 * ConfigurableTrackSelector that this instance must be, applies disabled renderers and overrides,
 * builds bitrate checkpoints for adaptive selections, and decides renderer configurations,
 * tunneling included. setInfo stores mapping info that is handed back later.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.experimental.BandwidthEstimator;

import com.google.android.exoplayer2.source.TrackGroup;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class MappedTrackSelector extends BaseTrackSelector {
    /**
     * Set only through setInfo; selectTracks builds a new MappedTrackInfo on each call without
     * storing it here.
     */
    public MappedTrackInfo trackInfo;

    /**
     * Mapping result per renderer: for renderer r, groups[r] holds its track groups and
     * formatSupport[r][g][t] holds the raw support flags of track t in group g.
     */
    public static final class MappedTrackInfo {
        public final int rendererCount;

        public final int[][][] formatSupport;
        public final int[] mixedMimeSupport;
        public final TrackGroupArray[] groups;
        public final int[] trackTypes;

        public MappedTrackInfo(int[] trackTypes, TrackGroupArray[] groups, int[] mixedMimeSupport, int[][][] formatSupport) {
            this.trackTypes = trackTypes;
            this.groups = groups;
            this.formatSupport = formatSupport;
            this.mixedMimeSupport = mixedMimeSupport;
            // The count comes from trackTypes, and the other arrays are indexed by renderer up to
            // this count.
            this.rendererCount = trackTypes.length;
        }

        public final int getFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
            // The low three bits hold the support level; higher bits, such as the tunneling bit
            // that selectTracks tests, are masked off.
            return this.formatSupport[rendererIndex][groupIndex][trackIndex] & 7;
        }

        public final int getSupportForType(int trackType) {
            // The result is the best value over all renderers of trackType on a 0 to 3 scale: 0
            // when no such renderer has a track, 1 for levels 0 to 2, 2 for level 3, and 3 for
            // level 4. Example: levels 2 and 3 on one renderer give max(1, 2) = 2.
            int bestSupport = 0;
            for (int renderer = 0; renderer < this.rendererCount; renderer++) {
                if (this.trackTypes[renderer] == trackType) {
                    int[][] rendererSupport = this.formatSupport[renderer];
                    int rendererBest = 0;
                    groupLoop:
                    for (int[] groupSupport : rendererSupport) {
                        for (int support : groupSupport) {
                            int level = support & 7;
                            int mapped = 1;
                            if (level != 0 && level != 1 && level != 2) {
                                if (level != 3) {
                                    if (level == 4) {
                                        // Highest possible level, no need to look further.
                                        rendererBest = 3;
                                        // This leaves only the current renderer's groups; the
                                        // outer loop still checks the remaining renderers.
                                        break groupLoop;
                                    }
                                    // Any level above 4 ends the whole lookup through
                                    // DispatchAdapter.fail and returns 0.
                                    DispatchAdapter.fail();
                                    return 0;
                                }
                                mapped = 2;
                            }
                            rendererBest = Math.max(rendererBest, mapped);
                        }
                    }
                    bestSupport = Math.max(bestSupport, rendererBest);
                }
            }
            return bestSupport;
        }
    }

    /**
     * The phases must stay in this order: mapping, per-type selection, overrides, checkpoints,
     * selection objects, then configurations. Audio is chosen before text because the chosen audio
     * track's language feeds text scoring, and overrides come after automatic selection so that
     * they replace it.
     */
    @Override
    public final MediaKey selectTracks(com.google.android.exoplayer2.RendererCapabilities[] renderers, TrackGroupArray trackGroups, MediaSourceInfo.PeriodId periodId, PlaybackTimeline timeline) throws PlayerException {
        // The extra last slot collects groups that no renderer takes.
        int[] groupCounts = new int[renderers.length + 1];
        int slotCount = renderers.length + 1;
        // Each slot gets room for every group, because a single renderer may take all of them; the
        // arrays are cut down to the real counts after mapping.
        TrackGroup[][] rendererTrackGroups = new TrackGroup[slotCount][];
        int[][][] formatSupport = new int[renderers.length + 1][][];
        for (int slot = 0; slot < slotCount; slot++) {
            int groupTotal = trackGroups.length;
            rendererTrackGroups[slot] = new TrackGroup[groupTotal];
            formatSupport[slot] = new int[groupTotal][];
        }
        int rendererTotal = renderers.length;
        int[] mixedMimeSupport = new int[rendererTotal];
        for (int r = 0; r < rendererTotal; r++) {
            // Kept per renderer and passed to video and audio selection.
            mixedMimeSupport[r] = renderers[r].supportsMixedMimeTypeAdaptation();
        }
        for (int g = 0; g < trackGroups.length; g++) {
            TrackGroup trackGroup = trackGroups.groups[g];
            ExoFormat[] formats = trackGroup.formats;
            int formatCount = trackGroup.length;
            // Groups of track type 5 prefer a renderer that has no group mapped yet.
            boolean preferUnusedRenderer = MimeTypeUtil.getTrackType(formats[0].sampleMimeType) == 5;
            // Starting at the unmapped slot with support 0 means a group goes to a renderer only
            // if some format there has a level above 0; otherwise it stays unmapped.
            int bestRenderer = renderers.length;
            boolean bestRendererUnused = true;
            int bestSupport = 0;
            for (int r = 0; r < renderers.length; r++) {
                com.google.android.exoplayer2.RendererCapabilities renderer = renderers[r];
                int support = 0;
                // A renderer's support for a group is its best masked level over the group's
                // formats. Example: with levels 3 and 4 on renderer 0 and level 4 on renderer 1,
                // both reach 4, and renderer 0 keeps the group because the comparison is strict.
                for (int f = 0; f < formatCount; f++) {
                    support = Math.max(support, renderer.supportsFormat(formats[f]) & 7);
                }
                boolean rendererUnused = groupCounts[r] == 0;
                // Ties go to the earlier renderer, except for type 5 groups, where a renderer with
                // no groups wins over a current pick that already has some.
                if (support > bestSupport || support == bestSupport && preferUnusedRenderer && !bestRendererUnused && rendererUnused) {
                    bestSupport = support;
                    bestRendererUnused = rendererUnused;
                    bestRenderer = r;
                }
            }
            int[] groupSupport;
            // Unmapped groups record all-zero support.
            if (bestRenderer == renderers.length) {
                groupSupport = new int[formatCount];
            } else {
                com.google.android.exoplayer2.RendererCapabilities renderer = renderers[bestRenderer];
                groupSupport = new int[formatCount];
                for (int f = 0; f < formatCount; f++) {
                    // The unmasked flags are stored so that the higher bits stay available for the
                    // tunneling test later.
                    groupSupport[f] = renderer.supportsFormat(formats[f]);
                }
            }
            int index = groupCounts[bestRenderer];
            rendererTrackGroups[bestRenderer][index] = trackGroup;
            formatSupport[bestRenderer][index] = groupSupport;
            // Groups are appended per renderer in arrival order, so each renderer's group indices
            // follow the order of trackGroups.
            groupCounts[bestRenderer] = index + 1;
        }
        TrackGroupArray[] rendererGroups = new TrackGroupArray[renderers.length];
        String[] rendererNames = new String[renderers.length];
        int[] rendererTrackTypes = new int[renderers.length];
        for (int r = 0; r < renderers.length; r++) {
            int count = groupCounts[r];
            rendererGroups[r] = new TrackGroupArray((TrackGroup[]) ListenerIds.truncatedCopy(count, rendererTrackGroups[r]));
            formatSupport[r] = (int[][]) ListenerIds.truncatedCopy(count, formatSupport[r]);
            rendererNames[r] = renderers[r].getName();
            rendererTrackTypes[r] = renderers[r].getTrackType();
        }
        int unmappedCount = groupCounts[renderers.length];
        new TrackGroupArray((TrackGroup[]) ListenerIds.truncatedCopy(unmappedCount, rendererTrackGroups[renderers.length]));
        MappedTrackInfo mappedTrackInfo = new MappedTrackInfo(rendererTrackTypes, rendererGroups, mixedMimeSupport, formatSupport);
        // The cast requires the subclass to be a ConfigurableTrackSelector; the parameters are
        // read once, so a change made during this call applies only to the next one.
        ConfigurableTrackSelector selector = (ConfigurableTrackSelector) this;
        ConfigurableTrackSelector.Parameters parameters = selector.parametersRef.get();
        int rendererCount = mappedTrackInfo.rendererCount;
        MediaTrackSelection.Definition[] definitions = new MediaTrackSelection.Definition[rendererCount];
        boolean videoSelected = false;
        boolean hasVideoGroups = false;
        // Video renderers are tried in order and the first non-null definition wins; later video
        // renderers get no automatic selection, though any of them that has groups still sets
        // hasVideoGroups.
        for (int i = 0; i < rendererCount; i++) {
            if (2 == rendererTrackTypes[i]) {
                if (!videoSelected) {
                    videoSelected = (definitions[i] = selector.selectVideoTrack(rendererGroups[i], formatSupport[i], mixedMimeSupport[i], parameters)) != null;
                }
                hasVideoGroups = rendererGroups[i].length > 0 | hasVideoGroups;
            }
        }
        int audioRenderer = -1;
        String audioLanguage = null;
        ConfigurableTrackSelector.AudioTrackInfo bestAudio = null;
        for (int i = 0; i < rendererCount; i++) {
            if (1 == rendererTrackTypes[i]) {
                boolean adaptive;
                // Audio may be adaptive unless multiple adaptive selections are off and some video
                // renderer has groups.
                if (!parameters.allowMultipleAdaptiveSelections && hasVideoGroups) {
                    adaptive = false;
                } else {
                    adaptive = true;
                }
                Pair pair = selector.selectAudioTrack(rendererGroups[i], formatSupport[i], mixedMimeSupport[i], parameters, adaptive);
                // Only one audio renderer keeps a definition: a strictly better candidate clears
                // the earlier renderer's choice, and a tie keeps the earlier one.
                if (pair != null && (bestAudio == null || ((ConfigurableTrackSelector.AudioTrackInfo) pair.second).compareTo(bestAudio) > 0)) {
                    if (audioRenderer != -1) {
                        definitions[audioRenderer] = null;
                    }
                    MediaTrackSelection.Definition definition = (MediaTrackSelection.Definition) pair.first;
                    definitions[i] = definition;
                    TrackGroup group = definition.group;
                    int track = definition.tracks[0];
                    // The language of the first selected track is kept for scoring text tracks
                    // below; it stays null when no audio is chosen.
                    audioLanguage = group.formats[track].language;
                    bestAudio = (ConfigurableTrackSelector.AudioTrackInfo) pair.second;
                    audioRenderer = i;
                }
            }
        }
        ConfigurableTrackSelector.TextTrackInfo bestText = null;
        int textRenderer = -1;
        for (int i = 0; i < rendererCount; i++) {
            int trackType = rendererTrackTypes[i];
            // Types other than audio, video and text take the first branch, and type 3 takes the
            // text branch.
            if (trackType != 1 && trackType != 2) {
                if (trackType != 3) {
                    TrackGroupArray groups = rendererGroups[i];
                    int[][] support = formatSupport[i];
                    TrackGroup selectedGroup = null;
                    ConfigurableTrackSelector.OtherTrackInfo bestOther = null;
                    int selectedTrack = 0;
                    // Each renderer of these other types picks one supported track on its own,
                    // with no limit across renderers.
                    for (int g = 0; g < groups.length; g++) {
                        TrackGroup candidateGroup = groups.groups[g];
                        int[] trackSupport = support[g];
                        for (int t = 0; t < candidateGroup.length; t++) {
                            int trackSupportValue = trackSupport[t];
                            if (ConfigurableTrackSelector.isSupported(trackSupportValue, parameters.allowExceedCapabilities)) {
                                ExoFormat format = candidateGroup.formats[t];
                                int formatSupportValue = trackSupport[t];
                                ConfigurableTrackSelector.OtherTrackInfo candidate = new ConfigurableTrackSelector.OtherTrackInfo(format, formatSupportValue);
                                if (bestOther != null) {
                                    boolean candidateWithin = candidate.withinCapabilities;
                                    boolean bestWithin = bestOther.withinCapabilities;
                                    // compareFalseFirst ranks true above false, so a candidate
                                    // replaces the best only when it is within capabilities and
                                    // the best is not, or ties there and is default where the best
                                    // is not; full ties keep the earlier track.
                                    if (CompareChain.START.compareFalseFirst(candidateWithin, bestWithin).compareFalseFirst(candidate.isDefault, bestOther.isDefault).result() <= 0) {
                                        continue;
                                    }
                                }
                                bestOther = candidate;
                                selectedTrack = t;
                                selectedGroup = candidateGroup;
                            }
                        }
                    }
                    // The definition holds the single chosen track with type 0; if no track is
                    // supported, the renderer gets no definition.
                    MediaTrackSelection.Definition definition = selectedGroup == null ? null : new MediaTrackSelection.Definition(selectedGroup, new int[]{selectedTrack}, 0);
                    definitions[i] = definition;
                } else {
                    TrackGroupArray groups = rendererGroups[i];
                    int[][] support = formatSupport[i];
                    int selectedTrack = -1;
                    TrackGroup selectedGroup = null;
                    ConfigurableTrackSelector.TextTrackInfo bestCandidate = null;
                    for (int g = 0; g < groups.length; g++) {
                        TrackGroup candidateGroup = groups.groups[g];
                        int[] trackSupport = support[g];
                        for (int t = 0; t < candidateGroup.length; t++) {
                            if (ConfigurableTrackSelector.isSupported(trackSupport[t], parameters.allowExceedCapabilities)) {
                                ExoFormat format = candidateGroup.formats[t];
                                int formatSupportValue = trackSupport[t];
                                ConfigurableTrackSelector.TextTrackInfo candidate = new ConfigurableTrackSelector.TextTrackInfo(format, parameters, formatSupportValue, audioLanguage);
                                // Ineligible tracks are skipped even when supported; among the
                                // rest the highest compareTo wins, and ties keep the first.
                                if (candidate.isEligible && (bestCandidate == null || candidate.compareTo(bestCandidate) > 0)) {
                                    bestCandidate = candidate;
                                    selectedGroup = candidateGroup;
                                    selectedTrack = t;
                                }
                            }
                        }
                    }
                    Pair pair;
                    if (selectedGroup == null) {
                        pair = null;
                    } else {
                        MediaTrackSelection.Definition definition = new MediaTrackSelection.Definition(selectedGroup, new int[]{selectedTrack}, 0);
                        bestCandidate.getClass();
                        pair = Pair.create(definition, bestCandidate);
                    }
                    // As with audio, only the best text renderer keeps its definition.
                    if (pair != null && (bestText == null || ((ConfigurableTrackSelector.TextTrackInfo) pair.second).compareTo(bestText) > 0)) {
                        if (textRenderer != -1) {
                            definitions[textRenderer] = null;
                        }
                        definitions[i] = (MediaTrackSelection.Definition) pair.first;
                        bestText = (ConfigurableTrackSelector.TextTrackInfo) pair.second;
                        textRenderer = i;
                    }
                }
            }
        }
        for (int i = 0; i < rendererCount; i++) {
            // Disabled renderers lose any selection; otherwise an override replaces the automatic
            // choice, and an override that resolves to null clears it.
            if (parameters.disabledRenderers.get(i)) {
                definitions[i] = null;
            } else {
                TrackGroupArray groups = rendererGroups[i];
                if (parameters.hasSelectionOverride(i, groups)) {
                    ConfigurableTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, groups);
                    definitions[i] = override == null ? null : new MediaTrackSelection.Definition(groups.groups[override.groupIndex], override.tracks, override.type);
                }
            }
        }
        BandwidthEstimator bandwidthMeter = selector.bandwidthMeter;
        // Both objects must be non-null, because getClass on null throws.
        bandwidthMeter.getClass();
        selector.invalidationListener.getClass();
        final ArrayList list = new ArrayList<>();
        // Each adaptive definition gets a checkpoint builder seeded with a zero checkpoint;
        // single-track and empty slots hold null so that indices stay aligned with definitions.
        for (int i = 0; i < definitions.length; i++) {
            MediaTrackSelection.Definition definition = definitions[i];
            if (definition != null && definition.tracks.length > 1) {
                ImmutableArrayList.Cursor emptyCursor = ImmutableArrayList.EMPTY_CURSOR;
                ImmutableArrayList.Builder builder = new ImmutableArrayList.Builder<>();
                builder.add(new AdaptiveSelection.Checkpoint(0L, 0L));
                list.add(builder);
            } else {
                list.add(null);
            }
        }
        int selectionCount = definitions.length;
        long[][] bitrates = new long[selectionCount][];
        // The bitrates of each definition's tracks are sorted ascending so that a selection can
        // step up one rung at a time.
        for (int i = 0; i < definitions.length; i++) {
            MediaTrackSelection.Definition definition = definitions[i];
            if (definition == null) {
                bitrates[i] = new long[0];
            } else {
                int[] tracks = definition.tracks;
                bitrates[i] = new long[tracks.length];
                for (int j = 0; j < tracks.length; j++) {
                    long[] selectionBitrates = bitrates[i];
                    TrackGroup group = definition.group;
                    selectionBitrates[j] = group.formats[tracks[j]].bitrate;
                }
                Arrays.sort(bitrates[i]);
            }
        }
        int[] nextIndices = new int[selectionCount];
        long[] currentBitrates = new long[selectionCount];
        for (int i = 0; i < selectionCount; i++) {
            // Each selection starts at its lowest bitrate, and empty ones start at 0; this vector
            // forms the first checkpoint row.
            currentBitrates[i] = bitrates[i].length == 0 ? 0L : bitrates[i][0];
        }
        AdaptiveSelection.addCheckpoints(list, currentBitrates);
        NaturalOrder order = NaturalOrder.INSTANCE;
        order.getClass();
        CollectPreconditions.checkNonNegative(2, "expectedValuesPerKey");
        Map map = new TreeMap<>(order);
        ListSupplier supplier = new ListSupplier<>();
        SortedListMultimap multimap = new SortedListMultimap<>();
        ArrayBackedList switchLists;
        built: {
            failed: {
                if (map.isEmpty()) {
                    multimap.map = map;
                    multimap.factory = supplier;
                    for (int i = 0; i < selectionCount; i++) {
                        long[] selectionBitrates = bitrates[i];
                        // Only selections with at least two bitrates have switch points.
                        if (selectionBitrates.length > 1) {
                            int rateCount = selectionBitrates.length;
                            double[] logBitrates = new double[rateCount];
                            int j = 0;
                            while (true) {
                                long[] current = bitrates[i];
                                int currentLength = current.length;
                                double logValue = 0.0d;
                                if (j >= currentLength) {
                                    break;
                                }
                                long bitrate = current[j];
                                // A bitrate of -1 is given the log value 0 instead of being passed
                                // to Math.log.
                                if (bitrate != -1L) {
                                    logValue = Math.log(bitrate);
                                }
                                logBitrates[j] = logValue;
                                j++;
                            }
                            rateCount--;
                            // Switch points sit at the log-space midpoints between neighbouring
                            // bitrates, scaled to 0..1 over the selection's log range, and a zero
                            // range maps each of them to 1.0. Example: 1000, 4000 and 16000 give
                            // 0.25 and 0.75, and a second selection with 500 and 1000 gives 0.5.
                            double totalRange = logBitrates[rateCount] - logBitrates[0];
                            int k = 0;
                            while (k < rateCount) {
                                double lower = logBitrates[k];
                                k++;
                                double midpoint = (lower + logBitrates[k]) * 0.5d;
                                Double fraction = totalRange == 0.0d ? 1.0d : (midpoint - logBitrates[0]) / totalRange;
                                Integer selectionIndex = i;
                                // Fractions are keys of a map kept in natural order, and equal
                                // fractions collect their selection indices under one key.
                                Map entries = multimap.map;
                                Collection collection = (Collection) entries.get(fraction);
                                if (collection == null) {
                                    Collection newCollection = (List) multimap.factory.get();
                                    if (!newCollection.add(selectionIndex)) {
                                        Errors2.assertionFailed("New Collection violated the Collection spec");
                                        break failed;
                                    }
                                    multimap.totalSize++;
                                    entries.put(fraction, newCollection);
                                } else if (collection.add(selectionIndex)) {
                                    multimap.totalSize++;
                                }
                            }
                        }
                    }
                    Collection values = multimap.valuesView;
                    if (values == null) {
                        values = new MapBackedMultimap.Values(multimap);
                        multimap.valuesView = values;
                    }
                    // Reading the values in key order interleaves the selections: in the example
                    // the first selection steps up at 0.25, the second at 0.5 and the first again
                    // at 0.75, and each step adds a checkpoint row.
                    ImmutableArrayList switchOrder = ImmutableArrayList.copyOf(values);
                    for (int i = 0; i < switchOrder.size(); i++) {
                        int selectionIndex = (Integer) switchOrder.get(i);
                        int next = ++nextIndices[selectionIndex];
                        currentBitrates[selectionIndex] = bitrates[selectionIndex][next];
                        AdaptiveSelection.addCheckpoints(list, currentBitrates);
                    }
                    for (int i = 0; i < definitions.length; i++) {
                        if (list.get(i) != null) {
                            // After the last step the bitrates of the adaptive selections are
                            // doubled for one final row.
                            currentBitrates[i] *= 2L;
                        }
                    }
                    AdaptiveSelection.addCheckpoints(list, currentBitrates);
                    ImmutableArrayList.Builder builder = new ImmutableArrayList.Builder<>();
                    for (int i = 0; i < list.size(); i++) {
                        ImmutableArrayList.Builder entry = (ImmutableArrayList.Builder) list.get(i);
                        // Slots that are not adaptive get the empty list, so switchLists has one
                        // entry per definition.
                        builder.add(entry == null ? ArrayBackedList.EMPTY : entry.build());
                    }
                    switchLists = builder.build();
                    break built;
                }
                StateChecks.failNonEmpty();
            }
            switchLists = null;
        }
        MediaTrackSelection[] selections = new MediaTrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            MediaTrackSelection.Definition definition = definitions[i];
            if (definition != null) {
                int[] tracks = definition.tracks;
                // A definition with no tracks gets no selection.
                if (tracks.length != 0) {
                    int trackCount = tracks.length;
                    TrackGroup group = definition.group;
                    BaseSelection selection;
                    if (trackCount == 1) {
                        selection = new FixedSelection(group, new int[]{tracks[0]});
                    } else {
                        // An adaptive selection takes the checkpoint list at its own index.
                        ImmutableArrayList checkpoints = (ImmutableArrayList) switchLists.get(i);
                        selection = new AdaptiveSelection(group, tracks, bandwidthMeter, 10000L, 25000L, 25000L, checkpoints);
                    }
                    selections[i] = selection;
                }
            }
        }
        RendererConfiguration2[] configurations = new RendererConfiguration2[rendererCount];
        for (int i = 0; i < rendererCount; i++) {
            // A renderer gets the default configuration when it is not disabled and either has a
            // selection or has track type 7; otherwise it gets null.
            configurations[i] = !parameters.disabledRenderers.get(i) && (rendererTrackTypes[i] == 7 || selections[i] != null) ? RendererConfiguration2.DEFAULT : null;
        }
        if (parameters.tunnelingEnabled) {
            // Tunneling is set only when exactly one audio renderer and one video renderer
            // qualify, meaning every track in their selection carries the tunneling bit; a
            // renderer with any track lacking the bit is skipped rather than ruling tunneling out.
            int i = 0;
            int tunnelVideoRenderer = -1;
            int tunnelAudioRenderer = -1;
            boolean tunnelingSupported;
            rendererLoop:
            while (true) {
                if (i >= rendererCount) {
                    tunnelingSupported = true;
                    break;
                }
                int trackType = rendererTrackTypes[i];
                GroupSelection selection = selections[i];
                if ((trackType == 1 || trackType == 2) && selection != null) {
                    int[][] support = formatSupport[i];
                    // Support flags are looked up through the selection group's position among
                    // this renderer's mapped groups.
                    int groupIndex = rendererGroups[i].indexOf(selection.getTrackGroup());
                    int t = 0;
                    while (true) {
                        if (t >= selection.length()) {
                            if (trackType == 1) {
                                if (tunnelAudioRenderer == -1) {
                                    tunnelAudioRenderer = i;
                                    break;
                                }
                            } else if (tunnelVideoRenderer == -1) {
                                tunnelVideoRenderer = i;
                                break;
                            }
                            // A second audio or video renderer rules tunneling out.
                            tunnelingSupported = false;
                            break rendererLoop;
                        }
                        // Bit 0x20 marks a track that supports tunneling.
                        if ((support[groupIndex][selection.getIndexInTrackGroup(t)] & 0x20) != 32) {
                            break;
                        }
                        t++;
                    }
                }
                i++;
            }
            if (tunnelingSupported && tunnelAudioRenderer != -1 && tunnelVideoRenderer != -1) {
                // Both renderers share one tunneling configuration object.
                configurations[tunnelVideoRenderer] = configurations[tunnelAudioRenderer] = new RendererConfiguration2(true);
            }
        }
        Pair pairCreate = Pair.create(configurations, selections);
        RendererConfiguration2[] rendererConfigurations = (RendererConfiguration2[]) pairCreate.first;
        MediaTrackSelection[] trackSelections = (MediaTrackSelection[]) pairCreate.second;
        // The mapping info goes into the result and is not stored in trackInfo here.
        return new MediaKey(rendererConfigurations, trackSelections, mappedTrackInfo);
    }

    @Override
    public final void setInfo(Object info) {
        // The cast expects a MappedTrackInfo, and any other object fails here.
        this.trackInfo = (MappedTrackInfo) info;
    }
}
