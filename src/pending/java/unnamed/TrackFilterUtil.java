package unnamed;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/**
 * Marks tracks as unsupported when their format key is excluded or none of their DRM schemes is allowed.
 */
public final class TrackFilterUtil {

    public static boolean isAllowed(Format3 format, Set allowedDrmSchemes, Set excludedKeys) {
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

    public static int[][] applyExclusions(yt4 groups, int[][] current, Set allowedDrmSchemes, Set excludedKeys) {
        if (!allowedDrmSchemes.isEmpty() || !excludedKeys.isEmpty()) {
            int groupCount = groups.a;
            FormatGroup[] trackGroups = groups.b;
            int[][] modified = null;
            int excludedTypes = 0;
            int allowedTypes = 0;
            for (int g = 0; g < groupCount; g++) {
                FormatGroup group = trackGroups[g];
                Format3[] formats = group.formats;
                int length = group.length;
                for (int t = 0; t < length; t++) {
                    int support = current[g][t];
                    if ((support & 7) > 2) {
                        int bit = 1 << (BitUtils2.floorByte(MimeTypeHelper.getTrackType(formats[t].sampleMimeType), -1, 29) + 1);
                        if (isAllowed(formats[t], allowedDrmSchemes, excludedKeys)) {
                            allowedTypes = bit | allowedTypes;
                        } else {
                            excludedTypes = bit | excludedTypes;
                            if (modified == null) {
                                int size = current.length;
                                modified = new int[size][];
                                for (int i = 0; i < size; i++) {
                                    int[] row = current[i];
                                    modified[i] = Arrays.copyOf(row, row.length);
                                }
                            }
                            modified[g][t] = support & ~7 | 2;
                        }
                    }
                }
            }
            if (modified != null) {
                // Track types that were excluded without any allowed alternative are restored
                int restored = ~allowedTypes & excludedTypes;
                if (restored != 0) {
                    if (restored == excludedTypes) {
                        return current;
                    }
                    int count = groups.a;
                    for (int g = 0; g < count; g++) {
                        FormatGroup group = trackGroups[g];
                        int length = group.length;
                        for (int t = 0; t < length; t++) {
                            if (((1 << (BitUtils2.floorByte(MimeTypeHelper.getTrackType(group.formats[t].sampleMimeType), -1, 29) + 1)) & restored) != 0) {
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

    public static String formatKey(Format3 f) {
        String id = f.id;
        String sampleMimeType = f.sampleMimeType;
        int width = f.width;
        int height = f.height;
        int bitrate = f.bitrate;
        String language = f.language;
        return TextBuilder.appendToString(new StringBuilder().append(id).append("|").append(sampleMimeType).append("|")
                .append(width).append("").append(height).append("|").append(bitrate), "|", language);
    }
}
