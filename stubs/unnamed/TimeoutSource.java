package unnamed;

/** A stand-in for the ad SDK's internals: holds the policy and flags ServiceFactory16 kind 0 gives it. */
public final class TimeoutSource {
    public final Policy policy;
    public final FlagSet flags;

    public TimeoutSource(Policy policy, FlagSet flags) {
        this.policy = policy;
        this.flags = flags;
    }
}
