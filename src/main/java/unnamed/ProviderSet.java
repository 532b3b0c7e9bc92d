package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A multibound set of the component graphs: each get() builds a new set from the current values of
 * its single providers (one element each) and its collection providers (all their elements), in
 * the order they were added. Null elements are refused.
 */
public final class ProviderSet implements Provider2 {
    /** The count of providers that a set with no entries is sized for (as SetProvider.EMPTY_COUNT). */
    public static final int sizeHint = 0;

    public final List<Object> individualProviders;
    public final List<Object> collectionProviders;

    ProviderSet(List<Object> individualProviders, List<Object> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    /** A builder sized for the given numbers of single and collection providers. */
    public static SetBuilder builder(int individualCount, int collectionCount) {
        return new SetBuilder(individualCount, collectionCount);
    }

    @Override
    public Set<Object> get() {
        LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (Object provider : individualProviders) {
            set.add(DependencyProvider2.requireNonNull(ProviderBase.valueOf(provider), "set element"));
        }
        for (Object provider : collectionProviders) {
            Collection<?> values = (Collection<?>) ProviderBase.valueOf(provider);
            for (Object value : values) {
                set.add(DependencyProvider2.requireNonNull(value, "set element"));
            }
        }
        return Collections.unmodifiableSet(set);
    }

    static List<Object> frozen(ArrayList<Object> list) {
        return list.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(list);
    }
}
