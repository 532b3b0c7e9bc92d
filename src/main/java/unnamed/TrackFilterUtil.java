/*
 * Filters ExoPlayer track support values. A track is downgraded, in a copy of the support array,
 * when its format key is in the excluded set or when none of its DRM schemes is in a non-empty
 * allowed set. applyExclusions calls isAllowed for each playable track and uses typeBit to note
 * which track types kept at least one allowed track. It then undoes the downgrade for types that
 * would otherwise lose every track.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/**
 * Marks tracks as unsupported when their format key is excluded or none of their DRM schemes is allowed.
 */
public final class TrackFilterUtil {

    /**
     * An excluded formatKey rejects the track outright. Otherwise a non-empty allowed set rejects
     * only formats that list DRM schemes, none of them allowed, so clear content always passes, as
     * does every format when the allowed set is empty.
     */
    public static boolean isAllowed(Format format, Set allowedDrmSchemes, Set excludedKeys) {
        if (excludedKeys.isEmpty() || !excludedKeys.contains(formatKey(format))) {
            if (!allowedDrmSchemes.isEmpty()) {
                Set drmTypes = DrmSchemes.schemeUuids(format.drmInitData);
                if (!drmTypes.isEmpty()) {
                    for (Object drmType : drmTypes) {
                        if (allowedDrmSchemes.contains((UUID) drmType)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static int[][] applyExclusions(TrackGroupArray groups, int[][] current, Set allowedDrmSchemes, Set excludedKeys) {
        // With both sets empty nothing can be rejected, so the original array is returned.
        if (!allowedDrmSchemes.isEmpty() || !excludedKeys.isEmpty()) {
            int groupCount = groups.length;
            int[][] modified = null;
            int excludedTypes = 0;
            int allowedTypes = 0;
            for (int g = 0; g < groupCount; g++) {
                TrackGroup group = groups.get(g);
                int length = group.length;
                for (int t = 0; t < length; t++) {
                    int support = current[g][t];
                    // Only tracks whose low three support bits exceed 2 are judged; the rest keep
                    // their value and mark no type.
                    if ((support & 7) > 2) {
                        int bit = typeBit(group.getFormat(t));
                        if (isAllowed(group.getFormat(t), allowedDrmSchemes, excludedKeys)) {
                            allowedTypes = bit | allowedTypes;
                        } else {
                            excludedTypes = bit | excludedTypes;
                            // The whole array is deep-copied on the first rejection, so current is
                            // never modified and is returned as is when nothing is rejected.
                            if (modified == null) {
                                int size = current.length;
                                modified = new int[size][];
                                for (int i = 0; i < size; i++) {
                                    int[] row = current[i];
                                    modified[i] = Arrays.copyOf(row, row.length);
                                }
                            }
                            // Keeps the upper bits and sets the low three bits to 2.
                            modified[g][t] = support & ~7 | 2;
                        }
                    }
                }
            }
            if (modified != null) {
                // Track types that were excluded without any allowed alternative are restored
                int restored = ~allowedTypes & excludedTypes;
                if (restored != 0) {
                    // If no rejected type has an allowed track, every change is dropped and
                    // current is returned; for example, only video was rejected and no video track
                    // was allowed.
                    if (restored == excludedTypes) {
                        return current;
                    }
                    int count = groups.length;
                    for (int g = 0; g < count; g++) {
                        TrackGroup group = groups.get(g);
                        int length = group.length;
                        for (int t = 0; t < length; t++) {
                            // Tracks of a restored type get their original value back. For
                            // example, rejected audio with no allowed audio is reverted, while a
                            // rejected video next to an allowed video stays downgraded.
                            if ((typeBit(group.getFormat(t)) & restored) != 0) {
                                modified[g][t] = current[g][t];
                            }
                        }
                    }
                }
                return modified;
            }
        }
        return current;
    }

    /** One bit per track type (unknown -1 gives bit 0, audio bit 2, video bit 3, text bit 4). */
    public static int typeBit(Format format) {
        int type = MimeTypes.getTrackType(format.sampleMimeType);
        // The type is clamped to -1..29 before shifting, so the bit stays inside an int.
        return 1 << (Math.max(-1, Math.min(29, type)) + 1);
    }

    /** Whether the track may play: its key isn't excluded and its DRM scheme is allowed. */
    public static boolean isFilteredOut(Format format, Set allowedDrmSchemes, Set excludedKeys) {
        return isAllowed(format, allowedDrmSchemes, excludedKeys);
    }

    /**
     * Excluded keys match only when built the same way, from id, MIME type, width with height,
     * bitrate and language; a null string field is appended by StringBuilder as the text null.
     */
    public static String formatKey(Format f) {
        String id = f.id;
        String sampleMimeType = f.sampleMimeType;
        int width = f.width;
        int height = f.height;
        int bitrate = f.bitrate;
        String language = f.language;
        return new StringBuilder().append(id).append("|").append(sampleMimeType).append("|")
                .append(width).append("").append(height).append("|").append(bitrate).append("|").append(language).toString();
    }
}
