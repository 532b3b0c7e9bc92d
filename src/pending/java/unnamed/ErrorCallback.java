package unnamed;

import android.util.Log;

/**
 * The error callback that a request dispatch gets beside its result callback: it is called with
 * the error when the request fails. The handler that would have got the result is then called
 * with null, so a caller learns once, either way, that its request is done.
 */
public final class ErrorCallback implements zy1 {
    public final zy1 handler;
    public final Object request;

    public ErrorCallback(zy1 handler, Object request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Object invoke(Object error) {
        if (error instanceof Exception) {
            TaskUtils.logError((Exception) error, String.valueOf(this.request));
        } else if (error != null) {
            Log.w("ErrorCallback", error + ": " + this.request);
        }
        this.handler.invoke(null);
        return UnitObject.instance;
    }

    /** A failure that is known only by its name, such as a body that is not JSON. */
    public final void onError(String reason) {
        invoke(reason);
    }
}
