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
   public final void configureProtocols(SSLSocket socket, String hostname, List<bm3> protocols) {
      SSLParameters sslParameters = socket.getSSLParameters();
      List filtered = new ArrayList();

      for (bm3 protocol : protocols) {
         if (protocol != bm3.HTTP_1_0) {
            filtered.add(protocol);
         }
      }

      List names = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));

      for (Object protocol : filtered) {
         names.add(((bm3)protocol).a);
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
