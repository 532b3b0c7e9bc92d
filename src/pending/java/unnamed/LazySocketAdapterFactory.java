package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The delegate is created on the first matching socket and then reused for every later socket.
 */
public final class LazySocketAdapterFactory implements hg4 {

  public final SocketAdapterFactory factory;

  public hg4 delegate;

  public LazySocketAdapterFactory(SocketAdapterFactory factory) {
    this.factory = factory;
  }

  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    return factory.matchesSocket(sslSocket);
  }

  @Override
  public boolean isSupported() {
    // Support is decided per socket through getDelegate.
    return true;
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    hg4 delegate = getDelegate(sslSocket);
    // Returns null while no delegate exists and this socket does not match.
    return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
  }

  @Override
  public void configureTlsExtensions(
      SSLSocket sslSocket, String hostName, List<? extends bm3> protocols) {
    hg4 delegate = getDelegate(sslSocket);
    if (delegate != null) {
      delegate.configureTlsExtensions(sslSocket, hostName, protocols);
    }
  }

  /**
   * Synchronized so at most one delegate is ever created.
   */
  public synchronized hg4 getDelegate(SSLSocket sslSocket) {
    if (delegate == null && factory.matchesSocket(sslSocket)) {
      delegate = factory.create(sslSocket);
    }

    return delegate;
  }

  public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    hg4 create(SSLSocket sslSocket);
  }
}
