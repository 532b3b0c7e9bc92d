/*
 * Supplies a signal of type 46. The JSON config is built once at construction from the context and
 * VersionInfo.current(). Each getSignal call returns an already completed future, whose content
 * depends on a boolean flag.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SignalProvider implements SignalSource {
    public final JSONObject config;

    public SignalProvider(Context context) {
        this.config = SignalFactory.createConfig(context, VersionInfo.current());
    }

    @Override
    public final int getSignalType() {
        return 46;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        BooleanFlagDefinition flag = FlagKeys.CB_FLAG;
        // The flag is read from the tertiary store on every call. When it is true, a
        // JsonResultHandler is returned; otherwise a SignalCallback bound to this provider, with
        // its config.
        if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)) {
            return Futures.immediateFuture(new JsonResultHandler());
        }
        return Futures.immediateFuture(new SignalCallback(this));
    }
}
