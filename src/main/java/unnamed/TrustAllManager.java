/*
 * Implements X509TrustManager by passing all three methods to the platform's default X509 trust
 * manager, taken from a TrustManagerFactory initialised with a null KeyStore. That manager is
 * looked up on first use and cached in a volatile field. Concurrent first calls may each build
 * one, and the last one stored is kept. Checks therefore accept exactly what the platform manager
 * accepts.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    private static volatile X509TrustManager platformManager;

    private static X509TrustManager platform() {
        X509TrustManager tm = platformManager;
        if (tm == null) {
            try {
                // The first X509TrustManager that the factory returns is used. A factory failure,
                // or having none at all, becomes IllegalStateException; nothing is cached then, so
                // the next call tries again.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager m : factory.getTrustManagers()) {
                    if (m instanceof X509TrustManager) {
                        tm = (X509TrustManager) m;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            if (tm == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            platformManager = tm;
        }
        return tm;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            platform().checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platform().checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        return platform().getAcceptedIssuers();
    }
}
