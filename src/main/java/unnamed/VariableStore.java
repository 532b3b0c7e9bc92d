package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keys kept while the app runs (AppServices.variables). The keys marked as expiring (expire) are
 * the ones that matches names: after the app was away past its timeout, SwitchFunction5 8 drops
 * those and keeps the others in their order.
 */
public final class VariableStore {
    public volatile List<String> keys = new ArrayList<>();
    public final Set<String> expiring = new CopyOnWriteArraySet<>();

    public final synchronized void add(String key, boolean expires) {
        if (!keys.contains(key)) {
            ArrayList<String> next = new ArrayList<>(keys);
            next.add(key);
            keys = next;
        }
        if (expires) {
            expiring.add(key);
        } else {
            expiring.remove(key);
        }
    }

    public final boolean matches(String key) {
        return expiring.contains(key);
    }
}
