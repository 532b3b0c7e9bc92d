/*
 * Comparator given to sortedWith in spillToDisk to decide which group buffers are spilled first.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Comparator;

// Orders groups by their buffered size, largest first.
public final class SizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ByteArrayOutputStream secondBuffer = ((CatalogueWriter.Group) second).buffer;
        Integer secondSize = secondBuffer != null ? secondBuffer.size() : 0;
        ByteArrayOutputStream firstBuffer = ((CatalogueWriter.Group) first).buffer;
        // Comparing second against first reverses the natural order, and a missing buffer counts
        // as zero.
        return BitOps.compare(secondSize, firstBuffer != null ? firstBuffer.size() : 0);
    }
}
