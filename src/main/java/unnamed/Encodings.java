package unnamed;

import java.nio.charset.StandardCharsets;

/** Text encodings of the payloads: a string as its UTF-8 bytes. */
public final class Encodings {
    private Encodings() {
    }

    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
