package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import studio.daldefen.ottnavigator.VodPlayActivity;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;

@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

    /**
     * The licence store outlives a test's application (the test loads it from its own): the next
     * test starts without a licence.
     */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * Sending the VOD player's film to a DLNA renderer (a stand-in on 127.0.0.1 that answers SSDP,
     * describes itself and plays what it is given): without premium no session starts; with it
     * the renderer is found, gets a URL of the cast server and plays the film from it; the cast
     * service starts, and the player's pause key pauses the renderer.
     */
    @Test
    public void premiumUserSendsFilmToRenderer() throws Exception {
        byte[] film = new byte[188 * 30];
        for (int i = 0; i < film.length; i += 188) {
            film[i] = 0x47;
        }
        List<String> actions = new CopyOnWriteArrayList<>();
        CompletableFuture<byte[]> played = new CompletableFuture<>();
        String[] uri = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String soap = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = path.equals("/film.ts") ? film : path.equals("/desc.xml")
                    ? ("<root><device><UDN>uuid:tv</UDN><friendlyName>Test TV</friendlyName><serviceList><service>"
                    + "<serviceType>" + DlnaCast.AV_TRANSPORT + "</serviceType><controlURL>/avt</controlURL>"
                    + "</service></serviceList></device></root>").getBytes(StandardCharsets.UTF_8) : new byte[0];
            if (path.equals("/avt")) {
                String action = ex.getRequestHeaders().getFirst("SOAPACTION");
                actions.add(action.substring(action.indexOf('#') + 1, action.length() - 1));
                if (soap.contains("<CurrentURI>")) {
                    uri[0] = soap.substring(soap.indexOf("<CurrentURI>") + 12, soap.indexOf("</CurrentURI>")).replace("&amp;", "&");
                } else if (action.endsWith("#Play\"")) {
                    new Thread(() -> {
                        try (InputStream in = new URL(uri[0]).openStream()) {
                            played.complete(in.readAllBytes());
                        } catch (Exception e) {
                            played.completeExceptionally(e);
                        }
                    }).start();
                }
            }
            ex.getResponseHeaders().add("Content-Type", path.equals("/film.ts") ? "video/mp2t" : "text/xml");
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        DatagramSocket ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            byte[] reply = ("HTTP/1.1 200 OK\r\nST: " + DlnaCast.RENDERER_TYPE + "\r\nLOCATION: " + base
                    + "/desc.xml\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            try {
                while (true) {
                    DatagramPacket search = new DatagramPacket(new byte[2048], 2048);
                    ssdp.receive(search);
                    ssdp.send(new DatagramPacket(reply, reply.length, search.getSocketAddress()));
                }
            } catch (Exception closed) {
                // the test is over
            }
        }).start();
        DlnaCast.searchAddress = new InetSocketAddress("127.0.0.1", ssdp.getLocalPort());
        DlnaCast.searchMillis = 1000;

        VodPlayActivity player = Robolectric.buildActivity(VodPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                        .putExtra("vod_url", base + "/film.ts").putExtra("vod_title", "Film")).create().get();
        DlnaCast.startSearch(true);
        for (int i = 0; i < 40 && (DlnaCast.devices.isEmpty() || DlnaCast.searching); i++) {
            Thread.sleep(100);
        }
        DlnaCast.Device tv = DlnaCast.devices.get(0);
        assertEquals("Test TV", tv.name);

        CastManager.connectDlna(player, tv);
        assertNull(DlnaCast.activeSession);

        LicenseStore.store.load(RuntimeEnvironment.getApplication());
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        CastManager.connectDlna(player, tv);
        assertArrayEquals(film, played.get(10, TimeUnit.SECONDS));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CastService.class.getName(), started.getComponent().getClassName());
        waitFor(DlnaCast.State.Playing);
        // The player's play/pause key while it sends to a screen.
        CastManager.togglePlayPause();
        waitFor(DlnaCast.State.Paused);
        assertEquals(List.of("SetAVTransportURI", "Play"), actions.subList(0, 2));
        DlnaCast.activeSession.stop();
        waitFor(DlnaCast.State.Stopped);
        server.stop(0);
        ssdp.close();
    }

    private static void waitFor(DlnaCast.State state) throws InterruptedException {
        for (int i = 0; i < 30 && DlnaCast.activeSession.state != state; i++) {
            Thread.sleep(100);
        }
        assertEquals(state, DlnaCast.activeSession.state);
    }
}
