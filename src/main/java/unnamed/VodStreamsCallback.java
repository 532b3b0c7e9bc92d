package unnamed;

import android.util.JsonReader;

import java.io.Reader;

/**
 * Reads a portal's VOD stream list (an array) from the answer's reader; TaskInvoker3 reads each
 * entry and hands it to the callback, logging a bad one to the load's log.
 */
public final class VodStreamsCallback implements KtFunction1 {
    public final VodApiClient client;
    public final ActivityNavigator.LoadContext context;
    public final Object callback;
    public final int kind;

    public VodStreamsCallback(VodApiClient client, ActivityNavigator.LoadContext context, Object callback, int kind) {
        this.client = client;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reader) {
        JsonReader json = JsonUtils.createLenientReader((Reader) reader);
        try {
            JsonUtils.readArray(json, new TaskInvoker3(client, context, json, callback, kind));
        } catch (Throwable t) {
            Closeables.closeWithSuppressed(json, t);
            throw t;
        }
        try {
            json.close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
