/*
 * Run once per cache entry, it adds the entry's key to the shared hidden set when the stored value
 * is marked hidden.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Collects the keys of the stored categories that are hidden. */
public final class HiddenSetLoader implements Function1<ThreadSafeCache<String, ChannelMeta>.Entry, UnitObject> {
    public final Set<String> hidden;

    public HiddenSetLoader(Set<String> hidden) {
        this.hidden = hidden;
    }

    @Override
    public UnitObject invoke(ThreadSafeCache<String, ChannelMeta>.Entry entry) {
        // A missing value or an unset hidden flag counts as shown, because
        // Boolean.TRUE.equals(null) is false.
        if (entry.value != null && Boolean.TRUE.equals(entry.value.hidden)) {
            hidden.add(entry.key);
        }
        return UnitObject.instance;
    }
}
