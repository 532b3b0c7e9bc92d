package studio.daldefen.ottnavigator.integration.cast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Action;
import unnamed.ArgPair;
import unnamed.BaseDiscovery;
import unnamed.UnitObject;
import unnamed.UpnpUtil;

/**
 * The renderer client that CastController keeps while casting: it hands the renderers that
 * DlnaCast finds on to its listeners, and its sessions send AVTransport actions to one renderer.
 * LazyValueSupplier (kind 3) removes its listener, stops and shuts it down once it is idle.
 */
public final class CastClient {
    public final CopyOnWriteArrayList<BaseDiscovery.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Action<UnitObject> relay = () -> {
        for (BaseDiscovery.Listener listener : listeners) {
            listener.onDevicesChanged(new ArrayList<>(DlnaCast.devices));
        }
        return UnitObject.instance;
    };

    public CastClient() {
        DlnaCast.listeners.addIfAbsent(relay);
    }

    /** Renderers found from now on are no longer handed on. */
    public void stop() {
        DlnaCast.listeners.remove(relay);
    }

    /** Stops the media that still plays on a renderer. */
    public void shutdown() {
        DlnaCast.Session active = DlnaCast.activeSession;
        if (active != null && active.state != DlnaCast.State.Stopped && active.state != DlnaCast.State.Failed) {
            active.stop();
        }
    }

    /** A time as AVTransport writes it (H:MM:SS). */
    public static String formatTime(long millis) {
        return DlnaCast.formatTime(millis);
    }

    /** The playback on one renderer. */
    public static final class RendererSession {
        public final DlnaCast.Session session;

        public RendererSession(DlnaCast.Session session) {
            this.session = session;
        }

        /**
         * Sends an AVTransport action with the given arguments, after InstanceID 0; a failure
         * fails the session as DlnaCast's own actions do.
         */
        public void sendAction(String action, ArgPair[] args) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("InstanceID", "0");
            for (ArgPair arg : args) {
                map.put(String.valueOf(arg.first), String.valueOf(arg.second));
            }
            try {
                UpnpUtil.invokeAction(session.device.avTransport, action, map);
            } catch (IOException e) {
                DlnaCast.fail(session, e);
            }
        }
    }
}
