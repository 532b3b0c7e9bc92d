package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The test a channel passes to appear in a queried list: adult channels only where adult content
 * is allowed, protected channels only while the parental lock is open, only channels with an
 * archive when the list asks for those, only channels of a provider that is shown when the list
 * is limited to available ones, and scheduled event channels only until their event has ended
 * (unless the list keeps ended events).
 */
public final class ChannelFilterPredicate implements Function1<Object, Boolean> {
    public final boolean adultAllowed;
    public final boolean keepEnded;
    public final long now;
    public final boolean archiveOnly;
    public final kotlin.jvm.internal.Ref.BooleanRef availableOnly;
    public final SynchronizedLazyImpl unlocked;

    public ChannelFilterPredicate(boolean adultAllowed, boolean keepEnded, long now, boolean archiveOnly,
            kotlin.jvm.internal.Ref.BooleanRef availableOnly, SynchronizedLazyImpl unlocked) {
        this.adultAllowed = adultAllowed;
        this.keepEnded = keepEnded;
        this.now = now;
        this.archiveOnly = archiveOnly;
        this.availableOnly = availableOnly;
        this.unlocked = unlocked;
    }

    @Override
    public Boolean invoke(Object item) {
        Channel channel = (Channel) item;
        if (!adultAllowed && channel.isAdult()) {
            return false;
        }
        if (channel.isProtected() && !(Boolean) unlocked.getValue()) {
            return false;
        }
        if (archiveOnly && !channel.favorite) {
            return false;
        }
        if (availableOnly.element && ProviderRegistry.findProviderFor(channel) == null) {
            return false;
        }
        EventTimes schedule = channel.access;
        return keepEnded || schedule == null || now < SportsEventUtils.computeEndTime(channel, schedule, now, null);
    }
}
