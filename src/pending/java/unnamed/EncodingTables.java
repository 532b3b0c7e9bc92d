package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A provider chosen by kind. Kind 15 is OverlayServiceBinder's handler: a Handler on a thread of
 * its own, where the binder's work runs.
 */
public final class EncodingTables implements Provider2 {
    public final int kind;

    public EncodingTables(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 15: {
                HandlerThread thread = new HandlerThread("OverlayDisplayService", 10);
                thread.start();
                return new Handler(thread.getLooper());
            }
            default:
                throw new IllegalStateException("EncodingTables: unknown kind " + kind);
        }
    }

    /**
     * The build's integrity sum (SwitchTask3 5 compares it with the build's second version code):
     * a CRC-32 of the two texts' UTF-8 bytes, one after the other. The build carries no expected
     * code, so the comparison does not match and the check stays in force.
     */
    public static int checksum(String first, String second) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(String.valueOf(first).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        crc.update(String.valueOf(second).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return (int) crc.getValue();
    }

    /**
     * PlaylistProvider's auth token encodes the password, then login and encoded password: the
     * text's UTF-8 bytes in Base64 (no wrap). The tree names no other form (read from the name only).
     */
    public static String encode(String text) {
        return android.util.Base64.encodeToString(String.valueOf(text).getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
}
