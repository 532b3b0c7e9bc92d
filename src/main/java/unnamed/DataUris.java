package unnamed;

import android.util.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Reads the payload of a data: URI ("data:image/png;base64,..."), as the app's own icons are written. */
public final class DataUris {
    private DataUris() {
    }

    /** The bytes after the comma: base64-decoded when the header says base64, else URL-decoded text. */
    public static byte[] createBytesFromUri(String uri) {
        int comma = uri.indexOf(',');
        if (comma < 0) {
            throw new IllegalArgumentException("not a data URI");
        }
        String header = uri.substring(0, comma);
        String data = uri.substring(comma + 1);
        if (header.endsWith(";base64")) {
            return Base64.decode(data, Base64.DEFAULT);
        }
        try {
            return URLDecoder.decode(data, "UTF-8").getBytes(StandardCharsets.UTF_8);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
