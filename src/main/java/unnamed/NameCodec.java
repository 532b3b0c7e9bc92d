package unnamed;

import android.net.Uri;

/**
 * Encodes a parameter's name and value for the "name=value" lines that ActionLambda kind 8 lists
 * (percent-encoding, as a query parameter is written).
 */
public final class NameCodec {
    public static final NameCodec instance = new NameCodec();

    private NameCodec() {
    }

    public String encode(String text) {
        return Uri.encode(text);
    }
}
