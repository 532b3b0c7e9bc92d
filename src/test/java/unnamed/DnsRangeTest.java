/*
 * Checks two DNS helpers: whether a name lies between a lower and an upper bound name, and whether
 * a record answers a question and hands out its data by class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DnsRangeTest {
    @Test
    public void nameInsideDenialRangeIsCovered() {
        // The lower bound has a trailing root dot and the upper has none, so the range checks
        // below mix both spellings.
        DnsName lower = new DnsName("a.example.com.");
        DnsName upper = new DnsName("c.example.com");
        assertTrue(RangeChecker.isWithinBounds(new DnsName("b.example.com"), lower, upper));
        assertFalse(RangeChecker.isWithinBounds(new DnsName("d.example.com"), lower, upper));
        assertEquals(new DnsName("example.com"), new DnsName("WWW.Example.com").suffix(2));
    }

    @Test
    public void recordAnswersOnlyItsOwnQuestion() {
        DnsName host = new DnsName("tv.local");
        DnsRecord a = new DnsRecord(host, 60, new Ipv4Record(new byte[] {127, 0, 0, 1}));
        assertTrue(a.matches(new DnsQuestion(host, DnsRecord.RecordType.A)));
        assertFalse(a.matches(new DnsQuestion(host, DnsRecord.RecordType.AAAA)));
        // dataAs returns the record itself, not its data, when the data is of the asked class, and
        // null otherwise.
        assertSame(a, a.dataAs(Ipv4Record.class));
        assertNull(a.dataAs(NsRecord.class));
        assertEquals("127.0.0.1", ((Ipv4Record) a.data).toInetAddress().getHostAddress());
    }
}
