package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

// Stores the received app id in the bundle.
public final class AppIdConsumer implements Consumer {
    public final Bundle bundle;

    public AppIdConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a String or this throws ClassCastException; a null is stored under "appId"
        // as null.
        String appId = (String) obj;
        bundle.putString("appId", appId);
    }
}
