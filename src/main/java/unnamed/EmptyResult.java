package unnamed;

import java.util.Collections;
import java.util.List;

/** A result that holds nothing: the empty list of items, or an empty result object. */
public final class EmptyResult {
    public static final List LIST = Collections.emptyList();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyResult;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyResult";
    }
}
