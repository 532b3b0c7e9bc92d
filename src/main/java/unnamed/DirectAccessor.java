package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Freezes and merges list fields read at raw offsets of a message, for messages whose lists may be
 * plain Java lists as well as ExtendedLists (ListFieldMerger takes ExtendedLists only).
 */
public final class DirectAccessor extends MemoryAccessor {
    private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /** Freezes the list stored at offset: an ExtendedList in place, any other list by a read-only view. */
    @SuppressWarnings("unchecked")
    @Override
    public final void getByteAt(Object message, long offset) {
        List<?> list = (List<?>) ProtobufUnsafeUtil.UNSAFE.getObject(message, offset);
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        }
        if (list instanceof ExtendedList) {
            ExtendedList<?> extended = (ExtendedList<?>) list;
            if (extended.isMutable()) {
                extended.makeImmutable();
            }
            return;
        }
        ProtobufUnsafeUtil.putObject(offset, message, Collections.unmodifiableList(list));
    }

    /**
     * Appends other's list to original's. When both are non-empty, a list that cannot grow is first
     * copied with room for both; an empty original takes other's list object itself.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void putLongAt(long offset, Object original, Object other) {
        List originalList = (List) ProtobufUnsafeUtil.UNSAFE.getObject(original, offset);
        List otherList = (List) ProtobufUnsafeUtil.UNSAFE.getObject(other, offset);
        int originalSize = originalList.size();
        int otherSize = otherList.size();
        if (originalSize > 0 && otherSize > 0) {
            if (originalList instanceof ExtendedList) {
                if (!((ExtendedList) originalList).isMutable()) {
                    originalList = ((ExtendedList) originalList).copyWithCapacity(originalSize + otherSize);
                }
            } else if (!(originalList instanceof ArrayList)) {
                List copy = new ArrayList(originalSize + otherSize);
                copy.addAll(originalList);
                originalList = copy;
            }
            originalList.addAll(otherList);
        }
        ProtobufUnsafeUtil.putObject(offset, original, originalSize > 0 ? originalList : otherList);
    }
}
