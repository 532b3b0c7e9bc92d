package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Hands a portal's JSON answer on to a handler (kind 10: PlaylistFetcher's listing). */
public final class ResponseAdapter implements JsonCallback {
    public final int kind;
    public final Function1 handler;

    public ResponseAdapter(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onResult(JSONObject result) {
        handler.invoke(result);
    }
}
