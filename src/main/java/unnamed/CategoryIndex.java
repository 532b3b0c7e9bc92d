package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * An index of category names: it finds the indexed spelling of a name whatever its case and
 * surrounding spaces, and keeps a map of extra text by name (labels, or folders).
 */
public final class CategoryIndex {
    private CategoryIndex() {
    }

    /** Indexes the items by the name that nameOf gives each; labels holds text by name. */
    public static Builder create(Collection items, Function1 nameOf, Map labels) {
        Builder index = new Builder(labels);
        for (Object item : items) {
            index.add((String) nameOf.invoke(item));
        }
        return index;
    }

    /** Indexes the names as nameOf gives them; folders holds each name's folder. */
    public static Lookup build(Collection<String> names, Function1 nameOf, Map folders) {
        return create(names, nameOf, folders);
    }

    public static class Lookup {
        /** the indexed spelling by normalized name */
        public final Map<String, String> names = new HashMap<>();
        public final Map labels;

        Lookup(Map labels) {
            this.labels = labels;
        }

        final void add(String name) {
            if (name != null) {
                names.putIfAbsent(normalize(name), name);
            }
        }

        private static String normalize(String name) {
            return name.trim().toLowerCase(Locale.ROOT);
        }

        /** The indexed name the title stands for, or null when none. */
        public final String find(String title) {
            return title == null ? null : names.get(normalize(title));
        }

        /** The indexed spelling of the name, or the name itself when it is not indexed. */
        public final String keyOf(String name) {
            String key = find(name);
            return key != null ? key : name;
        }

        public final String keyFor(String name) {
            return keyOf(name);
        }
    }

    public static final class Builder extends Lookup {
        Builder(Map labels) {
            super(labels);
        }
    }
}
