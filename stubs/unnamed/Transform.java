package unnamed;

/**
 * Stand-in for the ad SDK's internals: the mapping of a signal source's raw answer to its signal
 * (kind 2: TimedFutureProvider's). It hands the answer on unchanged. No ad is ever really loaded.
 */
public final class Transform implements Mapper {
    public final int kind;
    public final Object owner;

    public Transform(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
