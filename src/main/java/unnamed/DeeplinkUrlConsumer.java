/*
 * Writes each value passed to accept into the Bundle supplied at construction, under the key
 * "deeplinkUrl".
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

public final class DeeplinkUrlConsumer implements Consumer {

    // Destination bundle
    public final Bundle bundle;

    public DeeplinkUrlConsumer(Bundle b) {
        this.bundle = b;
    }

    @Override
    public final void accept(Object value) {
        // A non-String value throws ClassCastException before anything is stored.
        final String url = (String) value;
        i49 flags = b49.c;
        this.bundle.putString("deeplinkUrl", url);
    }
}
