/*
 * Stores the names as one string in the owner's attribute map, under a key from ResourceStrings2,
 * and returns UnitObject.instance. The default form joins with commas, while the alternative
 * passes empty strings as separator and prefix.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class NamesJoinTask implements Action {
    public final ItemEditor owner;
    public final Collection<String> names;

    public NamesJoinTask(ItemEditor owner, Collection<String> collection) {
        this.owner = owner;
        this.names = collection;
    }

    @Override
    public final Object invoke() {
        ThreadSafeCache<String, String> map = this.owner.config.attributes;
        String string = ResourceStrings2.getString(3);
        ProviderRegistry registry = ProviderRegistry.instance;
        Iterable<String> iterable = this.names;
        // An empty collection skips the scan and goes straight to the comma form.
        if (!((Collection<?>) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (it.hasNext()) {
                // Any name containing a comma switches to the alternative join form
                if (StringUtils.containsChar(it.next(), ',')) {
                    // The scan stops at the first name that has a comma, so later names are not
                    // checked.
                    map.put(string, ListUtils.joinToString(iterable, "", "", null, null, 60));
                    return UnitObject.instance;
                }
            }
        }
        map.put(string, ListUtils.joinToString(iterable, ",", null, null, null, 62));
        return UnitObject.instance;
    }
}
