/*
 * A Kotlin function object that runs a callback on each VodItem of a list from a fixed index
 * onward, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class ListItemAction implements Function1 {
    public final int fromIndex;
    public final DispatchCallback action;

    public ListItemAction(int fromIndex, DispatchCallback action) {
        this.fromIndex = fromIndex;
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        List<VodItem> items = (List<VodItem>) obj;

        // Skips the first fromIndex items; with fromIndex 2 and five items, only the third to
        // fifth reach action.
        Iterable<VodItem> subList = (Iterable<VodItem>) ListUtils.drop(items, fromIndex);

        Iterator<VodItem> it = subList.iterator();
        while (it.hasNext()) {
            VodItem item = it.next();
            action.invoke(item);
        }

        return UnitObject.INSTANCE;
    }
}
