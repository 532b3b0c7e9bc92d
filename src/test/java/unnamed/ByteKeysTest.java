package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ByteKeysTest {

    /** Keys with the same bytes and tag find the same entry; changing the source array later doesn't. */
    @Test
    public void byteArrayKeysMatchByContentAndTag() {
        byte[] raw = {1, 2, 3};
        Map<ByteArrayKey, String> map = new HashMap<>();
        map.put(new ByteArrayKey(raw, 7), "seven");
        raw[0] = 9;
        assertEquals("seven", map.get(new ByteArrayKey(new byte[]{1, 2, 3}, 7)));
        assertNull(map.get(new ByteArrayKey(new byte[]{1, 2, 3}, 8)));
        assertNull(map.get(new ByteArrayKey(raw, 7)));
    }

    /** The joined bytes come in order, and a range copy cuts out the middle. */
    @Test
    public void joinAndCutBytes() {
        byte[] joined = ByteArrayUtils.concat(new byte[]{1}, new byte[]{2, 3}, new byte[]{4});
        assertArrayEquals(new byte[]{1, 2, 3, 4}, joined);
        assertArrayEquals(new byte[]{2, 3}, ByteArrayUtils.copyRange(1, joined, 3));
    }

    /** The svg marker matches markup that opens with "<svg" only. */
    @Test
    public void svgMarkerFindsSvgDocuments() {
        byte[] svg = "<svg xmlns=\"\"/>".getBytes(StandardCharsets.UTF_8);
        byte[] png = "\u0089PNG".getBytes(StandardCharsets.ISO_8859_1);
        assertTrue(MarkupConstants.svgTag.matchesAt(svg, 0));
        assertFalse(MarkupConstants.svgTag.matchesAt(png, 0));
        assertTrue(MarkupConstants.tagStart.matchesAt(svg, 0));
        assertEquals("<svg", MarkupConstants.svgTag.utf8());
    }
}
