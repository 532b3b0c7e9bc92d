/*
 * Schedules the next run for a channel by asking ChannelTimers.findNextTime for a time from the
 * channel, the maximum age and the policy. If a time comes back, it is passed with the same
 * channel, policy and session to ChannelTimers.schedule. Always returns UnitObject.instance.
 */
package unnamed;

public final class CacheCleanupTask implements Action {
    public final Channel cache;
    public final long maxAge;
    public final Callback2 policy;
    public final ChannelSession store;

    public CacheCleanupTask(long max_age, Channel cache, Callback2 policy, ChannelSession store) {
        this.cache = cache;
        this.maxAge = max_age;
        this.policy = policy;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        SynchronizedLazyImpl<ScheduledItem> registry = ChannelTimers.registry;
        Channel cache = this.cache;
        long max_age = this.maxAge;
        Callback2 policy = this.policy;
        Number target = ChannelTimers.findNextTime(cache, max_age, policy);
        // A null time skips scheduling entirely.
        if (target != null) {
            ChannelTimers.schedule(target.longValue(), cache, policy, store);
        }
        return UnitObject.instance;
    }
}
