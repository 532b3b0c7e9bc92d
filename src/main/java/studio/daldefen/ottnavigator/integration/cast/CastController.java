package studio.daldefen.ottnavigator.integration.cast;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import unnamed.BaseDiscovery;
import unnamed.DiscoveryManager;
import unnamed.EmptyList;
import unnamed.LazyValueSupplier;
import unnamed.TaskUtils;

/**
 * The state of casting to renderers: the discovery that CastInitTask starts once (under lock), the
 * renderers it found, the client that is torn down when no session is open and the keep-alive has
 * passed (LazyValueSupplier kind 3), and the multicast lock that SSDP needs while discovery runs.
 * The screen that shows the cast state listens through listenerRef.
 */
public final class CastController {
    public static final Object lock = new Object();
    public static volatile DiscoveryManager discovery;
    /** Where discovery searches (the SSDP group that DlnaCast sends its search to). */
    public static volatile InetSocketAddress config;
    public static volatile CastClient client;
    public static volatile CastClient.RendererSession session;
    public static volatile WifiManager.MulticastLock multicastLock;
    public static volatile List<DlnaCast.Device> devices = EmptyList.instance;
    public static volatile boolean running;
    public static volatile boolean enabled;
    /** Until this time (ms) the client is kept even without a session. */
    public static volatile long keepAliveUntil;
    public static volatile WeakReference<Listener> listenerRef;

    /**
     * Takes the renderers that discovery reports and tells the screen. The client relays every
     * DlnaCast change, so a session that stopped, failed or was replaced is let go here, after
     * which the keep-alive check may tear the client down.
     */
    public static final BaseDiscovery.Listener listener = new BaseDiscovery.Listener() {
        @Override
        public void onDevicesChanged(List<DlnaCast.Device> found) {
            devices = new ArrayList<>(found);
            CastClient.RendererSession open = session;
            if (open != null && (DlnaCast.activeSession != open.session || open.session.state == DlnaCast.State.Stopped
                    || open.session.state == DlnaCast.State.Failed)) {
                session = null;
            }
            updateState();
        }
    };

    private CastController() {
    }

    /** Hears the cast state change: casting switched on, renderers found, the client gone. */
    public interface Listener {
        void onCastStateChanged();
    }

    /**
     * Holds the Wi-Fi multicast lock, without which a device drops the SSDP answers, and gives
     * the search address.
     */
    public static InetSocketAddress createConfig() {
        Context context = BaseApplication.instance;
        if (multicastLock == null && context != null) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiManager.MulticastLock created = wifi.createMulticastLock("cast");
                created.setReferenceCounted(false);
                created.acquire();
                multicastLock = created;
            }
        }
        return DlnaCast.searchAddress;
    }

    /** Tells the listening screen, on the main thread, that the state changed. */
    public static void updateState() {
        new Handler(Looper.getMainLooper()).post(() -> {
            WeakReference<Listener> ref = listenerRef;
            Listener screen = ref != null ? ref.get() : null;
            if (screen != null) {
                screen.onCastStateChanged();
            }
        });
    }

    /**
     * Sends the attached screen's media to the chosen renderer (SwitchAction kind 13). The client
     * is made once and kept for 30 s past the last connect, after which LazyValueSupplier kind 3
     * tears it down when no session is open. The play itself goes through CastManager.connectDlna,
     * so its premium check stays in force; a session only counts once DlnaCast plays on this device.
     */
    public static void connect(DlnaCast.Device device) {
        boolean created = false;
        synchronized (lock) {
            if (client == null) {
                CastClient made = new CastClient();
                made.listeners.addIfAbsent(listener);
                client = made;
                running = true;
                created = true;
            }
        }
        keepAliveUntil = System.currentTimeMillis() + 30000L;
        if (created) {
            TaskUtils.scheduleDelayed(30000L, new LazyValueSupplier(3));
        }
        WeakReference<Activity> activityRef = CastManager.mediaActivityRef;
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {
            CastManager.connectDlna(activity, device);
            DlnaCast.Session active = DlnaCast.activeSession;
            if (active != null && active.device == device) {
                session = new CastClient.RendererSession(active);
            }
        }
        updateState();
    }

    /** After the client was torn down: no session is left, and the screen hears it. */
    public static void reset() {
        session = null;
        keepAliveUntil = 0L;
        updateState();
    }
}
