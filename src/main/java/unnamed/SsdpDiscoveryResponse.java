/*
 * The constructor reads the message headers once into final fields, and the DiscoveryResponse
 * getters only hand them back. getPriority gives maxAge in seconds, getTimeout the absolute expiry
 * time in milliseconds, and getDescription the uuid part of the USN. A null local address skips
 * all parsing and leaves empty placeholders. writeTo delegates to the stored message.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * What an SSDP message (a NOTIFY or a search answer) says about a device: its uuid and type (from
 * the USN), NTS, location and how long it holds (Cache-Control max-age, 1800 s by default).
 */
public final class SsdpDiscoveryResponse implements DiscoveryResponse {
    public final HttpClient.HttpRequest message;
    public final InetAddress localAddress;
    public final long expiryMillis;
    public final String serverName;
    public final String nts;
    public final String type;
    public final int maxAge;
    public final String location;

    public SsdpDiscoveryResponse(HttpClient.HttpRequest message, InetAddress addr) {
        int maxAge = 1800;
        this.message = message;
        this.localAddress = addr;
        // With no address the expiry is 0 and maxAge keeps 1800. location stays null while the
        // other strings are empty.
        if (addr == null) {
            this.expiryMillis = 0L;
            serverName = "";
            nts = "";
            type = "";
            this.maxAge = maxAge;
            location = null;
            return;
        }

        String cacheControl = message.header("Cache-Control");
        if (cacheControl != null) {
            // Lower-casing with Locale.US lets "Max-Age=900" match and avoids locale-specific case
            // rules.
            cacheControl = cacheControl.toLowerCase(Locale.US);
        }

        if (cacheControl != null && kotlin.text.StringsKt.startsWith(cacheControl, "max-age", false)) {
            // The text after the first '=' is trimmed and parsed in base 10, so "max-age = 900"
            // gives 900. "max-age=900, public" or a missing '=' fails to parse, and 1800 stays.
            Integer i = NumberParser.toIntOrNull(10, kotlin.text.StringsKt.substringAfter(cacheControl, '=', "").trim());
            if (i != null) {
                maxAge = i.intValue();
            }
        }

        long maxAgeMillis = TimeUnit.SECONDS.toMillis(maxAge);
        // This is an absolute wall-clock time: a maxAge of 1800 seconds adds 1,800,000 ms to now.
        this.expiryMillis = System.currentTimeMillis() + maxAgeMillis;
        this.maxAge = maxAge;
        String[] parsed = parseUsn(message.header("USN"));
        String serverName = parsed[0];
        String nts = parsed[1];
        this.serverName = serverName;
        // type gets the second part of the USN. The nts field takes the NTS header, not the local
        // variable of that name.
        this.type = nts;
        this.nts = message.header("NTS");
        this.location = message.header("LOCATION");
    }

    /**
     * The USN's uuid and type: "uuid:x::urn:y" gives "uuid:x" and "urn:y"; a USN without "::" is
     * the uuid alone, with an empty type.
     */
    public static String[] parseUsn(String usn) {
        // A null USN, or one not starting with "uuid" (case-sensitive), gives two empty strings.
        if (usn == null || !usn.startsWith("uuid")) {
            return new String[]{"", ""};
        }
        int separator = usn.indexOf("::");
        if (separator < 0) {
            return new String[]{usn, ""};
        }
        // Only the first "::" splits: "uuid:a::urn:b::c" gives "uuid:a" and "urn:b::c".
        return new String[]{usn.substring(0, separator), usn.substring(separator + 2)};
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getPriority() {
        return this.maxAge;
    }

    @Override
    public final int getScopeId() {
        Inet6Address localAddress
                = this.localAddress instanceof Inet6Address ? (Inet6Address) this.localAddress : null;
        // IPv4 addresses give 0.
        return localAddress != null ? localAddress.getScopeId() : 0;
    }

    @Override
    public final long getTimeout() {
        return this.expiryMillis;
    }

    @Override
    public final void writeTo(ByteArrayOutputStream stream) throws IOException {
        this.message.writeTo(stream);
    }

    @Override
    public final String getDescription() {
        return this.serverName;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final InetAddress getLocalAddress() {
        return localAddress;
    }

    @Override
    public final String getLocation() {
        return location;
    }

    public final String toString() {
        return this.message.toString();
    }
}
