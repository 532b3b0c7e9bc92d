/*
 * Fixed discovery response that carries a location string, a settable local address and a
 * description. It is always enabled, has priority 0, reports an empty type, writes nothing and
 * never times out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;

public final class ResolvedLocation implements DiscoveryResponse {
    public final String location;
    public InetAddress localAddress;
    /**
     * Starts as an empty string; the field is public, so callers can replace it after
     * construction.
     */
    public String description;

    public ResolvedLocation(String location) {
        this.location = location;
        this.description = "";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final long getTimeout() {
        // Long.MAX_VALUE means the response has no practical timeout.
        return Long.MAX_VALUE;
    }

    @Override
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final InetAddress getLocalAddress() {
        return this.localAddress;
    }

    @Override
    public final String getLocation() {
        return this.location;
    }
}
