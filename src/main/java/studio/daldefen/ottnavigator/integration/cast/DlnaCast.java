package studio.daldefen.ottnavigator.integration.cast;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.Action;
import unnamed.CastMedia;
import unnamed.UpnpService;
import unnamed.UpnpUtil;

/**
 * Sends media to DLNA renderers: finds them with SSDP, reads each one's description for its
 * AVTransport and RenderingControl services, and drives playback with their SOAP actions. Each
 * change of the device list or of the session is told to the listeners on the main thread.
 */
public final class DlnaCast {

    /** In this order: CastManager and its listeners read the ordinals. */
    public enum State {
        Starting,
        Playing,
        Paused,
        Stopped,
        Failed
    }

    /**
     * Why a session failed: the prefix of its error message (before ':'), in the order that
     * CastManager.StateSwitchMap maps to the user's messages.
     */
    public enum ErrorType {
        format,
        source,
        network,
        upnp;

        public static final List<ErrorType> knownTypes = Arrays.asList(values());
    }

    public static final String RENDERER_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /** Where the search is sent: the SSDP group, or a renderer on this machine in a test run. */
    public static volatile InetSocketAddress searchAddress = new InetSocketAddress("239.255.255.250", 1900);
    /** How long answers to one search are collected. */
    public static volatile int searchMillis = 3000;

    public static final CopyOnWriteArrayList<Device> devices = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<Action> listeners = new CopyOnWriteArrayList<>();
    public static volatile Session activeSession;
    public static volatile boolean searching;
    public static volatile long lastSearch;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "dlna");
        thread.setDaemon(true);
        return thread;
    });

    private static final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "dlna-poll");
        thread.setDaemon(true);
        return thread;
    });

    private DlnaCast() {
    }

    /** A renderer on the network. */
    public static final class Device {
        public final String id;
        public final String name;
        public final InetAddress address;
        public final String location;
        public final UpnpService avTransport;
        /** Null when the renderer has no volume control. */
        public final UpnpService renderingControl;
        /** The maker that the description names, shown under the device's name; null when it names none. */
        public final String provider;

        public Device(String id, String name, InetAddress address, String location, UpnpService avTransport,
                      UpnpService renderingControl, String provider) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.location = location;
            this.avTransport = avTransport;
            this.renderingControl = renderingControl;
            this.provider = provider;
        }
    }

    /** One media playing on one renderer. */
    public static final class Session {
        public final Device device;
        public final CastMedia media;
        public volatile State state = State.Starting;
        public volatile String errorMessage;
        /** 0 to 100, or -1 while unknown. */
        public volatile int volume = -1;
        /** How the media is served to the renderer; null until it is resolved. */
        public volatile CastResource resource;
        /** Where the renderer plays, in ms: the last reported or sought position, or -1 while unknown. */
        public volatile long positionMs = -1L;
        /** The media's length in ms that the renderer reports, or -1 while unknown. */
        public volatile long durationMs = -1L;
        /** Whether the app was premium when this session started; CastManager keeps its device for a resume only then. */
        public final boolean premium = studio.daldefen.ottnavigator.BaseApplication.instance.isPremium();

        public Session(Device device, CastMedia media) {
            this.device = device;
            this.media = media;
        }

        public final void pause() {
            transport("Pause", State.Paused);
        }

        public final void resume() {
            transport("Play", State.Playing);
        }

        public final void stop() {
            transport("Stop", State.Stopped);
        }

        /** Moves playback to positionMs (clamped at 0); the position reads the target at once. */
        public final void seek(long positionMs) {
            final long target = Math.max(0L, positionMs);
            this.positionMs = target;
            worker.execute(() -> {
                if (state == State.Stopped || state == State.Failed) {
                    return;
                }
                Map<String, String> args = new LinkedHashMap<>();
                args.put("InstanceID", "0");
                args.put("Unit", "REL_TIME");
                args.put("Target", formatTime(target));
                try {
                    UpnpUtil.invokeAction(device.avTransport, "Seek", args);
                } catch (IOException e) {
                    fail(this, e);
                }
            });
        }

        /**
         * Asks the renderer where it plays (GetPositionInfo) and keeps the answer in positionMs and
         * durationMs; a time the renderer leaves out or gives as NOT_IMPLEMENTED keeps the old value.
         */
        public final void refreshPosition() throws IOException {
            Map<String, String> args = new LinkedHashMap<>();
            args.put("InstanceID", "0");
            String answer = UpnpUtil.invokeAction(device.avTransport, "GetPositionInfo", args);
            long position = parseTime(UpnpUtil.extractTag(answer, "RelTime"));
            if (position >= 0L) {
                positionMs = position;
            }
            long duration = parseTime(UpnpUtil.extractTag(answer, "TrackDuration"));
            if (duration > 0L) {
                durationMs = duration;
            }
        }

        public final void setVolume(int value) {
            final int clamped = Math.max(0, Math.min(100, value));
            final UpnpService control = device.renderingControl;
            if (control == null) {
                return;
            }
            volume = clamped;
            worker.execute(() -> {
                Map<String, String> args = new LinkedHashMap<>();
                args.put("InstanceID", "0");
                args.put("Channel", "Master");
                args.put("DesiredVolume", String.valueOf(clamped));
                try {
                    UpnpUtil.invokeAction(control, "SetVolume", args);
                } catch (IOException e) {
                    fail(this, e);
                }
            });
        }

        private void transport(final String action, final State next) {
            worker.execute(() -> {
                if (state == State.Stopped || state == State.Failed) {
                    return;
                }
                Map<String, String> args = new LinkedHashMap<>();
                args.put("InstanceID", "0");
                if (action.equals("Play")) {
                    args.put("Speed", "1");
                }
                try {
                    UpnpUtil.invokeAction(device.avTransport, action, args);
                    setState(this, next);
                } catch (IOException e) {
                    fail(this, e);
                }
            });
        }
    }

    /**
     * Looks for renderers unless a search runs, or force is false and one ran in the last minute.
     */
    public static void startSearch(boolean force) {
        if (searching || !force && System.currentTimeMillis() - lastSearch < 60000L) {
            return;
        }
        searching = true;
        notifyListeners();
        worker.execute(() -> {
            try {
                for (String location : search()) {
                    try {
                        Device device = describe(location);
                        if (device != null) {
                            addDevice(device);
                        }
                    } catch (IOException e) {
                        // a device that does not describe itself is left out
                    }
                }
            } finally {
                lastSearch = System.currentTimeMillis();
                searching = false;
                notifyListeners();
            }
        });
    }

    /** Starts playing media on device; the session it returns becomes the active one. */
    public static Session play(Device device, final CastMedia media) {
        Session previous = activeSession;
        if (previous != null && previous.state != State.Stopped && previous.state != State.Failed) {
            previous.stop();
        }
        final Session session = new Session(device, media);
        activeSession = session;
        notifyListeners();
        worker.execute(() -> start(session));
        return session;
    }

    private static void start(Session session) {
        CastMedia media = session.media;
        if (media.error != null) {
            failWith(session, "format:" + media.error);
            return;
        }
        try {
            CastResource resource = CastResource.resolver.resolve(media);
            session.resource = resource;
            if (resource instanceof CastResource.ErrorResource) {
                failWith(session, "source:" + ((CastResource.ErrorResource) resource).message);
                return;
            }
            // The server's live relay reads HLS only: DASH through it cannot be sent, as for a Chromecast (CastBridge).
            if (resource instanceof CastResource.LiveStreamResource
                    && ((CastResource.LiveStreamResource) resource).streamType == CastResource.StreamType.Dash) {
                failWith(session, "format:DASH");
                return;
            }
            String url = CastHttpServer.INSTANCE.createServeUrl(media, resource, session.device.address);
            if (url == null) {
                failWith(session, "network:no local address");
                return;
            }
            Map<String, String> args = new LinkedHashMap<>();
            args.put("InstanceID", "0");
            args.put("CurrentURI", url);
            args.put("CurrentURIMetaData", metadata(media.title, url, resource.mimeType));
            UpnpUtil.invokeAction(session.device.avTransport, "SetAVTransportURI", args);
            if (activeSession != session) {
                return;
            }
            Map<String, String> play = new LinkedHashMap<>();
            play.put("InstanceID", "0");
            play.put("Speed", "1");
            UpnpUtil.invokeAction(session.device.avTransport, "Play", play);
            session.positionMs = 0L;
            setState(session, State.Playing);
            schedulePoll(session);
        } catch (IOException e) {
            fail(session, e);
        }
    }

    /**
     * Reads the session's position every second while it is the active one and not stopped or
     * failed; a renderer that does not answer ends the polling but not the session.
     */
    private static void schedulePoll(final Session session) {
        poller.schedule(() -> {
            if (activeSession != session || session.state == State.Stopped || session.state == State.Failed) {
                return;
            }
            worker.execute(() -> {
                try {
                    session.refreshPosition();
                    schedulePoll(session);
                } catch (IOException e) {
                    // the position stays at its last value
                }
            });
        }, 1L, TimeUnit.SECONDS);
    }

    /** A time as UPnP writes it: H:MM:SS, with at least one digit for the hours. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }

    /** Milliseconds of an H:MM:SS[.fff] time, or -1 for null, NOT_IMPLEMENTED or anything unreadable. */
    public static long parseTime(String time) {
        if (time == null) {
            return -1L;
        }
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return -1L;
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            double seconds = Double.parseDouble(parts[2]);
            if (hours < 0L || minutes < 0L || seconds < 0.0) {
                return -1L;
            }
            return (hours * 3600L + minutes * 60L) * 1000L + Math.round(seconds * 1000.0);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /** DIDL-Lite that names the item and its stream, as renderers expect with the URI. */
    public static String metadata(String title, String url, String mimeType) {
        String mime = mimeType != null ? mimeType : "video/mp2t";
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\">"
                + "<dc:title>" + UpnpUtil.escapeXml(title != null ? title : "") + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:" + UpnpUtil.escapeXml(mime) + ":*\">" + UpnpUtil.escapeXml(url) + "</res>"
                + "</item></DIDL-Lite>";
    }

    /** Sends one M-SEARCH and gathers the LOCATION of each renderer that answers in time. */
    public static Set<String> search() {
        Set<String> locations = new LinkedHashSet<>();
        InetSocketAddress target = searchAddress;
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + target.getHostString() + ":" + target.getPort()
                + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: " + RENDERER_TYPE + "\r\n\r\n";
        byte[] bytes = request.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(bytes, bytes.length, target));
            long deadline = System.currentTimeMillis() + searchMillis;
            byte[] buffer = new byte[4096];
            while (true) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String location = header(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8), "LOCATION");
                if (location != null) {
                    locations.add(location);
                }
            }
        } catch (IOException e) {
            // no network: nothing is found
        }
        return locations;
    }

    /** The value of the named header in an HTTP-style message, or null. */
    public static String header(String message, String name) {
        for (String line : message.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** Reads a renderer's description; null when it has no AVTransport service. */
    public static Device describe(String location) throws IOException {
        String xml = fetch(location);
        String udn = UpnpUtil.extractTag(xml, "UDN");
        String name = UpnpUtil.extractTag(xml, "friendlyName");
        String manufacturer = UpnpUtil.extractTag(xml, "manufacturer");
        String urlBase = UpnpUtil.extractTag(xml, "URLBase");
        URL base = new URL(urlBase != null && !urlBase.trim().isEmpty() ? urlBase.trim() : location);
        UpnpService avTransport = null;
        UpnpService renderingControl = null;
        String[] blocks = xml.split("<service>");
        for (int i = 1; i < blocks.length; i++) {
            String block = blocks[i];
            String type = UpnpUtil.extractTag(block, "serviceType");
            String control = UpnpUtil.extractTag(block, "controlURL");
            if (type == null || control == null) {
                continue;
            }
            String controlUrl = new URL(base, control.trim()).toString();
            type = type.trim();
            if (type.startsWith("urn:schemas-upnp-org:service:AVTransport:")) {
                avTransport = new UpnpService(udn, name, controlUrl, type, null);
            } else if (type.startsWith("urn:schemas-upnp-org:service:RenderingControl:")) {
                renderingControl = new UpnpService(udn, name, controlUrl, type, null);
            }
        }
        if (avTransport == null) {
            return null;
        }
        InetAddress address = InetAddress.getByName(new URL(location).getHost());
        String id = udn != null ? udn.trim() : location;
        return new Device(id, name != null ? name.trim() : address.getHostAddress(), address, location, avTransport,
                renderingControl, manufacturer != null && !manufacturer.trim().isEmpty() ? manufacturer.trim() : null);
    }

    private static String fetch(String location) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static void addDevice(Device device) {
        for (Device known : devices) {
            if (known.id.equals(device.id)) {
                // A renderer seen again replaces its old entry, which may hold an old address.
                devices.remove(known);
            }
        }
        devices.add(device);
        notifyListeners();
    }

    private static void setState(Session session, State state) {
        if (session.state != state) {
            session.state = state;
            notifyListeners();
        }
    }

    static void fail(Session session, IOException e) {
        String detail = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        failWith(session, "upnp:" + detail);
    }

    private static void failWith(Session session, String message) {
        session.errorMessage = message;
        setState(session, State.Failed);
    }

    /** Runs each listener on the main thread. */
    public static void notifyListeners() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Action listener : listeners) {
                listener.invoke();
            }
        });
    }
}
