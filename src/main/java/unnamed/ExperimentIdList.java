package unnamed;

import java.util.ArrayList;

/**
 * The ad flags' experiment ids (StoreHolder.primaryStore): the current value of each experiment id
 * flag (FlagRegistry's experimentIds) that has one.
 */
public final class ExperimentIdList {
    public ArrayList<String> getList() {
        ArrayList<String> ids = new ArrayList<>();
        FlagRegistry.Flags flags = FlagRegistry.INSTANCE.flags;
        for (FlagDefinition flag : flags.experimentIds) {
            Object value = flags.get(flag);
            if (value instanceof String) {
                ids.add((String) value);
            }
        }
        return ids;
    }

    public ArrayList<String> getAll() {
        return getList();
    }
}
