/*
 * Hands every hostname check to the platform's default HttpsURLConnection verifier and returns its
 * answer unchanged.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

  @Override
  public final boolean verify(String str, SSLSession sSLSession) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
  }
}
