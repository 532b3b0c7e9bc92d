package unnamed;

import java.util.List;

import okhttp3.internal.Util;

/** OkHttp's list helpers (okhttp3.internal.Util) under the name the route selector calls. */
public final class ListHelpers {
    @SafeVarargs
    public static <T> List<T> immutableListOf(T... items) {
        return Util.immutableListOf(items);
    }

    public static <T> List<T> immutableCopy(List<? extends T> list) {
        return Util.toImmutableList(list);
    }
}
