package unnamed;

import java.io.InputStream;

/** Where a serialized keyset is read from: the stream CommonUtils.readKeyset parses (and closes). */
public final class KeysetSource {
    public final InputStream input;

    public KeysetSource(InputStream input) {
        this.input = input;
    }
}
