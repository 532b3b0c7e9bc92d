/*
 * Function with two modes picked by type: 0 removes every string equal to key from a ListSetting
 * and stores the result back, and any other type returns a new list of the given recordings whose
 * id differs from key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import studio.daldefen.ottnavigator.recording.Recording;

public final class ListFilterAction implements UnaryFunction {
    public final int type;
    public final String key;

    public ListFilterAction(final String key, final int type) {
        this.type = type;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0: {
                // Removes the key from the setting's string values
                ListSetting setting = (ListSetting) p1;
                Iterable<String> values = (Iterable<String>) setting.get();
                // Example: values [a, b, a] with key a leave kept as [b].
                List<Object> kept = new ArrayList<>();
                for (Object item : values) {
                    if (!EqualsUtil.areEqual((String) item, this.key)) {
                        kept.add(item);
                    }
                }
                // A fresh list is written back rather than the iterable from get being changed in
                // place.
                setting.set(kept);
                return UnitObject.instance;
            }
            default: {
                // Drops the recordings whose id matches the key
                Iterable<Object> recordings = (Iterable<Object>) (List<Object>) p1;
                List<Object> kept = new ArrayList<>();
                for (Object item : recordings) {
                    if (!((Recording) item).id.equals(this.key)) {
                        kept.add(item);
                    }
                }
                // The input list is not modified; only the filtered copy is returned.
                return kept;
            }
        }
    }
}
