package unnamed;

/**
 * Mutable holder of five integer counters and a [Flags3] instance.
 */
public final class CounterSet {

    public final Flags3 stats;

    public int impressions;

    public int clicks;

    public int errors;

    public int requests;

    public int timeouts;

    public CounterSet() {
        this.stats = new Flags3();
    }
}
