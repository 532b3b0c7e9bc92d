package unnamed;

import java.util.ArrayList;

/**
 * Collects the page block ids that a catalogue's index block refers to into list
 * (CacheRegistry.pruneKey keeps those blocks). The index block is read as an array of block ids;
 * its writer (GroupListEncoder) is not in the tree, so only this shape is known.
 */
public final class PackedTableBucket implements KtFunction1 {
    public final ArrayList list;

    public PackedTableBucket(ArrayList list) {
        this.list = list;
    }

    @Override
    public Object invoke(Object o) {
        try {
            MessageUnpacker reader = (MessageUnpacker) o;
            int length = reader.input.readArrayHeader();
            for (int i = 0; i < length; i++) {
                this.list.add(reader.readLong());
            }
            return UnitObject.INSTANCE;
        } catch (Throwable t) {
            throw PackedTableBucket.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
