package unnamed;

import android.os.Handler;

/**
 * A stand-in for the ad SDK's event-handler factory (the SDK is not rebuilt here): a plain holder
 * of the sink its events go to, the handler they are posted on and their configuration, as
 * ExtractorHolder.getFactory builds it. It makes no handler itself.
 */
public final class EventHandlerFactory {
    public final EventSink sink;
    public final Handler handler;
    public final EventConfig config;

    public EventHandlerFactory(EventSink sink, Handler handler, EventConfig config) {
        this.sink = sink;
        this.handler = handler;
        this.config = config;
    }
}
