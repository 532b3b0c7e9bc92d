package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler whose every message passes through processMessage, so that a subclass (SafeHandler)
 * can wrap the dispatch of each message; by itself it dispatches as Handler does.
 */
public class PostHandler extends Handler {
    public PostHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        processMessage(message);
    }

    public void processMessage(Message message) {
        super.dispatchMessage(message);
    }
}
