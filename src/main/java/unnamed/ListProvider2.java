/*
 * Supplies one of two values chosen by type. Type 0 gives a list parsed from a configured
 * comma-separated string. Any other type gives the shared background executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListProvider2 implements Provider2 {
    public final int type;

    public ListProvider2(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                List<String> list = new ArrayList<>();
                // An empty configured string yields an empty ArrayList. Otherwise the string is
                // split on commas into a fixed-size list, so "a,b," becomes [a, b], because split
                // drops trailing empty parts.
                if (!((String) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.ALLOWED_LIST)).isEmpty()) {
                    list = Arrays.asList(((String) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.ALLOWED_LIST)).split(","));
                }
                TinkKeyHelper.requireReturn(list);
                return list;
            }
            default: {
                Executor2 executor = ServiceExecutors.BACKGROUND_EXECUTOR;
                TinkKeyHelper.requireReturn(executor);
                return executor;
            }
        }
    }
}
