/*
 * Static tables and helpers for playback settings: per-level buffer tables, a preferred level read
 * from Prefs, a bounded value derived from a long input, a label-to-number mapping and tag
 * normalizing.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class VideoResolutions {
    // Every player indexes the buffer tables at the buffer level 0..4; each level takes ExoPlayer's
    // own defaults (DefaultLoadControl): the buffer to start playback with, in ms ...
    public static final int[] EMPTY_INTS = {2500, 2500, 2500, 2500, 2500};
    public static final List<String> PLACEHOLDER_NAMES = Arrays.asList(new String[]{"", "", "", ""});
    // ... and the level's whole buffer (ExoPlayer's buffer, VLC's network caching cap), in ms.
    public static final int[] BITRATE_TABLE = {50000, 50000, 50000, 50000, 50000};

    /**
     * With useOverride, a non-negative heightIntPref wins. A negative value means unset and falls
     * through to heightLongPref, which is also used when useOverride is false. Example: an int
     * pref of -1 and a long pref of 720 return 720, with the long narrowed to int.
     */
    public static final int getPreferredHeight(boolean useOverride) {
        long value;
        if (useOverride) {
            int i = (int) (long) Prefs.heightIntPref.read(true);
            Integer override = i;
            if (i < 0) {
                override = null;
            }
            if (override != null) {
                return override;
            }
            value = Prefs.heightLongPref.read(true);
        } else {
            value = Prefs.heightLongPref.read(true);
        }
        return (int) value;
    }

    /**
     * Returns j*8000/8000000, that is j/1000, raised to at least 1500 and capped at BITRATE_TABLE
     * for the level from getPreferredHeight(false) clamped to 0..4. Examples: 3,000,000 gives
     * 3000, 500,000 gives 1500, and 90,000,000 gives 50000. A j above Long.MAX_VALUE/8000
     * overflows the product.
     */
    public static final int clampBitrateIndex(long j) {
        int coerceIn = MathUtils.clamp(getPreferredHeight(false), 0, 4);
        return (int) Math.min(BITRATE_TABLE[coerceIn], Math.max(1500L, (j * 8000L) / 8000000L));
    }

    /**
     * Switches on hashCode first and confirms with equals. It returns one of the fixed values,
     * Integer.MAX_VALUE for one label, or null for null or unmatched input.
     */
    public static final Integer parseResolution(String str) {
        if (str != null) {
            switch (str.hashCode()) {
                case 1719:
                    if (str.equals("")) {
                        return Integer.MAX_VALUE;
                    }
                    break;
                case 3324:
                    if (str.equals("")) {
                        return 720;
                    }
                    break;
                case 3665:
                    if (str.equals("")) {
                        return 576;
                    }
                    break;
                case 101346:
                    if (str.equals("")) {
                        return 1080;
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Lowercases with Locale.ROOT so the device locale cannot change the result. A null tag, an
     * empty one, or one equal to the compared fixed string gives null.
     */
    public static final String normalizeTag(ProfileState profileState) {
        String str = profileState.tag;
        if (str != null) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            if (lowerCase.length() > 0 && !lowerCase.equals("")) {
                return lowerCase;
            }
        }
        return null;
    }

}
