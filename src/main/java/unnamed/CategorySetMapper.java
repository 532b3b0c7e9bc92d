package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

/**
 * Turns a category's member set, built as a plain set while the index is rebuilt, into a
 * concurrent set before the index is published: later edits of the live index (moving a channel
 * between categories) add and remove members while lists read them.
 */
public final class CategorySetMapper implements Function2<Object, Object, Object> {
    public final int kind;

    public CategorySetMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key, Object members) {
        Set<Object> concurrent = ConcurrentHashMap.newKeySet();
        concurrent.addAll((Collection<?>) members);
        return concurrent;
    }
}
