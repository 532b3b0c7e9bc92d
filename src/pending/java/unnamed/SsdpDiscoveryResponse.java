package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SsdpDiscoveryResponse implements ii4 {
    public final n72 message;
    public final InetAddress localAddress;
    public final long expiryMillis;
    public final String serverName;
    public final String nts;
    public final String location;

    public SsdpDiscoveryResponse(n72 message, InetAddress addr) {
        // A lifetime of 1800 seconds applies when Cache-Control gives no usable max-age.
        int maxAge = 1800;
        this.message = message;
        this.localAddress = addr;
        // A null address gives expiry 0, empty server and NTS strings, and no location.
        if (addr == null) {
            this.expiryMillis = 0L;
            serverName = "";
            nts = "";
            location = null;
            return;
        }

        String cacheControl = message.b("Cache-Control");
        if (cacheControl != null) {
            cacheControl = cacheControl.toLowerCase(Locale.US);
        }

        // The header is lowercased first so that "Max-Age" also matches.
        if (cacheControl != null && kotlin.text.StringsKt.startsWith(cacheControl, "max-age", false)) {
            Integer i = NumberParser.toIntOrNull(10, kotlin.text.StringsKt.substringAfter(cacheControl, '=', ""));
            // When the text after '=' does not parse, the default lifetime is kept.
            if (i != null) {
                maxAge = i.intValue();
            }
        }

        // For example, max-age=900 puts the expiry 900,000 ms after now.
        long maxAgeMillis = TimeUnit.SECONDS.toMillis(maxAge);
        this.expiryMillis = System.currentTimeMillis() + maxAgeMillis;
        wa3 parsed = kk.s(message);
        String serverName = (String) parsed.a;
        String nts = (String) parsed.b;
        this.serverName = serverName;
        this.nts = message.b("NTS");
        this.location = message.b("LOCATION");
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final int b() {
        Inet6Address localAddress
                = this.localAddress instanceof Inet6Address ? (Inet6Address) this.localAddress : null;
        // Scope ids exist only for IPv6, so IPv4 addresses report 0.
        return localAddress != null ? localAddress.getScopeId() : 0;
    }

    @Override
    public final long c() {
        return this.expiryMillis;
    }

    @Override
    public final void d(ByteArrayOutputStream stream) throws IOException {
        this.message.a(stream);
    }

    @Override
    public final String e() {
        return this.serverName;
    }

    @Override
    public final String f() {
        return nts;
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
