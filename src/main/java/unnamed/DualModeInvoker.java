/*
 * Function object whose kind, fixed at construction, picks one of two jobs: kind 0 decodes a
 * DataStore.Data record from a MessageUnpacker, and every other kind reports whether a
 * SessionTracker.Entry is not primary. Any throwable, including a checked one from the reader
 * calls, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class DualModeInvoker implements ObjectFunction {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    MessageUnpacker unpacker = (MessageUnpacker) obj;
                    byte type = unpacker.unpacker.nextByte();
                    Set emptySet = java.util.Collections.emptySet();
                    ArrayList first;
                    ArrayList second;
                    ArrayList third;
                    ArrayList remaining;
                    // Java evaluates arguments left to right, so the string arrays are read in
                    // stream order, and a null array becomes the shared empty set. With type 3 the
                    // record gets three sets and a trailing integer. Otherwise only the third set
                    // is read, the first two stay null, and the current time and 3 are filled in.
                    return type == 3
                            ? new DataStore.Data((first = unpacker.readStringArray()) != null ? ListUtils.toSet(first) : emptySet,
                            (second = unpacker.readStringArray()) != null ? ListUtils.toSet(second) : emptySet,
                            (third = unpacker.readStringArray()) != null ? ListUtils.toSet(third) : emptySet, unpacker.readInteger())
                            : new DataStore.Data(null, null, (remaining = unpacker.readStringArray()) != null ? ListUtils.toSet(remaining) : emptySet,
                            System.currentTimeMillis(), 3);
                }
                default:
                    SessionTracker.Entry entry = (SessionTracker.Entry) obj;
                    return !entry.primary;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DualModeInvoker(int kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable is rethrown as is and the method
        // never returns normally.
        throw (T) thrown;
    }
}
