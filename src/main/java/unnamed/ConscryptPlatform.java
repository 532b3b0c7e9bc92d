/*
 * Supplies TLS through a Conscrypt provider for an okhttp-style platform layer. It builds SSL
 * contexts and socket factories on that provider and returns the default X509 trust manager with
 * Conscrypt's own hostname check replaced. It also sets session tickets and ALPN protocols on
 * Conscrypt sockets. conscryptAvailable is computed once when the class loads. Checked exceptions
 * from the JCA calls are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends PlatformSslProvider {
    public static final boolean conscryptAvailable;
    /**
     * Built when an instance is created, so constructing this class needs the Conscrypt classes to
     * be present.
     */
    public final Provider provider = Conscrypt.newProvider();

    static {
        boolean available;
        try {
            // Passing false checks only that the class exists, without running its static
            // initializer. If the library is absent, the catch below leaves the flag false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptVersionCheck.class.getClassLoader());
            available = Conscrypt.isAvailable() && ConscryptVersionCheck.isVersionSupported();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            available = false;
        }
        conscryptAvailable = available;
    }

    public static final class ConscryptVersionCheck {
        /**
         * Compares the running version with 2.1.0, field by field. For example 3.0.0 passes, 1.9.9
         * fails, 2.0.5 fails and 2.5.0 passes because minor 5 > 1. Any 2.1.x passes when its patch
         * is not negative.
         */
        public static boolean isVersionSupported() {
            org.conscrypt.Conscrypt.Version version = Conscrypt.version();
            if (version.major() != 2) {
                return version.major() > 2;
            }
            if (version.minor() != 1) {
                return version.minor() > 1;
            }
            return version.patch() >= 0;
        }
    }

    @Override
    public SSLContext newSslContext() {
        try {
            return SSLContext.getInstance("TLS", this.provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public X509TrustManager platformTrustManager() {
        try {
            X509TrustManager trustManager;
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one trust manager, of the X509 type, is accepted. Any other result reports
            // the whole array in the error.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                UtilityAdapter.throwIllegalState("Unexpected default trust managers: " + Arrays.toString(trustManagers));
                return null;
            }
            trustManager = (X509TrustManager) trustManagers[0];
            Conscrypt.setHostnameVerifier(trustManager, (ConscryptHostnameVerifier) HostnameVerifierHolder.INSTANCE);
            return trustManager;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final class HostnameVerifierHolder implements ConscryptHostnameVerifier {
        public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();

        // As okhttp's ConscryptPlatform: Conscrypt's own host check is off, the client's verifier checks the host.
        @Override
        public boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
            return true;
        }
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
        // Sockets that are not Conscrypt sockets are left unchanged.
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            ArrayList sublist = new ArrayList();
            for (Object o : (Iterable) protocols) {
                // HTTP_1_0 is removed before advertising. For example, [HTTP_2, HTTP_1_1,
                // HTTP_1_0] becomes the names ["h2", "http/1.1"] through Protocol.toString().
                if ((okhttp3.Protocol) o != okhttp3.Protocol.HTTP_1_0) {
                    sublist.add(o);
                }
            }
            ArrayList names = new ArrayList(IterableUtils.sizeOrDefault(sublist, 10));
            Iterator it = sublist.iterator();
            while (it.hasNext()) {
                names.add(((okhttp3.Protocol) it.next()).toString());
            }
            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            // Returns whatever protocol Conscrypt reports for the socket. For any other socket
            // type the result is null.
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    @Override
    public SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = newSslContext();
            // Null key managers and a null SecureRandom let the provider use its defaults. Only
            // the given trust manager decides which servers are trusted.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never actually returned. It only lets callers write
        // "throw sneakyThrow(...)" so the compiler treats that path as ended.
        throw (T) thrown;
    }
}
