package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a set made of the values of single providers (the first list) and of all the elements
 * of collection providers (the second list). A new set is built on each call.
 */
public final class ListProvider3 implements Provider2 {
    /** The capacity that the graphs read before sizing their lists. */
    public static final int sizeMarker = 0;

    public final List entries;
    public final List collections;

    public ListProvider3(List entries, List collections) {
        this.entries = entries;
        this.collections = collections;
    }

    /** A builder sized for {@code individual} single providers and {@code collections} collection providers. */
    public static HexCodec builder(int individual, int collections) {
        return new HexCodec(individual, collections);
    }

    @Override
    public Set get() {
        int size = entries.size();
        java.util.ArrayList<Collection> lists = new java.util.ArrayList<>(collections.size());
        for (Object provider : collections) {
            Collection values = (Collection) ProviderBase.valueOf(provider);
            size += values.size();
            lists.add(values);
        }
        if (size == 0) {
            return Collections.emptySet();
        }
        LinkedHashSet result = new LinkedHashSet(size);
        for (Object provider : entries) {
            Object value = ProviderBase.valueOf(provider);
            if (value == null) {
                throw new NullPointerException("a null element was provided to the set");
            }
            result.add(value);
        }
        for (Collection values : lists) {
            for (Object value : values) {
                if (value == null) {
                    throw new NullPointerException("a null element was provided to the set");
                }
                result.add(value);
            }
        }
        return Collections.unmodifiableSet(result);
    }

    public Set provide() {
        return get();
    }
}
