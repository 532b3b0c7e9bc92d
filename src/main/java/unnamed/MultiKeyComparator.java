/*
 * Comparator selected by kind. Kinds 0 and 2 compare the first string of a KotlinPair or an
 * ArchiveTriple ignoring case, and kind 1 compares the string nested as second.second of a pair
 * exactly as stored. Other kinds rank TrackScore entries by bitrate and then by pixel count.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class MultiKeyComparator implements Comparator {
    public final int kind;

    public MultiKeyComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String key = (String) ((KotlinPair) obj).first;
                if (key.length() != 0) {
                    // Locale.ROOT makes lowercasing independent of the device language, so the
                    // resulting order is the same under every locale.
                    key = key.toLowerCase(Locale.ROOT);
                }
                String otherKey = (String) ((KotlinPair) obj2).first;
                return BitOps.compareValues(key, otherKey.length() != 0 ? otherKey.toLowerCase(Locale.ROOT) : otherKey);
            case 1:
                return BitOps.compareValues((String) ((KotlinPair) ((KotlinPair) obj).second).second, (String) ((KotlinPair) ((KotlinPair) obj2).second).second);
            case 2:
                String name = (String) ((ArchiveTriple) obj).first;
                if (name.length() != 0) {
                    name = name.toLowerCase(Locale.ROOT);
                }
                String otherName = (String) ((ArchiveTriple) obj2).first;
                return BitOps.compareValues(name, otherName.length() != 0 ? otherName.toLowerCase(Locale.ROOT) : otherName);
            default:
                TrackScore left = (TrackScore) obj;
                TrackScore right = (TrackScore) obj2;
                ComparatorBase ordering;
                // The direction depends on the left argument alone: within limits and supported
                // gives VALUE_ORDER, and anything else gives its reverse.
                if (left.withinLimits && left.supported) {
                    ordering = TrackComparators.VALUE_ORDER;
                } else {
                    ValueOrdering valueOrder = TrackComparators.VALUE_ORDER;
                    // Calling getClass has no effect here, or on parameters below, beyond throwing
                    // NullPointerException when the value is null.
                    valueOrder.getClass();
                    ordering = new ReversedOrdering(valueOrder);
                }
                left.parameters.getClass();
                Integer num = left.bitrate;
                Integer num2 = right.bitrate;
                return CompareChain.START.compare(num, num2, ordering).compare(left.pixelCount, right.pixelCount, ordering).result();
        }
    }
}
