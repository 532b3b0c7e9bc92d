package unnamed;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SSDP control point: searches with M-SEARCH on every usable interface, hears the answers and the
 * NOTIFY announcements, loads each new device's description and tells the listeners of devices
 * that come and go. Lifecycle: init, startListening, search, stopListening, shutdown.
 */
public final class UpnpControlPoint {
    public final DeviceContext context;
    public final CopyOnWriteArrayList<DeviceRegistry.Listener> listeners = new CopyOnWriteArrayList<>();
    public final DeviceRegistry registry = new DeviceRegistry();
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());
    private final List<TelepathyClient> searchClients = new ArrayList<>();
    private final List<SsdpDiscovery> notifyReceivers = new ArrayList<>();
    private ExecutorService executor;

    public UpnpControlPoint(DeviceContext context) {
        this.context = context;
    }

    /** Opens a search client and an announcement receiver for each family on each usable interface. */
    public final synchronized void init() throws SocketException {
        if (executor != null) return;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "upnp");
            t.setDaemon(true);
            return t;
        });
        CallbackAction onPacket = this::onDiscovered;
        for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!iface.isUp() || !iface.supportsMulticast()) continue;
            for (AddressFamily family : AddressFamily.values()) {
                // An interface without an address of the family is skipped, as the interface
                // mappers do.
                try {
                    TelepathyClient client = new TelepathyClient(executor, family, iface);
                    client.onMessage = onPacket;
                    searchClients.add(client);
                    SsdpDiscovery receiver = new SsdpDiscovery(executor, family, iface);
                    receiver.listener = onPacket;
                    notifyReceivers.add(receiver);
                } catch (IllegalArgumentException e) {
                    LogSink.instance.log("SSDP", String.valueOf(e.getMessage()));
                }
            }
        }
    }

    public final synchronized void startListening() {
        for (TelepathyClient client : searchClients) {
            start(client.socketHandler);
        }
        for (SsdpDiscovery receiver : notifyReceivers) {
            start(receiver.socket);
        }
    }

    private static void start(SsdpSocketListener socket) {
        try {
            socket.start();
        } catch (IOException e) {
            LogSink.instance.log("SSDP", String.valueOf(e.getMessage()));
        }
    }

    /** Sends an M-SEARCH for st (all devices when null) through every search client. */
    public final synchronized void search(String st) {
        String target = st != null ? st : "ssdp:all";
        for (TelepathyClient client : searchClients) {
            SsdpSocketListener socket = client.socketHandler;
            InetAddress group = socket.family.group.getAddress();
            String host = group instanceof Inet6Address ? "[" + group.getHostAddress() + "]" : group.getHostAddress();
            String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + socket.family.group.getPort()
                    + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: " + target + "\r\n\r\n";
            try {
                socket.send(request.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                LogSink.instance.log("SSDP", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * A goodbye removes the device; any other answer or announcement of an unknown UDN loads its
     * description once, and one of a known UDN refreshes the device's message.
     */
    public final void onDiscovered(DiscoveryPacket packet) {
        SsdpDiscoveryResponse response = packet.response;
        String udn = response.getUuid();
        if (udn == null || udn.length() == 0) return;
        if ("ssdp:byebye".equals(response.nts)) {
            UpnpDevice gone = registry.remove(udn);
            if (gone != null) {
                for (DeviceRegistry.Listener listener : listeners) listener.onDeviceRemoved(gone);
            }
            return;
        }
        UpnpDevice known = registry.get(udn);
        if (known != null) {
            known.updateMessage(response);
            return;
        }
        if (response.getLocation() == null || !loading.add(udn)) return;
        ExecutorService running;
        synchronized (this) {
            running = executor;
        }
        if (running == null) {
            loading.remove(udn);
            return;
        }
        running.execute(() -> load(udn, response));
    }

    /**
     * Loads the device whose description is at location without waiting for SSDP (a device the
     * user pinned); its message never expires. Runs on the calling thread.
     */
    public final void tryAddPinnedDevice(String location) {
        if (!loading.add(location)) return;
        load(location, new ResolvedLocation(location));
    }

    private void load(String udn, DiscoveryResponse response) {
        HttpClient http = new HttpClient(true);
        try {
            UpnpDevice.Builder builder = new UpnpDevice.Builder(context, response);
            SharedUtils.fetchDeviceDescription(http, builder);
            UpnpDevice device = builder.build(null);
            if (device != null && registry.put(device)) {
                for (DeviceRegistry.Listener listener : listeners) listener.onDeviceAdded(device);
            }
        } catch (Exception e) {
            LogSink.instance.log("SSDP", "description of " + udn + " failed: " + e);
        } finally {
            http.disconnect();
            loading.remove(udn);
        }
    }

    public final synchronized void stopListening() {
        for (TelepathyClient client : searchClients) {
            client.socketHandler.stop();
        }
        for (SsdpDiscovery receiver : notifyReceivers) {
            receiver.socket.stop();
        }
    }

    /** Stops the sockets and the loading threads and forgets the devices. */
    public final synchronized void shutdown() {
        stopListening();
        searchClients.clear();
        notifyReceivers.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        registry.clear();
    }
}
