package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/**
 * The content URI triggers of a job's constraints: a set of (URI, descendants) pairs. Two sets are
 * equal when they hold the same triggers.
 */
public final class ObjectSet {
    public final Set<Trigger> elements = new HashSet<>();
    /** The same set as elements, under the name the scheduler reads. */
    public final Set<Trigger> triggers = elements;

    public final void add(Uri uri, boolean triggerForDescendants) {
        elements.add(new Trigger(uri, triggerForDescendants));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && ObjectSet.class == obj.getClass() && elements.equals(((ObjectSet) obj).elements);
    }

    @Override
    public final int hashCode() {
        return elements.hashCode();
    }

    /** One watched URI; with triggerForDescendants a change below it fires too. */
    public static final class Trigger {
        public final Uri uri;
        public final boolean triggerForDescendants;

        public Trigger(Uri uri, boolean triggerForDescendants) {
            this.uri = uri;
            this.triggerForDescendants = triggerForDescendants;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || Trigger.class != obj.getClass()) {
                return false;
            }
            Trigger other = (Trigger) obj;
            return triggerForDescendants == other.triggerForDescendants && uri.equals(other.uri);
        }

        @Override
        public final int hashCode() {
            return uri.hashCode() * 31 + (triggerForDescendants ? 1 : 0);
        }
    }
}
