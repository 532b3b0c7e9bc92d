package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The category index finds a category's stored spelling, so hidden categories match by name. */
public class CategoryIndexTest {
    @Test
    public void findsIndexedSpellingWhateverTheCase() {
        CategoryIndex.Lookup index = CategoryIndex.build(Arrays.asList("Sports HD", "News"),
                name -> name, Collections.singletonMap("News", "World"));
        assertEquals("Sports HD", index.keyOf("  sports hd "));
        assertEquals("Movies", index.keyOf("Movies"));
        assertNull(index.find("Movies"));
        assertEquals("World", index.labels.get("News"));
    }
}
