/*
 * Holds one target object for three unrelated callback roles, and each method casts the target to
 * the type its role needs. An instance therefore works only in the role matching its target's
 * type. Index comparison sorts a section's labels case-insensitively, apply forwards to a static
 * helper, and invoke delivers player events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class BoundCallback implements IndexComparator, ListenerSet.EventInvoker, Transformer {
    public final Object target;

    public BoundCallback(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.IndexComparator
    public int compareItemsAt(int i, int i2) {
        ArchiveData.Section section = (ArchiveData.Section) this.target;
        ArrayList<String> arrayList = section.labels;
        Object str = arrayList.get(i);
        Object str2 = arrayList.get(i2);
        // Compares the labels stored at the two indices, ignoring case, so indices can be ordered
        // by label without moving the labels.
        return ((Comparator) String.CASE_INSENSITIVE_ORDER).compare(str, str2);
    }

    @Override // unnamed.Transformer
    public Object apply(Object obj) {
        // Passes the target and the argument to a static helper and returns its result unchanged.
        return com.applovin.impl.sdk.ad.b.E((com.applovin.impl.sdk.ad.b) this.target, (com.applovin.impl.n5) obj);
    }

    @Override // unnamed.ListenerSet.EventInvoker
    public void invoke(Object obj, SparseBooleanSet sparseBooleanSet) {
        // The flag set is wrapped in Player.Events and passed to the listener, with the target
        // object as the first argument.
        BaseWindowInsetsCallback baseWindowInsetsCallback = (BaseWindowInsetsCallback) this.target;
        ((Player.DeprecatedListener) obj).onEvents(baseWindowInsetsCallback, new Player.Events(sparseBooleanSet));
    }
}
