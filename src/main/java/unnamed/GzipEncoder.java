/*
 * Turns a byte array into a string in three steps. The input is gzip-compressed, each compressed
 * byte is XOR-masked with a repeating eight-value key, and each masked byte is formatted through
 * SettingsLabelFunction(1). The result is prefixed with "1", which is Integer.toString(1, 32). The
 * single static method does all of this in one pass and throws IOException if compression fails.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class GzipEncoder {
    public static String compressAndEncode(byte[] bArr) throws IOException {
        ArrayUtils.checkNotNull(bArr);
        // The buffer starts at the input length and grows when the compressed form is larger, as
        // it can be for very short inputs.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bArr.length);
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        try {
            gZIPOutputStream.write(bArr);
            UnitObject unitObject = UnitObject.instance;
        } catch (Throwable th) {
            // Rethrows the original failure, and closeFinally closes the stream while attaching
            // any close error to that failure.
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(gZIPOutputStream, th);
            }
        }
        // Closing writes the gzip trailer, so toByteArray has to come after it or the compressed
        // data would be incomplete.
        gZIPOutputStream.close();
        byte[] compressed = byteArrayOutputStream.toByteArray();
        byte[] masked = new byte[compressed.length];
        int i = 0;
        // Each compressed byte is XORed with a repeating 8-byte key
        for (byte b : compressed) {
            int i2 = i + 1;
            int key;
            switch (i % 8) {
                case 0:
                    key = -54;
                    break;
                case 1:
                    key = -2;
                    break;
                case 2:
                    key = -66;
                    break;
                case 3:
                    key = -17;
                    break;
                case 4:
                    key = 105;
                    break;
                case 5:
                    key = 72;
                    break;
                case 6:
                    key = 20;
                    break;
                default:
                    key = 54;
                    break;
            }
            // b & 255 takes the unsigned byte value before the XOR, and the cast keeps the low
            // eight bits. Position 9 uses the same key entry as position 1, since 9 % 8 = 1.
            masked[i] = (byte) ((b & 255) ^ key);
            i = i2;
        }
        ArrayUtils.checkNotNull(masked);
        Assertions.checkRadix(32);
        String num = Integer.toString(1, 32);
        kotlin.jvm.functions.Function1 formatter = new SettingsLabelFunction(1);
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "");
        int count = 0;
        // The prefix, separator and suffix are all empty, so the result is just the formatted
        // masked bytes concatenated in order.
        for (byte b : masked) {
            if (++count > 1) {
                builder.append((CharSequence) "");
            }
            builder.append((CharSequence) formatter.invoke(Byte.valueOf(b)));
        }
        builder.append((CharSequence) "");
        return num.concat(builder.toString());
    }
}
