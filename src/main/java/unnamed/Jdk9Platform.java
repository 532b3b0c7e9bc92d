/*
 * Configures ALPN on SSL sockets through the SSLParameters API and reads the negotiated protocol
 * back. The static block decides once whether the platform supports it. It first checks for a
 * java.specification.version of 9 or higher, and when the version is missing or doesn't parse, it
 * probes SSLSocket for getApplicationProtocol by reflection. configureProtocols offers the
 * protocol names, and selectedProtocol reads back the result after the handshake.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends PlatformSslProvider {
   public static final boolean supportsAlpn;

   static {
      String version = System.getProperty("java.specification.version");
      Integer majorVersion;
      if (version != null) {
         majorVersion = NumberParser.toIntOrNull(10, version);
      } else {
         majorVersion = null;
      }

      boolean supported = false;
      // A parsed version settles the result with no reflection. For example, "11" gives true and
      // "8" gives false.
      if (majorVersion != null) {
         if (majorVersion >= 9) {
            supported = true;
         }
      } else {
         try {
            SSLSocket.class.getMethod("getApplicationProtocol");
            supported = true;
         } catch (NoSuchMethodException e) {
         }
      }

      supportsAlpn = supported;
   }

   @Override
   public final void configureProtocols(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
      SSLParameters sslParameters = socket.getSSLParameters();
      List filtered = new ArrayList();

      // HTTP/1.0 is dropped from the offer. The other okhttp protocols are sent under their
      // toString names, such as "h2" or "http/1.1", in the caller's order.
      for (okhttp3.Protocol protocol : protocols) {
         if (protocol != okhttp3.Protocol.HTTP_1_0) {
            filtered.add(protocol);
         }
      }

      List names = new ArrayList(filtered.size());

      for (Object protocol : filtered) {
         names.add(((okhttp3.Protocol) protocol).toString());
      }

      sslParameters.setApplicationProtocols((String[])names.toArray(new String[0]));
      socket.setSSLParameters(sslParameters);
   }

   @Override
   public final String selectedProtocol(SSLSocket socket) {
      try {
         String protocol = socket.getApplicationProtocol();
         if (protocol != null && !protocol.equals("")) {
            return protocol;
         }
      } catch (UnsupportedOperationException e) {
      }

      return null;
   }
}
