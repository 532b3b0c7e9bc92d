/*
 * Builds an error message when invoked: kind 0 joins two strings into an invalid-argument text,
 * and any other kind reports an IP version mismatch between detail and the SsdpDiscovery socket's
 * local address.
 */
package unnamed;

import java.io.Serializable;
import java.net.InetAddress;

public final class ErrorMessageSupplier extends kotlin.jvm.internal.Lambda implements Action {
  public final int kind;
  public final Object subject;
  public final Serializable detail;

  public ErrorMessageSupplier(Object subject, Serializable detail, int kind) {
    super(0);
    this.kind = kind;
    this.subject = subject;
    this.detail = detail;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return "invalid argument:" + (String) this.subject + "->" + (String) this.detail;
      default:
        return "IP version mismatch:" + (InetAddress) this.detail + " " + ((SsdpDiscovery) this.subject).socket.localAddress.getAddress();
    }
  }
}
