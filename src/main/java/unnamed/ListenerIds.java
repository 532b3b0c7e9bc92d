package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** The media code's shared helpers: the platform level, bounds, searches, copies and checks. */
public final class ListenerIds {
    public static final int sdkInt = Util.SDK_INT;
    public static final int apiLevel = Util.SDK_INT;
    public static final int current = Util.SDK_INT;
    /** current under the name BufferedDecoder reads it by. */
    public static final int version = current;
    /** current under the name RtpMapAttribute reads it by. */
    public static final int id = current;
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;
    public static final byte[] EMPTY_PACKET = Util.EMPTY_BYTE_ARRAY;
    /** CRC-8 (polynomial x^8 + x^2 + x + 1) of each byte value. */
    public static final int[] crcTable = new int[256];
    /** The value a CRC-8 over crcTable starts from. */
    public static final int initValue = 0;

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crcTable[i] = crc;
        }
    }

    private ListenerIds() {
    }

    /** A language tag in its normalized form (ISO 639-1 where one exists), as ExoPlayer's Util makes it. */
    public static String normalize(String language) {
        return Util.normalizeLanguageCode(language);
    }

    /** One step of a hashCode: the running value plus the string's hash, times the multiplier. */
    public static int combineHash(int value, int multiplier, String text) {
        return (value + text.hashCode()) * multiplier;
    }

    public static int clamp(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static <T> void removeRange(List<T> list, int fromIndex, int toIndex) {
        Util.removeRange(list, fromIndex, toIndex);
    }

    /** The first length elements of array (padded with nulls when it is shorter). */
    public static <T> T[] truncatedCopy(int length, T[] array) {
        return Arrays.copyOf(array, length);
    }

    /** Index of the last element not above value (below it unless inclusive), kept in the array's bounds. */
    public static int searchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    public static void closeQuietly(DataSource2 dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException e) {
            // Closing is best effort.
        }
    }

    /**
     * Inflates input's remaining bytes into output, growing it as needed; false when the data is
     * not a complete deflate stream.
     */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] outputData = output.data;
        if (outputData.length < input.bytesLeft()) {
            outputData = new byte[input.bytesLeft() * 2];
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.length - outputSize);
                if (inflater.finished()) {
                    output.reset(outputSize, outputData);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == outputData.length) {
                    outputData = Arrays.copyOf(outputData, outputData.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
