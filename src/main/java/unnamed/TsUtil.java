package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * The transport stream helpers TsExtractor2 uses: a descriptor's format tag from its four letters
 * and the MPEG-2 CRC-32 of a section's bytes (both from ExoPlayer's Util).
 */
public final class TsUtil {
    private TsUtil() {
    }

    public static int tagFromString(String tag) {
        return Util.getIntegerCodeForString(tag);
    }

    /** The CRC-32 of the first length bytes of data, starting from initialValue (-1 for a new section). */
    public static int calculateCrc(int length, byte[] data, int initialValue) {
        return Util.crc32(data, 0, length, initialValue);
    }
}
