package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;

/** The IP version an SSDP socket works in, with the multicast group SSDP uses in it. */
public enum AddressFamily {
    IP_V4("239.255.255.250"),
    IP_V6("FF02::C");

    /** The SSDP group (port 1900) of this family. */
    public final InetSocketAddress group;

    AddressFamily(String group) {
        this.group = new InetSocketAddress(group, 1900);
    }

    public final boolean matches(InetAddress address) {
        return this == IP_V4 ? address instanceof Inet4Address : address instanceof Inet6Address;
    }

    /** The interface's first address of this family (link-local for IPv6); none is an IllegalArgumentException. */
    public final InterfaceAddress findAddress(NetworkInterface iface) {
        for (InterfaceAddress address : iface.getInterfaceAddresses()) {
            InetAddress inet = address.getAddress();
            if (matches(inet) && (this == IP_V4 || inet.isLinkLocalAddress())) {
                return address;
            }
        }
        throw new IllegalArgumentException(iface.getName() + " has no " + this + " address");
    }
}
