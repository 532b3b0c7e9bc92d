/*
 * Feeds hand-written SSDP NOTIFY datagrams through the same HTTP parser discovery uses. It then
 * checks what SsdpDiscoveryResponse makes of the headers: the device id and type split from USN,
 * the location, max-age as priority, and an expiry time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A renderer's SSDP announcement, read as discovery reads a datagram. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsdpAnnouncementTest {
    /**
     * Links a request builder, a parser bound to it and a request wrapping both, then parses the
     * whole datagram from a byte stream; the request method is afterwards read back from that
     * builder.
     */
    private static SsdpDiscoveryResponse receive(String datagram) throws IOException {
        HttpClient.HttpRequest.Builder builder = new HttpClient.HttpRequest.Builder(0);
        HttpClient.HttpMessage parser = new HttpClient.HttpMessage(builder, null);
        HttpClient.HttpRequest message = new HttpClient.HttpRequest(builder, parser);
        byte[] data = datagram.getBytes(StandardCharsets.UTF_8);
        parser.readFrom(new ByteArrayInputStream(data, 0, data.length));
        return new SsdpDiscoveryResponse(message, InetAddress.getByName("127.0.0.1"));
    }

    @Test
    public void notifyGivesDeviceAndLifetime() throws IOException {
        // The clock is read before parsing, so an expiry computed from max-age 900 must be at
        // least this value plus 900 seconds.
        long before = System.currentTimeMillis();
        SsdpDiscoveryResponse response = receive("NOTIFY * HTTP/1.1\r\n"
                + "HOST: 127.0.0.1:1900\r\n"
                + "CACHE-CONTROL: Max-Age = 900\r\n"
                + "LOCATION: http://127.0.0.1:49152/description.xml\r\n"
                + "NT: urn:schemas-upnp-org:service:AVTransport:1\r\n"
                + "NTS: ssdp:alive\r\n"
                + "USN: uuid:renderer-1::urn:schemas-upnp-org:service:AVTransport:1\r\n\r\n");
        assertEquals("NOTIFY", response.message.builder.method);
        assertEquals("uuid:renderer-1", response.getUuid());
        assertEquals("urn:schemas-upnp-org:service:AVTransport:1", response.getType());
        assertEquals("ssdp:alive", response.nts);
        assertEquals("http://127.0.0.1:49152/description.xml", response.getLocation());
        // "Max-Age = 900", with spaces around the equals sign and mixed case, is still read as
        // 900.
        assertEquals(900, response.getPriority());
        // 900 seconds is 900 × 1000 = 900_000 ms added to the clock reading.
        assertTrue(response.getExpireTime() >= before + 900_000L);
    }

    @Test
    public void missingMaxAgeKeepsDefaultAndBareUsnIsUuid() throws IOException {
        SsdpDiscoveryResponse response = receive("NOTIFY * HTTP/1.1\r\n"
                + "NTS: ssdp:byebye\r\n"
                + "USN: uuid:renderer-2\r\n\r\n");
        // With no CACHE-CONTROL header the priority stays at 1800.
        assertEquals(1800, response.getPriority());
        assertEquals("uuid:renderer-2", response.getUuid());
        // A USN with no "::" part gives its whole value as the uuid and an empty type.
        assertEquals("", response.getType());
        assertEquals("ssdp:byebye", response.nts);
    }
}
