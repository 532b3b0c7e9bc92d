/*
 * Copies a list of ResultEntry items into a new ArrayList, dropping null entries and keeping
 * order, with the input list left unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NonNullFilter implements Transformer {

    @Override
    public final Object apply(Object obj) {
        List<ResultEntry> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        for (ResultEntry entry : list) {
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }
}
