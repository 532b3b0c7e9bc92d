/*
 * Runnable that runs one of four jobs chosen by a type code, taking its inputs from three untyped
 * slots. Type 0 builds the player overlay for the current channel, restoring a two-number panel
 * row passed in the launching intent. Type 1 resolves each address in a list to a location URL.
 * Plain http/https entries are used as they are, and other entries are resolved with an SSDP
 * M-SEARCH over UDP. Each location found is appended to a shared list and passed to a callback.
 * Type 2 and any other code forward their slots to AppLovin library helpers.
 */
package unnamed;

import kotlin.Lazy;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class BackgroundTask2 implements Runnable {
    /**
     * Selects the job in run(). Any value other than 0, 1 or 2 runs the last branch.
     */
    public final int type;
    /**
     * The expected types of the three slots differ per job and are cast without checks inside
     * run().
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask2(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                List list;
                PlayerState playerState = (PlayerState) this.first;
                FrameLayout frameLayout = (FrameLayout) this.second;
                View contentView = (View) this.third;
                PlayerActivity activity = playerState.activity;
                // No overlay is built for a finishing or destroyed activity. An existing overlay
                // is never replaced, so repeated runs keep the first one.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (playerState.overlay != null) {
                    return;
                }
                PlaybackController controller = activity.playbackSession;
                if (controller == null) {
                    controller = null;
                }
                Channel channel = controller.channel;
                Intent startIntent = activity.getIntent();
                // The intent's extras apply only when its channel extra equals the playing
                // channel's key. Otherwise the launch data belongs to another channel and is
                // ignored.
                if (startIntent == null || !Objects2.equal(startIntent.getStringExtra("channel"), channel.channelKey)) {
                    startIntent = null;
                }
                if (startIntent != null) {
                    String rawPanelRow = startIntent.getStringExtra("_panel_row");
                    if (rawPanelRow != null) {
                        // The row extra is split on commas and each part is parsed as base 10,
                        // with unparsable parts dropped. The row is used only if exactly two
                        // integers remain. Example: "3,7" and "3,x,7" both give [3, 7], while "3"
                        // or "1,2,3" give null.
                        Iterable parts = StringUtils.split(rawPanelRow, new String[]{","}, 0, 6);
                        ArrayList<Integer> intValues = new ArrayList();
                        Iterator iterator = parts.iterator();
                        while (iterator.hasNext()) {
                            Integer parsed = NumberParser.parseIntOrNull(10, (String)((Object)iterator.next()));
                            if (parsed != null) {
                                intValues.add(parsed);
                            }
                        }
                        list = intValues.size() != 2 ? null : intValues;
                    } else {
                        list = null;
                    }
                } else {
                    list = null;
                }
                PlayerState.OverlayCallback overlayCallback = playerState.new OverlayCallback();
                CategorySource categorySource = controller.categorySource;
                Category category;
                // The controller's category source wins when it returns a category. Otherwise the
                // channel's own category is used.
                if (categorySource == null || (category = categorySource.getCategory()) == null) {
                    category = channel.category;
                }
                PlayerOverlay overlay = new PlayerOverlay(playerState.activity, frameLayout, overlayCallback, category, channel, contentView);
                if (list != null) {
                    // The parsed pair is stored on the overlay's panel as its pending row.
                    overlay.panel.pendingRow = new PanelRow(overlay, channel, list, 4, false);
                }
                // Assigned only after the overlay has been built, so the guard above sees it on
                // the next run.
                playerState.overlay = overlay;
                break;
            }
            case 1: {
                List addrList = (List) this.first;
                CopyOnWriteArrayList<String> results = (CopyOnWriteArrayList) this.second;
                UrlHandler callback = (UrlHandler) this.third;
                for (String urlString : (List<String>) addrList) {
                    String location;
                    if (!kotlin.text.StringsKt.startsWith(urlString, "http://", true) && !kotlin.text.StringsKt.startsWith(urlString, "https://", true)) {
                        DlnaProvider.helper.getClass();
                        // Split at the first colon. Example: "nas:1901" gives host nas and port
                        // 1901. "nas" alone gives host nas and, with no parsable port, the SSDP
                        // default 1900.
                        String host = StringUtils.substringBefore(':', urlString, urlString);
                        Integer port = NumberParser.parseIntOrNull(10, StringUtils.substringAfter(':', urlString, ""));
                        int portValue = port != null ? port.intValue() : 1900;
                        // SSDP discovery: one M-SEARCH per target, the first LOCATION header answering wins
                        location = null;
                        try {
                            DatagramSocket socket = new DatagramSocket();
                            try {
                                // Each receive waits at most 1000 ms. The timeout is what ends
                                // listening for one search target.
                                socket.setSoTimeout(1000);
                                InetAddress address = InetAddress.getByName(host);
                                InetSocketAddress nsdSocketAddress = new InetSocketAddress(address, portValue);
                                // Targets are tried in order. The first answer carrying a LOCATION
                                // header ends the whole search, skipping any remaining targets.
                                Iterator targets = Arrays.asList(new String[]{"urn:schemas-upnp-org:device:MediaServer:1", ""}).iterator();
                                search:
                                while (targets.hasNext()) {
                                    String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + portValue + "" + (String) targets.next() + "\r\nUSER-AGENT: Android UPnP/1.1 OTTNavigator\r\n\r\n";
                                    byte[] bytes = request.getBytes(Charsets.UTF_8);
                                    socket.send(new DatagramPacket(bytes, bytes.length, nsdSocketAddress));
                                    byte[] buffer = new byte[4096];
                                    try {
                                        // Keeps reading answers until one has a LOCATION header or
                                        // the socket times out. Answers without the header are
                                        // skipped.
                                        while (true) {
                                            DatagramPacket responsePacket = new DatagramPacket(buffer, 4096);
                                            socket.receive(responsePacket);
                                            String response = new String(responsePacket.getData(), 0, responsePacket.getLength(), Charsets.UTF_8);
                                            LineIterator lines = new LineIterator(response);
                                            String header = null;
                                            while (lines.hasNext()) {
                                                String line = (String) lines.next();
                                                // The header name is matched case-insensitively at
                                                // the start of a line. The value is everything after
                                                // the first colon, trimmed, so colons inside the URL
                                                // survive.
                                                if (kotlin.text.StringsKt.startsWith(line, "LOCATION:", true)) {
                                                    header = line;
                                                    break;
                                                }
                                            }
                                            if (header != null) {
                                                String value = StringUtils.substringAfter(':', header, header);
                                                if (value != null) {
                                                    location = StringUtils.trim(value).toString();
                                                    break search;
                                                }
                                            }
                                        }
                                    } catch (SocketTimeoutException e) {
                                        // no more answers for this search target
                                    }
                                }
                            } catch (Throwable error) {
                                // On any failure the socket is closed, with close errors attached
                                // to the original, and the error is rethrown. An IOException then
                                // lands in the handler below.
                                kotlin.io.CloseableKt.closeFinally(socket, error);
                                throw error;
                            }
                            // On the normal path the socket is closed after the target loop,
                            // whether or not a location was found.
                            socket.close();
                        } catch (IOException e) {
                            Lazy lazy = TaskUtils.mainHandler;
                            location = null;
                        }
                    } else {
                        location = urlString;
                    }
                    Lazy lazy = TaskUtils.mainHandler;
                    // Only resolved entries are recorded. Each is appended to the thread-safe list
                    // before the callback runs, and a callback exception is swallowed so later
                    // entries are still processed.
                    if (location != null) {
                        results.add(location);
                        try {
                            callback.handle(location);
                        } catch (Exception e) {
                            Lazy lazy2 = TaskUtils.mainHandler;
                        }
                    }
                }
                break;
            }
            case 2: {
                // Forwards the listener, ad and map to a static AppLovin helper.
                com.applovin.impl.x2.g((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                break;
            }
            default:
                // Type codes other than 0, 1 and 2 forward an AppLovin object, an executor and a
                // callback to its static helper.
                com.applovin.impl.x4.e((com.applovin.impl.x4) this.first, (Executor) this.second, (com.applovin.impl.x4.b) this.third);
                break;
        }
    }
}
