/*
 * SocketAdapter that waits to build its real adapter until it sees a socket the factory accepts,
 * then caches that delegate and forwards protocol calls to it. matchesSocket always asks the
 * factory, and isSupported always reports true. Trust-manager and socket-factory checks fall back
 * to the interface's default implementations.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

public final class LazySocketAdapterFactory implements SocketAdapter {

  public final SocketAdapterFactory factory;

  /**
   * Created at most once, by getDelegate, and stays null until a matching socket arrives.
   */
  public SocketAdapter delegate;

  public LazySocketAdapterFactory(SocketAdapterFactory factory) {
    this.factory = factory;
  }

  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    return factory.matchesSocket(sslSocket);
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    SocketAdapter delegate = getDelegate(sslSocket);
    // With no delegate yet, no protocol is reported.
    return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
  }

  @Override
  public void configureTlsExtensions(
      SSLSocket sslSocket, String hostName, List<? extends Protocol> protocols) {
    SocketAdapter delegate = getDelegate(sslSocket);
    if (delegate != null) {
      delegate.configureTlsExtensions(sslSocket, hostName, protocols);
    }
  }

  @Override
  public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
    return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
  }

  @Override
  public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
    return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
  }

  /**
   * Synchronized so that concurrent callers create only one delegate. Once it exists, it is
   * returned even for a socket the factory would not match.
   */
  public synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
    if (delegate == null && factory.matchesSocket(sslSocket)) {
      delegate = factory.create(sslSocket);
    }

    return delegate;
  }

  public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter create(SSLSocket sslSocket);
  }
}
