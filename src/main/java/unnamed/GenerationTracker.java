package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The current generation; a GenerationMatcher tells whether it still is the one it was made for. */
public final class GenerationTracker {
    public static final AtomicInteger generation = new AtomicInteger();

    private GenerationTracker() {
    }
}
