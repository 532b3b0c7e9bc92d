package unnamed;

import java.net.InetAddress;
import java.net.URL;

/** Checks that an SSDP announcement points at the host that sent it. */
public final class Validator {
    private Validator() {
    }

    /** True when the packet's LOCATION is an http URL whose host is the sender's address. */
    public static boolean isValid(DiscoveryPacket packet, InetAddress sender) {
        String location = packet.response.location;
        if (location == null) {
            return false;
        }
        try {
            URL url = new URL(location);
            if (!"http".equals(url.getProtocol())) {
                return false;
            }
            return InetAddress.getByName(url.getHost()).equals(sender);
        } catch (Exception e) {
            return false;
        }
    }
}
