/*
 * A two-argument callback whose behaviour is picked by kind, fixed at construction together with a
 * payload that each kind casts to its own type. Kind 0 takes two channel collections: it flags
 * each channel in the first as restricted, and each channel in the second as not restricted or
 * unknown. After each change it clears the shared channel repository's pending lists and notifies
 * its listeners, then runs the optional action. Kind 1 passes two integers to the catalog views as
 * a range, and any other kind reports whether a long key is missing from a set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public final class CallbackDispatcher implements Function2 {
    public final Object payload;
    public final int kind;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.payload;
        switch (i) {
            case 0:
                Action action = (Action) obj3;
                Collection collection = (Collection) obj;
                Collection collection2 = (Collection) obj2;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    ChannelData cachedInfo = ((Channel) it.next()).getCachedInfo();
                    // Only an actual change does work, so a channel already flagged TRUE is
                    // skipped and passing the same collection again sends no notifications.
                    if (!Objects2.equal(cachedInfo.getRestricted(), Boolean.TRUE)) {
                        cachedInfo.setRestricted(true);
                        ChannelRepository store = Analytics.channelRepository;
                        // The lists are cleared and listeners notified once per changed channel,
                        // so a batch of three changed channels produces three notifications.
                        store.pendingLists = null;
                        store.changeNotifier.notifyChanged();
                    }
                }
                Iterator it2 = collection2.iterator();
                while (it2.hasNext()) {
                    Channel channel = (Channel) it2.next();
                    ChannelData cachedInfo2 = channel.getCachedInfo();
                    if (!Objects2.equal(cachedInfo2.getRestricted(), Boolean.FALSE)) {
                        // When the channel has a value for this attribute the flag becomes false;
                        // otherwise it is reset to null rather than false.
                        if (channel.getAttribute("") != null) {
                            cachedInfo2.setRestricted(false);
                        } else {
                            cachedInfo2.setRestricted(null);
                        }
                        ChannelRepository store2 = Analytics.channelRepository;
                        store2.pendingLists = null;
                        store2.changeNotifier.notifyChanged();
                    }
                }
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            case 1:
                ((RecyclerOwner.CatalogViews) obj3).onRange((Integer) obj, (Integer) obj2);
                return UnitObject.instance;
            default:
                HashSet hashSet = (HashSet) obj3;
                Long l = (Long) obj;
                ActivityNavigator.Key2 key2 = (ActivityNavigator.Key2) obj2;
                // The result is true for keys absent from the set: with the set {5}, key 5 gives
                // false and key 6 gives true.
                return Boolean.valueOf(!hashSet.contains(l));
        }
    }
}
