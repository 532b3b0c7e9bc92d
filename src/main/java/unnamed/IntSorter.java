package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/** Sorts the first n ints of an array with a comparator. */
public final class IntSorter {
    private IntSorter() {
    }

    public static void sort(int[] values, int n, Comparator<Integer> comparator) {
        Integer[] boxed = new Integer[n];
        for (int i = 0; i < n; i++) {
            boxed[i] = values[i];
        }
        Arrays.sort(boxed, comparator);
        for (int i = 0; i < n; i++) {
            values[i] = boxed[i];
        }
    }
}
