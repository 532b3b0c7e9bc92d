package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Lays the home recommendation rows out: an item shows in one row only (the first that lists
 * it), the seeds' own titles and the item a related row is built for are left out, and a row
 * that is left empty is dropped.
 */
public final class RowLayout {
    private RowLayout() {
    }

    /** What the layout leaves out: the seeds (by label) and the root item of a related row. */
    public static final class Builder {
        public final HashSet<String> seedLabels = new HashSet<>();
        public VodItem root;

        public void addSeed(float weight, String label, List<String> attributes, String tags, boolean primary) {
            if (label != null) {
                seedLabels.add(TitleUtils.normalizeTitle(label));
            }
        }

        public void setRoot(VodItem root) {
            this.root = root;
        }

        public boolean excludes(VodItem item) {
            if (item == null || item == root) {
                return true;
            }
            String title = item.info.title;
            return title != null && seedLabels.contains(TitleUtils.normalizeTitle(title));
        }
    }

    /**
     * pairs are (section, items) in row order; returns them with each item kept in its first row
     * only and the rows left empty dropped.
     */
    public static ArrayList arrange(ArrayList pairs, Builder builder) {
        IdentityHashMap<Object, Boolean> shown = new IdentityHashMap<>();
        ArrayList out = new ArrayList();
        for (Object o : pairs) {
            ValuePair pair = (ValuePair) o;
            ArrayList kept = new ArrayList();
            for (Object item : (List) pair.second) {
                if (!builder.excludes((VodItem) item) && shown.put(item, Boolean.TRUE) == null) {
                    kept.add(item);
                }
            }
            if (!kept.isEmpty()) {
                out.add(new ValuePair(pair.first, kept));
            }
        }
        return out;
    }

    /**
     * The first items of the list that the builder does not exclude, at most limit in all and at
     * most perParent under one parent (a show's episodes), each item once.
     */
    public static List pick(List items, Builder builder, int limit, int perParent) {
        ArrayList out = new ArrayList();
        IdentityHashMap<Object, Boolean> taken = new IdentityHashMap<>();
        IdentityHashMap<Object, Integer> perGroup = new IdentityHashMap<>();
        for (Object o : items) {
            if (out.size() >= limit) {
                break;
            }
            VodItem item = (VodItem) o;
            if (builder.excludes(item) || taken.containsKey(item)) {
                continue;
            }
            Object group = item.parent != null ? item.parent : item;
            int count = perGroup.containsKey(group) ? perGroup.get(group) : 0;
            if (count >= perParent) {
                continue;
            }
            perGroup.put(group, count + 1);
            taken.put(item, Boolean.TRUE);
            out.add(item);
        }
        return out;
    }
}
