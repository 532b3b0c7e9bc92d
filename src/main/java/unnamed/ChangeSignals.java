package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The change signals of the stores that a full reset clears (ActionRunner4 kind 4): the programmes,
 * the playback progress and the metadata cache. Each firing counts one change.
 */
public final class ChangeSignals {
    public static final Signal programmes = new Signal();
    public static final Signal progress = new Signal();
    public static final Signal metadata = new Signal();

    private ChangeSignals() {
    }

    /** A store's change signal: its generation goes up by one each time it fires. */
    public static final class Signal implements Trigger {
        public final AtomicInteger generation = new AtomicInteger();

        @Override
        public void fire() {
            generation.incrementAndGet();
        }
    }
}
