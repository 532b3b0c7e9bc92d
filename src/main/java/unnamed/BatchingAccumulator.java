/*
 * Two-argument callback that adds each string pair to a shared list and, once that list holds 1000
 * or more pairs, decides whether to keep going. The decision value comes from the supplier at most
 * once per holder and is cached there.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class BatchingAccumulator implements Function2 {
    public final Holder flushState;
    public final ArrayList pending;
    public final SwitchFunction flushAction;
    public final ValueFactory2 valueSupplier;

    public BatchingAccumulator(
            ArrayList list,
            Holder holder,
            ValueFactory2 valueFactory2,
            SwitchFunction switchFunction) {
        pending = list;
        flushState = holder;
        valueSupplier = valueFactory2;
        flushAction = switchFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList list = pending;
        list.add(new KotlinPair<>((String) obj, (String) obj2));
        // Below 1000 entries it just returns true; if the list starts empty, the 1000th pair is
        // the first to reach this branch.
        if (list.size() >= 1000) {
            Holder holder = flushState;
            if (holder.value == null) {
                holder.value = valueSupplier.invoke();
            }
            // A cached TRUE returns false without running the flush action; any other value runs
            // it and returns true.
            if (Objects2.areEqual(holder.value, Boolean.TRUE)) {
                return false;
            }
            flushAction.invoke();
            return true;
        }
        return true;
    }
}
