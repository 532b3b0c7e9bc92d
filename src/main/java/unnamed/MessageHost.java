package unnamed;

import android.os.Handler;

/** Owns the handler that BooleanMessageSender posts its results to. */
public class MessageHost {
    public final Handler handler;

    public MessageHost(Handler handler) {
        this.handler = handler;
    }
}
