package unnamed;

import java.util.NoSuchElementException;

/** The failure of a lookup that needs an element where the iteration has none. */
public final class IterationErrors {
    private IterationErrors() {
    }

    /** Throws, as a maximum or a first element of an empty collection does. */
    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
