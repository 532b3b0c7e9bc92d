package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is.
 */
public final class ClockHolder2 extends MemoProvider implements LazyProvider {

    public ClockHolder2(int kind, Object module) {
        super(kind, module);
    }

    /** The kept value as the clock that the graph's factories stamp their events with. */
    public ClockSource getClockSource() {
        return (ClockSource) get();
    }

    /** The ad config of the request that this binding was built from (kind 2 keeps a RequestContext). */
    public ClockSource handler() {
        Object value = get();
        return (ClockSource) (value instanceof RequestContext ? ((RequestContext) value).eventHandler : value);
    }

    /** The kept value as a config's raw JSON (ProducerSupplier kind 1); an empty config where the module gives none. */
    public RawConfig getClock() {
        Object value = get();
        return value instanceof RawConfig ? (RawConfig) value : new RawConfig("{}");
    }
}
