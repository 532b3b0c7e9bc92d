/*
 * Picks one ProfileState from a list. In comparison mode it takes the maximum under a composed
 * comparator, and only the ascending flag is passed into that comparator. Otherwise it scans for
 * the entry with the lowest priority.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class SelectMinFunction implements Function1<List<? extends ProfileState>, ProfileState> {
    public final boolean $comparison;
    public final boolean $ascending;

    public SelectMinFunction(boolean streamMode, boolean ascending) {
        this.$comparison = streamMode;
        this.$ascending = ascending;
    }

    @Override
    public final ProfileState invoke(List<? extends ProfileState> profiles) {
        if (this.$comparison) {
            // maxWith returns the greatest element under this comparator; ascending is handed to
            // PriorityTransform.
            return (ProfileState) ListUtils.maxWith((Iterable) profiles, new SortComparator2(0, new ChainedTransform(new ChainedSelector(new IntSelector(1), new SwitchLambda2(14)), new PriorityTransform(this.$ascending))));
        }
        Iterator iterator = ((Iterable) profiles).iterator();
        // An empty list returns null, and a single element is returned without reading its
        // priority.
        if (!iterator.hasNext()) {
            return null;
        }
        ProfileState result = (ProfileState) iterator.next();
        if (!iterator.hasNext()) {
            return result;
        }
        int resultPriority = ((ProfileState) result).priority;
        do {
            ProfileState candidate = (ProfileState) iterator.next();
            int candidatePriority = candidate.priority;
            // The strict comparison keeps the earliest entry on ties. Example: priorities 5, 2, 2,
            // 7 return the first entry with priority 2.
            if (resultPriority > candidatePriority) {
                result = candidate;
                resultPriority = candidatePriority;
            }
        } while (iterator.hasNext());
        return result;
    }
}
