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

    /** Fails with IndexOutOfBoundsException when a range's end lies past the size of the array it is copied from. */
    public static void checkFromToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * The build's integrity sum (SwitchTask3 5 compares it with the build's second version code).
     * Its algorithm is not in the tree, so this is a placeholder: Integer.MIN_VALUE is neither a
     * version code nor SwitchTask3's -1 fallback, so the comparison never matches and the check
     * stays in force.
     */
    public static int checksum(String first, String second) {
        return Integer.MIN_VALUE;
    }

    /**
     * The string de-obfuscator's last step over a wrapped hidden value (SettingsLabelResolver kind
     * 23, over PayloadCodec.wrap): it decodes nothing, the hidden value keeps its own name.
     */
    public static String convert(String payload) {
        return payload;
    }

    /**
     * PlaylistProvider's auth token encodes the password, then login and encoded password: the
     * text's UTF-8 bytes in Base64 (no wrap). The tree names no other form (read from the name only).
     */
    public static String encode(String text) {
        return android.util.Base64.encodeToString(String.valueOf(text).getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
}
