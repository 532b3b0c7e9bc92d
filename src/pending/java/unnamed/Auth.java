package unnamed;

import java.nio.charset.StandardCharsets;

public final class Auth {
    public static String basicAuthHeader(String username, String passwd) {
        final String fullAuthString = username + ":" + passwd;
        return "Basic ".concat(Base64Codec.encode(fullAuthString.getBytes(StandardCharsets.ISO_8859_1), Base64Codec.FLAGS));
    }
}
