/*
 * Works on list fields read straight from an object at a raw offset through Unsafe: getByteAt
 * makes the list at that offset immutable, and putLongAt merges the list at the same offset of
 * descriptor into original.
 */
package unnamed;

import java.util.List;

/**
 * Freezes and merges list fields that are read at raw offsets of a message.
 */
public final class ListFieldMerger extends MemoryAccessor {

    @SuppressWarnings("unchecked")
    @Override
    public final void getByteAt(Object message, long offset) {
        ((ExtendedList<?>) ProtobufUnsafeUtil.UNSAFE.getObject(message, offset)).makeImmutable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void putLongAt(long offset, Object original, Object descriptor) {
        sun.misc.Unsafe unsafe = ProtobufUnsafeUtil.UNSAFE;
        ExtendedList originalList = (ExtendedList) unsafe.getObject(original, offset);
        List newList = (ExtendedList) unsafe.getObject(descriptor, offset);
        int originalSize = originalList.size();
        int newSize = newList.size();
        // The lists are joined only when both are non-empty, and an immutable original is copied
        // first. Otherwise the field ends up holding the non-empty list, or the new list when the
        // original is empty, without any copy.
        if (originalSize > 0 && newSize > 0) {
            if (!originalList.isMutable()) {
                originalList = originalList.copyWithCapacity(newSize + originalSize);
            }
            originalList.addAll(newList);
        }
        ProtobufUnsafeUtil.putObject(offset, original, originalSize > 0 ? originalList : newList);
    }
}
