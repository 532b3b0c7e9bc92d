/*
 * Declares the TLS hooks for one socket implementation: matching an SSLSocket, configuring its
 * extensions, reading the selected protocol, and reporting support.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket sSLSocket);

    void configureTlsExtensions(SSLSocket sSLSocket, String str, List<? extends okhttp3.Protocol> list);

    String getSelectedProtocol(SSLSocket sSLSocket);

    boolean isSupported();
}
