package unnamed;

import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The TLS setup of the platform the HTTP client runs on: okhttp's Platform (its JDK defaults), under
 * the member names the tree's platforms override.
 */
public class PlatformSslProvider extends okhttp3.internal.platform.Platform {
    /** newSSLContext under the tree's name; a platform with its own provider overrides it. */
    public SSLContext newSslContext() {
        return super.newSSLContext();
    }

    @Override
    public SSLContext newSSLContext() {
        return newSslContext();
    }

    /** Sets up session tickets, SNI and ALPN on socket where the platform can; the JDK default does nothing. */
    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
        configureProtocols(socket, hostname, protocols);
    }

    /** The protocol that ALPN selected on socket, or null. */
    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return selectedProtocol(socket);
    }

    /** configureTlsExtensions under the name a platform (Jdk9Platform) overrides; the default is okhttp's. */
    public void configureProtocols(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
        super.configureTlsExtensions(socket, hostname, protocols);
    }

    /** getSelectedProtocol under the name a platform (Jdk9Platform) overrides; the default is okhttp's. */
    public String selectedProtocol(SSLSocket socket) {
        return super.getSelectedProtocol(socket);
    }
}
