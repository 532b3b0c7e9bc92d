package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals (no ad is ever loaded): what ServiceFactory7 kind 7 builds
 * from the context and the request handler; it holds them.
 */
public final class ContextRequestHandler {
    public final Context context;
    public final BaseRequestHandler requestHandler;

    public ContextRequestHandler(Context context, BaseRequestHandler requestHandler) {
        this.context = context;
        this.requestHandler = requestHandler;
    }
}
