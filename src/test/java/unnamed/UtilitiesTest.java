/*
 * Unit tests for small helpers, each building its input inline: a splitter driven by a separator
 * strategy, a future that can follow another future, long division under each rounding mode with
 * checked addition, an element-only walk over DOM siblings, and a JSON reader that fills a map.
 * Each test checks either returned values or the exception expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

public class UtilitiesTest {

    /** Cuts at each ':'; empty pieces between separators are kept and the list can't be changed. */
    @Test
    public void splitterKeepsEmptyPiecesInAReadOnlyList() {
        // The strategy finds the next ':' at or after start, or returns -1 when none is left, and
        // each separator ends one character later. For "a:b::c" the separators sit at 1, 3 and 4,
        // so the piece between 3 and 4 is empty.
        StringSplitter colon = new StringSplitter(new SplitStrategy() {
            @Override
            public int separatorStart(CharSequence input, int start) {
                for (int i = start; i < input.length(); i++) {
                    if (input.charAt(i) == ':') {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public int separatorEnd(int separatorPosition) {
                return separatorPosition + 1;
            }
        });
        List<String> parts = colon.split("a:b::c");
        assertEquals(Arrays.asList("a", "b", "", "c"), parts);
        try {
            // Adding must throw UnsupportedOperationException, and the empty catch is the passing
            // case.
            parts.add("d");
            fail("the pieces are read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /** A future set from another one completes with it; cancelling it cancels the other. */
    @Test
    public void settableFutureFollowsItsSourceAndPassesOnCancel() throws Exception {
        SettableValueFuture<String> source = new SettableValueFuture<>();
        SettableValueFuture<String> follower = new SettableValueFuture<>();
        // setFuture returns true because the follower is still pending, and from then on its
        // result comes from source.
        assertTrue(follower.setFuture(source));
        assertFalse("a pending follower refuses a direct value", follower.set("other"));
        source.set("done");
        assertEquals("done", follower.get());

        SettableValueFuture<String> source2 = new SettableValueFuture<>();
        SettableValueFuture<String> follower2 = new SettableValueFuture<>();
        follower2.setFuture(source2);
        // Cancelling the follower, even without interrupting, must also cancel the future it
        // follows.
        assertTrue(follower2.cancel(false));
        assertTrue(source2.isCancelled());

        SettableValueFuture<String> failed = new SettableValueFuture<>();
        // The failure comes out of get() as an ExecutionException whose cause is the exception
        // that was set.
        failed.setException(new IllegalStateException("broken"));
        try {
            failed.get();
            fail("a failed future throws");
        } catch (ExecutionException e) {
            assertEquals("broken", e.getCause().getMessage());
        }
    }

    /** Division rounds the way its mode says, and UNNECESSARY refuses an inexact quotient. */
    @Test
    public void longDivisionRoundsByMode() {
        // 7 / 2 = 3.5: CEILING rounds toward positive infinity and gives 4, so -3.5 gives -3,
        // while FLOOR gives -4.
        assertEquals(4L, LongMath.divide(7, 2, java.math.RoundingMode.CEILING));
        assertEquals(-3L, LongMath.divide(-7, 2, java.math.RoundingMode.CEILING));
        assertEquals(-4L, LongMath.divide(-7, 2, java.math.RoundingMode.FLOOR));
        // 5 / 2 = 2.5 is a tie: HALF_EVEN picks the even neighbour 2, and HALF_UP goes away from
        // zero to 3.
        assertEquals(2L, LongMath.divide(5, 2, java.math.RoundingMode.HALF_EVEN));
        assertEquals(3L, LongMath.divide(5, 2, java.math.RoundingMode.HALF_UP));
        // 6 / 2 is exact, so UNNECESSARY is allowed; 7 / 2 is not exact and must throw
        // ArithmeticException.
        assertEquals(3L, LongMath.divide(6, 2, java.math.RoundingMode.UNNECESSARY));
        try {
            LongMath.divide(7, 2, java.math.RoundingMode.UNNECESSARY);
            fail("an inexact quotient needs rounding");
        } catch (ArithmeticException expected) {
        }
        try {
            // Long.MAX_VALUE + 1 would wrap around to Long.MIN_VALUE, so checkedAdd must throw
            // instead.
            LongMath.checkedAdd(Long.MAX_VALUE, 1);
            fail("the sum overflows");
        } catch (ArithmeticException expected) {
        }
    }

    /** A UPnP reply's children are walked element by element: text between them is skipped and the walk ends with NoSuchElementException. */
    @Test
    public void elementWalkSkipsTextNodes() throws Exception {
        // The default parser keeps whitespace, so the root's first child is the text node before
        // <a>. The walk must step over it and over the text between <a> and <b/>.
        String xml = "<root>\n  <a>1</a>\n  text\n  <b/>\n</root>";
        org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
        java.util.Iterator<org.w3c.dom.Element> it = new ElementIterable(doc.getDocumentElement().getFirstChild()).iterator();
        assertEquals("a", it.next().getTagName());
        assertTrue(it.hasNext());
        assertEquals("b", it.next().getTagName());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail("the walk ends");
        } catch (java.util.NoSuchElementException expected) {
        }
    }

    /** An object's fields are read into a map: a whole number as a Long, a fraction as a Double. */
    @Test
    public void jsonFieldsReadIntoAMap() {
        java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<>();
        android.util.JsonReader reader = JsonUtils.createLenientReader("{\"id\":7,\"ratio\":1.5,\"live\":true,\"name\":\"x\"}");
        // The LinkedHashMap keeps insertion order, so the expected string also checks that the
        // fields arrive in document order.
        JsonUtils.forEachField(reader, new SwitchedTask(map, 2, reader));
        assertEquals("{id=7, ratio=1.5, live=true, name=x}", map.toString());
        // The value 7 must come back as a Long rather than an Integer or a Double, even though all
        // of them print the same.
        assertEquals(Long.class, map.get("id").getClass());
    }
}
