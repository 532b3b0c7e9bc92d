/*
 * Small iterable helpers: a size hint that falls back to a given default for non-collections, a
 * joinToString pass-through, and flattening of nested iterables into one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class IterableUtils {

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int i) {
        if(iterable instanceof Collection){
            return ((Collection) iterable).size();
        }
        return i;
    }

    /** The size of a collection; i for other iterables. */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int i) {
        return sizeOrDefault(iterable, i);
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList flatten(Iterable iterable) {
        ArrayList lst = new ArrayList();
        // Each element must itself be Iterable; inner elements are appended in order, so
        // [[1,2],[3]] gives [1,2,3].
        for(Iterable iter: (Iterable<Iterable>)iterable){
            CollectionUtils.addAll(lst, iter);
        }
        return lst;
    }

}
