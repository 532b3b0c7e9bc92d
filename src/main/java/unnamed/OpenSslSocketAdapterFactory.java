/*
 * Recognizes SSL sockets whose class sits under the com.google.android.gms Conscrypt package. It
 * builds an adapter for them from the nearest superclass whose simple name is OpenSSLSocketImpl,
 * and fails with AssertionError when the chain has none.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

public final class OpenSslSocketAdapterFactory implements LazySocketAdapterFactory.SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return kotlin.text.StringsKt.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final SocketAdapter create(SSLSocket sSLSocket) {
        Class<?> cls = sSLSocket.getClass();
        Class<?> cls2 = cls;
        // Matching is by simple name only, so the package of that superclass does not matter.
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new OpenSslSocketAdapter(cls2);
    }
}
