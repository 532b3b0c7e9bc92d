/*
 * Runnable that turns a failed request's IOException into an HTTP-style status code and a message
 * for a two-argument callback.
 */
package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class ErrorResponder implements Runnable {
    public final BiAction callback;
    public final IOException error;

    public ErrorResponder(BiAction biAction, ResponseSource responseSource, IOException iOException) {
        this.callback = biAction;
        this.error = iOException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        IOException iOException = this.error;
        try {
            BiAction biAction = this.callback;
            // The mapping is: timeout 504, unknown host and no route 502, failed connect 503, SSL
            // failure 495, protocol error 400, anything else -1.
            if (iOException instanceof SocketTimeoutException) {
                i = 504;
            } else if (iOException instanceof UnknownHostException) {
                i = 502;
            } else if (iOException instanceof ConnectException) {
                i = 503;
            } else if (iOException instanceof SSLException) {
                i = 495;
            } else if (iOException instanceof NoRouteToHostException) {
                i = 502;
            } else if (iOException instanceof ProtocolException) {
                i = 400;
            } else {
                i = -1;
            }
            Integer valueOf = Integer.valueOf(i);
            String message = this.error.getMessage();
            // A null message is replaced by an empty string, so the callback never receives null.
            if (message == null) {
                message = "";
            }
            biAction.invoke(valueOf, message);
        } catch (Exception e) {
            Log2.logError(e, null);
        }
    }
}
