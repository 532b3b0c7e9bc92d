package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of the platform the HTTP client runs on (okhttp's Platform): the JDK's defaults,
 * which a platform with its own provider overrides.
 */
public class PlatformSslProvider {
    public SSLContext newSslContext() {
        try {
            return SSLContext.getInstance("TLS");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The platform's default X509 trust manager. */
    public X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets up session tickets, SNI and ALPN on socket where the platform can; the JDK default does nothing. */
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
        configureProtocols(socket, hostname, protocols);
    }

    /** The protocol that ALPN selected on socket, or null. */
    public String getSelectedProtocol(SSLSocket socket) {
        return selectedProtocol(socket);
    }

    /** configureTlsExtensions under the name a platform (Jdk9Platform) overrides; the default does nothing. */
    public void configureProtocols(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
    }

    /** getSelectedProtocol under the name a platform (Jdk9Platform) overrides; the default knows none. */
    public String selectedProtocol(SSLSocket socket) {
        return null;
    }

    public SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = newSslContext();
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
