package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.VolumeProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import studio.daldefen.ottnavigator.VodPlayActivity;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;

@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

    private final List<String> actions = new CopyOnWriteArrayList<>();
    private final CompletableFuture<byte[]> played = new CompletableFuture<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The cast server's URL that the renderer was given. */
    private final String[] uri = new String[1];
    private HttpServer server;
    private DatagramSocket ssdp;

    /**
     * The licence store outlives a test's application (the test loads it from its own): the next
     * test starts without a licence, and with a renderer of its own.
     */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
        server.stop(0);
        ssdp.close();
    }

    /**
     * Sending the VOD player's film to a DLNA renderer (a stand-in on 127.0.0.1 that answers SSDP,
     * describes itself and plays what it is given): without premium no session starts; with it
     * the renderer is found, gets a URL of the cast server and plays the film from it; the cast
     * service starts, and the player's pause key pauses the renderer.
     */
    @Test
    public void premiumUserSendsFilmToRenderer() throws Exception {
        byte[] film = film();
        VodPlayActivity player = player(film, "/film.ts");
        DlnaCast.Device tv = DlnaCast.devices.get(0);
        assertEquals("Test TV", tv.name);

        DlnaCast.Session before = DlnaCast.activeSession;
        CastManager.connectDlna(player, tv);
        assertSame(before, DlnaCast.activeSession);

        confirmLicence();
        CastManager.connectDlna(player, tv);
        assertArrayEquals(film, played.get(30, TimeUnit.SECONDS));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CastService.class.getName(), started.getComponent().getClassName());
        waitFor(DlnaCast.State.Playing);
        // The player's play/pause key while it sends to a screen.
        CastManager.togglePlayPause();
        waitFor(DlnaCast.State.Paused);
        assertEquals(List.of("SetAVTransportURI", "Play"), actions.subList(0, 2));
        DlnaCast.activeSession.stop();
        waitFor(DlnaCast.State.Stopped);
    }

    /**
     * The cast service's controls reach the renderer: the volume keys (the media session's remote
     * volume, read from the renderer) step its volume, the notification's pause, resume and stop
     * buttons go to it as transport actions, the player's seek moves it, and the service stops once
     * the session has.
     */
    @Test
    public void castServiceControlsTheRenderer() throws Exception {
        VodPlayActivity player = player(film(), "/film.ts");
        confirmLicence();
        CastManager.connectDlna(player, DlnaCast.devices.get(0));
        waitFor(DlnaCast.State.Playing);
        ServiceController<CastService> service = Robolectric.buildService(CastService.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // What the system calls on a volume key while the session plays remotely.
        VolumeProvider keys = ReflectionHelpers.getField(service.get().mediaSession.getMediaSession(), "mVolumeProvider");
        keys.onAdjustVolume(1);
        tap(service, 0);
        waitFor(DlnaCast.State.Paused);
        tap(service, 0);
        waitFor(DlnaCast.State.Playing);
        player.playbackController.seekTo(61000L);
        tap(service, 1);
        waitFor(DlnaCast.State.Stopped);
        assertEquals(List.of("SetAVTransportURI", "Play", "GetVolume", "SetVolume:45", "Pause", "Play", "Seek:0:01:01",
                "Stop"), actions);
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
    }

    /** An HLS stream goes through the cast server's live relay: the renderer plays its segments as one stream. */
    @Test
    public void hlsStreamIsRelayed() throws Exception {
        VodPlayActivity player = player(("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nfilm.ts\n#EXTINF:2.0,\nfilm.ts\n"
                + "#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8), "/film.m3u8");
        confirmLicence();
        CastManager.connectDlna(player, DlnaCast.devices.get(0));
        byte[] film = film();
        byte[] both = Arrays.copyOf(film, 2 * film.length);
        System.arraycopy(film, 0, both, film.length, film.length);
        assertArrayEquals(both, played.get(30, TimeUnit.SECONDS));
    }

    /**
     * A fragmented MP4 HLS stream goes through the relay's MP4 muxer: the renderer gets the init
     * section (its track read from tkhd) once, then the fragments in the order of their times.
     */
    @Test
    public void fragmentedMp4StreamIsRelayed() throws Exception {
        byte[] init = concat(box("ftyp", new byte[8]), box("moov", box("trak", box("tkhd", new byte[84]))));
        byte[] fragment = concat(box("moof", box("traf", box("tfdt", new byte[8]))), box("mdat", new byte[100]));
        files.put("/init.mp4", init);
        files.put("/s.m4s", fragment);
        VodPlayActivity player = player(("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MAP:URI=\"init.mp4\"\n#EXTINF:2.0,\n"
                + "s.m4s\n#EXTINF:2.0,\ns.m4s\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8), "/film.m3u8");
        confirmLicence();
        CastManager.connectDlna(player, DlnaCast.devices.get(0));
        assertArrayEquals(concat(init, fragment, fragment), played.get(30, TimeUnit.SECONDS));
    }

    /**
     * A renderer that asks the cast server for a film from an offset, while the film's own server
     * ignores ranges and sends it whole, gets the rest of the film from that offset, marked as that range.
     */
    @Test
    public void rangeOfAFilmIsServedFromItsOffset() throws Exception {
        byte[] film = concat(box("ftyp", new byte[8]), new byte[1000]);
        VodPlayActivity player = player(film, "/film.mp4");
        confirmLicence();
        CastManager.connectDlna(player, DlnaCast.devices.get(0));
        assertArrayEquals(film, played.get(30, TimeUnit.SECONDS));
        HttpURLConnection seek = (HttpURLConnection) new URL(uri[0]).openConnection();
        seek.setRequestProperty("Range", "bytes=100-");
        assertEquals(206, seek.getResponseCode());
        assertEquals("bytes 100-1015/1016", seek.getHeaderField("Content-Range"));
        try (InputStream in = seek.getInputStream()) {
            assertArrayEquals(Arrays.copyOfRange(film, 100, film.length), in.readAllBytes());
        }
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(new byte[]{0, 0, (byte) ((payload.length + 8) >> 8), (byte) (payload.length + 8)},
                type.getBytes(StandardCharsets.US_ASCII), payload);
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    /** A DASH stream cannot go through the cast server's live relay: the session fails before the renderer gets it. */
    @Test
    public void dashStreamIsNotSent() throws Exception {
        VodPlayActivity player = player("<MPD></MPD>".getBytes(StandardCharsets.UTF_8), "/film.mpd");
        confirmLicence();
        CastManager.connectDlna(player, DlnaCast.devices.get(0));
        waitFor(DlnaCast.State.Failed);
        assertEquals("format:DASH", DlnaCast.activeSession.errorMessage);
        assertEquals(List.of(), actions);
    }

    private static byte[] film() {
        byte[] film = new byte[188 * 30];
        for (int i = 0; i < film.length; i += 188) {
            film[i] = 0x47;
        }
        return film;
    }

    /**
     * The VOD player playing media from the renderer stand-in's server, once the renderer is found.
     * The stand-in notes each action it is sent (with the volume or target it is given, leaving out
     * the position polls) and plays what it is told to play.
     */
    private VodPlayActivity player(byte[] media, String path) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            String at = ex.getRequestURI().getPath();
            String soap = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = at.equals(path) ? media : files.containsKey(at) ? files.get(at) : at.equals("/film.ts") ? film() : at.equals("/desc.xml")
                    ? ("<root><device><UDN>uuid:tv</UDN><friendlyName>Test TV</friendlyName><serviceList><service>"
                    + "<serviceType>" + DlnaCast.AV_TRANSPORT + "</serviceType><controlURL>/avt</controlURL></service>"
                    + "<service><serviceType>" + DlnaCast.RENDERING_CONTROL + "</serviceType><controlURL>/rc</controlURL>"
                    + "</service></serviceList></device></root>").getBytes(StandardCharsets.UTF_8)
                    : at.equals("/rc") ? "<CurrentVolume>40</CurrentVolume>".getBytes(StandardCharsets.UTF_8) : new byte[0];
            String action = ex.getRequestHeaders().getFirst("SOAPACTION");
            if (action != null && !action.endsWith("#GetPositionInfo\"")) {
                action = action.substring(action.indexOf('#') + 1, action.length() - 1);
                String arg = soap.contains("<DesiredVolume>") ? tag(soap, "DesiredVolume") : tag(soap, "Target");
                actions.add(arg != null ? action + ":" + arg : action);
                if (soap.contains("<CurrentURI>")) {
                    uri[0] = tag(soap, "CurrentURI").replace("&amp;", "&");
                } else if (action.equals("Play") && !played.isDone()) {
                    new Thread(() -> {
                        try (InputStream in = new URL(uri[0]).openStream()) {
                            played.complete(in.readAllBytes());
                        } catch (Exception e) {
                            played.completeExceptionally(e);
                        }
                    }).start();
                }
            }
            ex.getResponseHeaders().add("Content-Type", at.equals(path) ? (path.endsWith(".mpd")
                    ? "application/dash+xml" : path.endsWith(".mp4") ? "video/mp4" : "video/mp2t") : "text/xml");
            // No connection is kept: the app's own SOAP requests (Connection: close) could otherwise be
            // sent on a connection that the player's reads left and that this server has closed.
            ex.getResponseHeaders().add("Connection", "close");
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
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
                        .putExtra("vod_url", base + path).putExtra("vod_title", "Film")).create().get();
        // The last test's renderer is gone; a search that hears no answer in time (a busy machine) is run again.
        DlnaCast.devices.clear();
        for (int i = 0; i < 300 && DlnaCast.devices.isEmpty(); i++) {
            if (!DlnaCast.searching) {
                DlnaCast.startSearch(true);
            }
            Thread.sleep(100);
        }
        return player;
    }

    private static String tag(String xml, String name) {
        int at = xml.indexOf("<" + name + ">");
        return at < 0 ? null : xml.substring(at + name.length() + 2, xml.indexOf("</" + name + ">"));
    }

    /** The licence server's confirmation, as the test's own call. */
    private static void confirmLicence() {
        LicenseStore.store.load(RuntimeEnvironment.getApplication());
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
    }

    /** A tap on the given button of the cast service's notification, as it stands now. */
    private static void tap(ServiceController<CastService> service, int button) {
        Notification shown = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(3237);
        service.withIntent(Shadows.shadowOf(shown.actions[button].actionIntent).getSavedIntent()).startCommand(0, 2);
    }

    private static void waitFor(DlnaCast.State state) throws InterruptedException {
        for (int i = 0; i < 300 && DlnaCast.activeSession.state != state; i++) {
            Thread.sleep(100);
        }
        assertEquals(state, DlnaCast.activeSession.state);
        // The change reaches the listeners (the cast service) through the main looper.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }
}
