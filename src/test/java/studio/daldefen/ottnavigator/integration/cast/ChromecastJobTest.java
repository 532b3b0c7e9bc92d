package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.input.InputManager;
import android.os.Bundle;
import android.view.InputDevice;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.sun.net.httpserver.HttpServer;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import studio.daldefen.ottnavigator.VodPlayActivity;
import unnamed.CastBridge;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.MediaRoutes;
import unnamed.OptionSheet;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChromecastJobTest.Phone.class)
public class ChromecastJobTest {

    /** The app on a phone: its touchscreen is there before the application starts (Chromecast is offered on phones, not on a TV). */
    public static class Phone extends appnovatica.stbp.AppOttPlayer {
        @Override
        public void onCreate() {
            InputDevice touch = ShadowInputDevice.makeInputDeviceNamed("touchscreen");
            ReflectionHelpers.setField(touch, "mSources", InputDevice.SOURCE_TOUCHSCREEN);
            Shadows.shadowOf(getSystemService(InputManager.class)).addInputDevice(touch);
            super.onCreate();
        }
    }

    /**
     * On a phone, the VOD player's send-to-TV dialog offers a Chromecast that the Cast SDK found (a
     * route that names a device on 127.0.0.1). Picking it without premium starts no session; with
     * premium it starts a Cast session that loads the film's HLS playlist from the app's cast
     * server, rewritten so that the segments come through this device too.
     */
    @Test
    public void hlsFilmIsSentToChromecast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] film = new byte[188 * 30];
        for (int i = 0; i < film.length; i += 188) {
            film[i] = 0x47;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().equals("/film.m3u8")
                    ? "#EXTM3U\n#EXTINF:2.0,\nfilm.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8) : film;
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The DLNA search that the player and the dialog start goes to a socket where no renderer answers.
        DlnaCast.searchAddress = new InetSocketAddress("127.0.0.1", new DatagramSocket(0, InetAddress.getByName("127.0.0.1")).getLocalPort());
        VodPlayActivity player = Robolectric.buildActivity(VodPlayActivity.class, new Intent(app, VodPlayActivity.class)
                .putExtra("vod_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/film.m3u8")
                .putExtra("vod_title", "Film")).create().get();
        ShadowLooper.idleMainLooper();
        MediaRoutes.Route route = new MediaRoutes.Route("cc", "Chromecast TV", 1);
        route.controlFilters.add(new IntentFilter());
        route.controlFilters.get(0).addCategory("com.google.android.gms.cast.CATEGORY_CAST");
        route.extras = new Bundle();
        route.extras.putBundle(CastDevice.EXTRA_CAST_DEVICE, new Bundle());
        route.extras.getBundle(CastDevice.EXTRA_CAST_DEVICE).putString("host", "127.0.0.1");
        MediaRoutes.getInstance(app);
        MediaRoutes.global.routes.add(route);

        pick(player, "Chromecast TV");
        assertNull(CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession());
        // The licence server's confirmation, as the test's own call.
        LicenseStore.store.load(app);
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        pick(player, "Chromecast TV");
        for (int i = 0; i < 100 && CastBridge.castSession.getCurrentMediaItem() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        MediaItem.LocalConfiguration sent = CastBridge.castSession.getCurrentMediaItem().localConfiguration;
        assertEquals("application/x-mpegURL", sent.mimeType);
        assertTrue(sent.uri.toString(), sent.uri.toString().startsWith("http://127.0.0.1:"));
        String playlist = new String(new URL(sent.uri.toString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        String segment = playlist.split("\n")[2];
        assertTrue(playlist, playlist.startsWith("#EXTM3U\n#EXTINF:2.0,\n/") && segment.contains("//"));
        assertArrayEquals(film, new URL(new URL(sent.uri.toString()), segment).openStream().readAllBytes());
        server.stop(0);
    }

    /** A tap on the dialog's entry of that title, as the player's cast button opens the dialog. */
    private static void pick(VodPlayActivity player, String title) throws InterruptedException {
        CastManager.showDialog(player);
        for (OptionSheet.Item item : CastManager.dialog.items) {
            if (title.equals(String.valueOf(item.label))) {
                OptionSheet.runItemAction(CastManager.dialog, player, item);
            }
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }
}
