/*
 * Exercises the DLNA and SMB sources of the media library against local servers. serve() answers
 * as a UPnP MediaServer would: a device description with one ContentDirectory service, its service
 * description, and a SOAP control endpoint that chooses Browse, Search or GetSearchCapabilities
 * from the request body, counts every Search and can fail it with UPnP error 708. scan() pins that
 * server through the stored DLNA address and loads it as library items, and search() runs a query
 * through the server's search entry. The SMB tests serve a temporary folder through SmbShareServer
 * and check the library scan and the file server's confinement to a share's folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DlnaLibraryJobTest {
    private static final String CD = "urn:schemas-upnp-org:service:ContentDirectory:1";
    /**
     * The DIDL-Lite is XML-escaped because it travels as text inside the SOAP Result element; it
     * holds one movie item, id 7, with an mp4 resource URL.
     */
    private static final String DIDL = "&lt;DIDL-Lite xmlns=&quot;urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/&quot; xmlns:dc=&quot;http://purl.org/dc/elements/1.1/&quot; xmlns:upnp=&quot;urn:schemas-upnp-org:metadata-1-0/upnp/&quot;&gt;"
            + "&lt;item id=&quot;7&quot; parentID=&quot;0&quot; restricted=&quot;1&quot;&gt;&lt;dc:title&gt;Fast Car&lt;/dc:title&gt;&lt;upnp:class&gt;object.item.videoItem.movie&lt;/upnp:class&gt;"
            + "&lt;res protocolInfo=&quot;http-get:*:video/mp4:*&quot;&gt;http://127.0.0.1/media/7.mp4&lt;/res&gt;&lt;/item&gt;&lt;/DIDL-Lite&gt;";

    /**
     * A media server pinned by its description address is listed with what its root container
     * holds, and a search on it (dlna://search) asks the server and gives its matching video.
     */
    @Test
    public void pinnedServerIsBrowsedAndSearched() throws Exception {
        AtomicInteger searches = new AtomicInteger();
        HttpServer server = serve(false, searches);
        try {
            List<VodItem> servers = scan(server);
            assertEquals(1, servers.size());
            VodItem home = servers.get(0);
            assertEquals("Home Media", home.info.title);
            // The root's first child is the search entry, whose etag carries the device UDN
            // percent-encoded, uuid:home-1 becoming uuid%3Ahome-1; the second is the movie that
            // Browse returned.
            VodItem search = home.loadChildren().get(0);
            assertEquals("dlna://search?udn=uuid%3Ahome-1", search.etag);
            assertEquals("Fast Car", home.loadChildren().get(1).info.title);

            List<VodItem> found = search(search, "fast");
            assertEquals(1, found.size());
            // The movie's resource URL from its res element is what the found item carries in
            // subtitle.
            assertEquals("http://127.0.0.1/media/7.mp4", found.get(0).subtitle);
        } finally {
            server.stop(0);
        }
    }

    /** A server that answers a search with "unsupported" (UPnP error 708) gives nothing and is not asked again. */
    @Test
    public void unsupportedSearchIsNotRepeated() throws Exception {
        AtomicInteger searches = new AtomicInteger();
        HttpServer server = serve(true, searches);
        try {
            VodItem search = scan(server).get(0).loadChildren().get(0);
            assertTrue(search(search, "fast").isEmpty());
            assertTrue(search(search, "car").isEmpty());
            // Two searches were run but the server saw only one Search request: after the 708
            // fault the provider does not send it again.
            assertEquals(1, searches.get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * A network share added to the library (smb://, stored by the add-share dialog's last step with
     * the login typed in) is scanned over SMB: its movie becomes a library item.
     */
    @Test
    public void smbShareIsScannedIntoTheLibrary() throws Exception {
        File dir = Files.createTempDirectory("share").toFile();
        new File(dir, "Movies").mkdir();
        Files.write(new File(dir, "Movies/Fast Car (2001).mp4").toPath(), new byte[64]);
        try (SmbShareServer smb = new SmbShareServer(dir, "tv", "")) {
            studio.daldefen.ottnavigator.MainActivity main = Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get();
            // Runs the add-share dialog's last step directly with the login "tv", which matches
            // the user the SMB server was started with and its empty password.
            new NetLoginCallback(main, new NetSourceUtils.NetShareEntry(null, "", "", null, null, ""), null,
                    "smb://127.0.0.1:" + smb.port + "/share/", null, () -> UnitObject.instance).invoke("tv");
            List<VodItem> items = new ArrayList<>();
            // Scanning runs off the test thread, so each pass idles the main looper to run posted
            // work and reloads the navigator's items, every 100 ms for up to 15 s.
            for (long end = System.currentTimeMillis() + 15000; items.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
                items = ActivityNavigator.loadAll(Analytics.navigator, null, 0);
            }
            // Title and year are taken from the file name "Fast Car (2001).mp4", giving "Fast Car"
            // and 2001.
            assertEquals("Fast Car 2001", items.get(0).info.title + " " + items.get(0).info.year);
        }
    }

    /**
     * The file server serves a share's file at the address its library item plays, and nothing
     * outside the share's folder when a segment's slashes are percent-encoded (..%2F).
     */
    @Test
    public void shareFilesAreServedOnlyFromTheirFolder() throws Exception {
        File dir = Files.createTempDirectory("share").toFile();
        new File(dir, "Movies").mkdir();
        Files.write(new File(dir, "Movies/Fast Car (2001).mp4").toPath(), new byte[64]);
        Files.write(new File(dir, "notes.txt").toPath(), new byte[8]);
        try (SmbShareServer smb = new SmbShareServer(dir, "tv", "")) {
            ImageUrlBuilder.cache.clear(); // folders that earlier tests opened under the same kind
            // Registers share 1, named Movies, at the share's Movies folder with the same login.
            NetSourceUtils.replaceNetShare(new EndpointConfig(1, "Movies", "smb://127.0.0.1:" + smb.port + "/share/Movies/", "tv", "", null));
            String url = ImageUrlBuilder.itemUrl(1, "Fast Car (2001).mp4");
            java.net.HttpURLConnection item = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(64, item.getInputStream().readAllBytes().length);
            // Replaces the last path segment with "..%2Fnotes.txt"; decoded, it would climb to the
            // share root where notes.txt exists, so the 404 shows the server stays inside the
            // folder.
            java.net.HttpURLConnection outside = (java.net.HttpURLConnection) new java.net.URL(url.substring(0, url.lastIndexOf('/')) + "/..%2Fnotes.txt").openConnection();
            assertEquals(404, outside.getResponseCode());
        }
    }

    private static List<VodItem> scan(HttpServer server) {
        // The description URL is stored as the pinned DLNA address that loadItems then reads.
        Prefs.dlnaAddresses.set("http://127.0.0.1:" + server.getAddress().getPort() + "/desc.xml");
        return new DlnaProvider().loadItems(new ActivityNavigator.LoadContext(null, 15));
    }

    private static List<VodItem> search(VodItem search, String words) {
        List<VodItem> found = new ArrayList<>();
        // The query is appended to the search entry's etag as "&search=" plus the words and passed
        // as the load context; the results arrive through the callback into the list.
        DlnaProvider.DlnaHelper.fillSearchResults(search, new ActivityNavigator.LoadContext(search.etag + "&search=" + words, null), found::addAll);
        return found;
    }

    private static HttpServer serve(boolean searchFails, AtomicInteger searches) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(in);
            String request = in.toString(StandardCharsets.UTF_8);
            String body;
            if (path.equals("/desc.xml")) {
                body = "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType>"
                        + "<friendlyName>Home Media</friendlyName><manufacturer>Test</manufacturer><modelName>Box</modelName><UDN>uuid:home-1</UDN><serviceList><service><serviceType>" + CD + "</serviceType>"
                        + "<serviceId>urn:upnp-org:serviceId:ContentDirectory</serviceId><SCPDURL>/cd.xml</SCPDURL><controlURL>/cd/control</controlURL>"
                        + "<eventSubURL>/cd/event</eventSubURL></service></serviceList></device></root>";
            } else if (path.equals("/cd.xml")) {
                body = "<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><actionList><action><name>Browse</name></action><action><name>Search</name></action>"
                        + "<action><name>GetSearchCapabilities</name></action></actionList><serviceStateTable/></scpd>";
            } else {
                // GetSearchCapabilities is checked first, then an element starting with
                // "<u:Search", and anything else counts as Browse.
                String action = request.contains("GetSearchCapabilities") ? "GetSearchCapabilities" : request.contains("<u:Search") ? "Search" : "Browse";
                // incrementAndGet runs for every Search and is always above 0, so every Search is
                // counted whether or not it fails; only searchFails decides whether the fault is
                // sent.
                if (action.equals("Search") && searches.incrementAndGet() > 0 && searchFails) {
                    byte[] fault = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault><detail><UPnPError><errorCode>708</errorCode></UPnPError></detail></s:Fault></s:Body></s:Envelope>".getBytes(StandardCharsets.UTF_8);
                    // UPnP reports action errors as a SOAP Fault with HTTP 500, carrying 708 in
                    // the UPnPError detail.
                    ex.sendResponseHeaders(500, fault.length);
                    ex.getResponseBody().write(fault);
                    ex.close();
                    return;
                }
                // Browse and Search both return the same one-item DIDL, so any search words find
                // the movie.
                String out = action.equals("GetSearchCapabilities") ? "<SearchCaps>dc:title,upnp:class</SearchCaps>"
                        : "<Result>" + DIDL + "</Result><NumberReturned>1</NumberReturned><TotalMatches>1</TotalMatches><UpdateID>1</UpdateID>";
                body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:" + action
                        + "Response xmlns:u=\"" + CD + "\">" + out + "</u:" + action + "Response></s:Body></s:Envelope>";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/xml");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return server;
    }
}
