package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class IterableUtils extends CollectionsHelper {

    /**
     * Returns i for non-Collection iterables rather than iterating to count.
     */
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

    public static ArrayList flatten(Iterable iterable) {
        ArrayList lst = new ArrayList();
        // Every element of the outer iterable must itself be Iterable, or the cast fails.
        for(Iterable iter: (Iterable<Iterable>)iterable){
            CollectionsAppender.addAllTo(lst, iter);
        }
        return lst;
    }

}
