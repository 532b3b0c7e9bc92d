package unnamed;

import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Small helpers that several readers share: logging, the empty arrays that sparse collections
 * start with, binary search over a sorted key prefix, array comparison and joining.
 */
public final class Log3 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    /**
     * Searches the first size keys, which are sorted, for value: its index when found, else the
     * bitwise complement of where it would go.
     */
    public static int binarySearch(int[] keys, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int key = keys[mid];
            if (key < value) {
                low = mid + 1;
            } else if (key > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public static boolean arraysEqual(int[] a, int[] b) {
        return java.util.Arrays.equals(a, b);
    }

    /** Appends the items in order, separator between them. */
    public static StringBuilder appendJoined(StringBuilder builder, Iterator<?> items, String separator) {
        boolean first = true;
        while (items.hasNext()) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(items.next());
            first = false;
        }
        return builder;
    }

    /** The machine's network interfaces, or none when they cannot be listed. */
    public static List<NetworkInterface> networkInterfaces() {
        try {
            return new ArrayList<>(Collections.list(NetworkInterface.getNetworkInterfaces()));
        } catch (SocketException | NullPointerException e) {
            return new ArrayList<>();
        }
    }
}
