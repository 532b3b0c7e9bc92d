package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A sink that appends every value it is handed to a list, in the order they come (for example the
 * keys that {@link DiskCache2#list} reports). The first constructor argument is the slot of the
 * merged lambda class the callers construct; slot 0 is the list append.
 */
public final class ListCollector implements Function1<Object, Unit> {
    public static final int APPEND = 0;

    public final int kind;
    public final List items;

    public ListCollector() {
        this(APPEND, new ArrayList());
    }

    public ListCollector(int kind, List items) {
        if (kind != APPEND) {
            throw new IllegalArgumentException("unknown collector kind " + kind);
        }
        if (items == null) {
            throw new NullPointerException("items");
        }
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Unit invoke(Object value) {
        items.add(value);
        return Unit.INSTANCE;
    }
}
