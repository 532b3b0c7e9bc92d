/*
 * Builds an HTTP Basic authorization header by joining user and password with a colon and
 * Base64-encoding the ISO-8859-1 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Auth {
    public static String basicAuthHeader(String username, String passwd) {
        final String fullAuthString = username + ":" + passwd;
        return "Basic ".concat(java.util.Base64.getEncoder().encodeToString(fullAuthString.getBytes(StandardCharsets.ISO_8859_1)));
    }
}
