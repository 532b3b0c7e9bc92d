/*
 * A timeout task that closes its socket when the deadline passes, and that turns an IOException
 * into a SocketTimeoutException for callers. Failures while closing are logged at WARNING instead
 * of being thrown, except for AssertionErrors that don't match one specific case.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloser extends TimeoutTask {
    public final Socket socket;

    public SocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override // unnamed.TimeoutTask
    public final void timedOut() {
        try {
            this.socket.close();
        } catch (AssertionError e) {
            Logger logger = SocketLogging.logger;
            // An AssertionError is logged and swallowed only when it has a cause and its message
            // contains "getsockname failed" (case-sensitive); every other AssertionError is
            // rethrown.
            if (e.getCause() != null) {
                String message = e.getMessage();
                if (message != null ? kotlin.text.StringsKt.contains(message, "getsockname failed", false) : false) {
                    logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e);
                    return;
                }
            }
            throw e;
        } catch (Exception e2) {
            SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e2);
        }
    }

    public final IOException timeoutFrom(IOException iOException) {
        // The given exception becomes the cause, so its stack stays attached; passing null gives a
        // plain "timeout" exception with no cause.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
