/*
 * Runs the HttpClient against a local HttpServer that answers as a UPnP renderer would: /moved
 * redirects with 302 to /description.xml, which streams the XML in two flushed pieces with no
 * declared length, and every other path gets 404. The handler records the User-Agent of the last
 * description request so a test can check what the client sends. Each test gets a fresh server on
 * a free port from @Before, and @After stops it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A renderer on this machine hands out its description as DLNA discovery fetches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDescriptionFetchTest {
    private static final String DESCRIPTION = "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
            + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
            + "<friendlyName>Test renderer</friendlyName></device></root>";

    private HttpServer server;
    private String base;
    private String userAgent;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the real port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/moved")) {
                // base is read when the request arrives, after serve() has set it, so the Location
                // header is an absolute URL.
                exchange.getResponseHeaders().add("Location", base + "/description.xml");
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(302, -1);
            } else if (path.equals("/description.xml")) {
                userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
                // A length of 0 makes HttpServer use chunked transfer encoding; writing 40 bytes,
                // flushing and then writing the rest splits the body across chunks, so the client
                // has to join them.
                exchange.sendResponseHeaders(200, 0);
                OutputStream out = exchange.getResponseBody();
                byte[] body = DESCRIPTION.getBytes(StandardCharsets.UTF_8);
                out.write(body, 0, 40);
                out.flush();
                out.write(body, 40, body.length - 40);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void followsRedirectAndReadsChunkedDescription() throws IOException {
        HttpClient client = new HttpClient(true);
        HttpClient.HttpResponse response = client.get(new URL(base + "/moved"));
        assertEquals(DESCRIPTION, response.body.text());
        assertTrue(userAgent.contains("UPnP/1.1"));
        // the kept connection serves the next request too
        assertEquals(DESCRIPTION, new String(client.downloadBinary(new URL(base + "/description.xml")), StandardCharsets.UTF_8));
    }

    @Test
    public void failedStatusGivesNoDescription() throws IOException {
        HttpClient client = new HttpClient(false);
        // A 404 yields null from get, while downloadBinary throws an IOException whose message
        // names the requested path.
        assertNull(client.get(new URL(base + "/missing.xml")));
        try {
            client.downloadBinary(new URL(base + "/missing.xml"));
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("missing.xml"));
        }
    }
}
