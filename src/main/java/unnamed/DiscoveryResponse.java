package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * An SSDP message about a device: where its description lies, its uuid, its type and how long it
 * holds. A pinned message (a location given by hand) never expires and is never replaced by what
 * the network announces.
 */
public interface DiscoveryResponse {
    /** True for a pinned message. */
    boolean isEnabled();

    /** The max-age in seconds. */
    int getPriority();

    /** The time in ms at which the message expires. */
    long getTimeout();

    void writeTo(ByteArrayOutputStream out) throws IOException;

    /** The device's uuid. */
    String getDescription();

    /** The notification or search type. */
    String getType();

    InetAddress getLocalAddress();

    String getLocation();

    default String getUuid() {
        return getDescription();
    }

    default long getExpireTime() {
        return getTimeout();
    }

    /** The IPv6 scope of the interface that heard the message; 0 for IPv4. */
    default int getScopeId() {
        InetAddress local = getLocalAddress();
        return local instanceof Inet6Address ? ((Inet6Address) local).getScopeId() : 0;
    }

    default boolean isPinned() {
        return isEnabled();
    }

    default void write(ByteArrayOutputStream out) throws IOException {
        writeTo(out);
    }
}
