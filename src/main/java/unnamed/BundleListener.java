package unnamed;

import android.os.Bundle;

/**
 * Receives a message with its extras.
 */
public interface BundleListener {
    void onMessage(Bundle bundle, String str);
}
