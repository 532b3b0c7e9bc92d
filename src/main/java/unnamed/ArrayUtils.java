package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers under the names the files call; the lists they give are new lists.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List<Integer> toList(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int v : values) {
            list.add(v);
        }
        return list;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return toList(items);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> Iterable<T> asIterable(T... items) {
        return Arrays.asList(items);
    }

    /** The ints as boxed elements (the input manager's device ids, DeviceProfileProvider). */
    public static Iterable<Integer> asIterable(int[] values) {
        return toList(values);
    }

    /** The elements that are not null, in order. */
    @SafeVarargs
    public static <T> List<T> filterNotNull(T... items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** The elements that are not null, as a new ArrayList (TrimTask's resolved pages). */
    @SafeVarargs
    public static <T> List<T> requireList(T... items) {
        return filterNotNull(items);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... items) {
        return filterNotNull(items);
    }

    @SafeVarargs
    public static <T> List<T> toListNotNull(T... items) {
        return filterNotNull(items);
    }

    public static boolean contains(int value, int[] values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object[] items, Object element) {
        return indexOf(items, element) >= 0;
    }

    public static <T> int indexOf(T[] items, T element) {
        for (int i = 0; i < items.length; i++) {
            if (java.util.Objects.equals(items[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** The values written out with the separator between them. */
    public static String join(String separator, int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /** The element at index, or null when the index lies outside the array. */
    public static <T> T getOrNull(int index, T[] items) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    public static byte[] checkNotNull(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        return bytes;
    }
}
