package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class DispatchCallbackTest {

    /** The distinct filter (mode 5) passes a keyed item the first time and filters out its repeat. */
    @Test
    public void repeatedKeyedItemIsFilteredOut() {
        Function1<Object, Boolean> accept = item -> true;
        DispatchCallback distinct = new DispatchCallback(new HashSet<>(), 5, accept);
        VodItem item = new VodItem(null, ContentGroup.Show);
        item.key = "film-1";
        assertEquals(true, distinct.invoke(item));
        assertEquals(false, distinct.invoke(item));
        assertEquals(true, distinct.invoke(new VodItem(null, ContentGroup.Show)));
    }
}
