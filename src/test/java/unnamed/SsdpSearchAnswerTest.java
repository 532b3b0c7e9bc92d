/*
 * Drives TelepathyClient's datagram handler directly with three search answers from the loopback
 * sender and records what it passes to onMessage. Only the answer whose LOCATION host matches the
 * sender, and which carries no X-TelepathyAddress header, gets through.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Answers to a renderer search, as the search client hands them on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsdpSearchAnswerTest {
    /**
     * Builds a 200 OK search answer for a MediaRenderer. extraHeader must be empty or end in CRLF,
     * because the final CRLF closes the header block.
     */
    private static byte[] answer(String location, String extraHeader) {
        return ("HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "LOCATION: " + location + "\r\n"
                + "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                + "USN: uuid:renderer-1::urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                + extraHeader
                + "\r\n").getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void onlyAnswersLocatedOnTheirSenderPass() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Runnable::run runs handed-off work on the calling thread, so heard is filled before each
        // invoke returns.
        TelepathyClient client = new TelepathyClient(Runnable::run, AddressFamily.IP_V4,
                NetworkInterface.getByInetAddress(loopback));
        List<DiscoveryPacket> heard = new ArrayList<>();
        client.onMessage = heard::add;

        byte[] valid = answer("http://127.0.0.1:49152/description.xml", "");
        // The handler is called with sender, bytes and length as a socket read would deliver them,
        // with no network I/O.
        client.socketHandler.handler.invoke(loopback, valid, valid.length);
        byte[] elsewhere = answer("http://127.0.0.2:49152/description.xml", "");
        client.socketHandler.handler.invoke(loopback, elsewhere, elsewhere.length);
        byte[] relayed = answer("http://127.0.0.1:49152/description.xml", "X-TelepathyAddress.sony.com: 127.0.0.1\r\n");
        // Same location as the valid answer, but the added X-TelepathyAddress header causes it to
        // be dropped too.
        client.socketHandler.handler.invoke(loopback, relayed, relayed.length);

        assertEquals(1, heard.size());
        DiscoveryPacket packet = heard.get(0);
        assertEquals("http://127.0.0.1:49152/description.xml", packet.response.getLocation());
        assertEquals("uuid:renderer-1", packet.response.getUuid());
        assertEquals("urn:schemas-upnp-org:device:MediaRenderer:1", packet.response.getType());
    }
}
