/*
 * Holds an IOException and, when run, reports it with the source's target to the source's
 * listener, on whichever thread runs it.
 */
package unnamed;

import java.io.IOException;

public final class ErrorReporter3 implements Runnable {
    public final IOException error;
    public final ErrorSource source;

    public ErrorReporter3(ErrorSource errorSource, IOException iOException) {
        this.source = errorSource;
        this.error = iOException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ErrorSource errorSource = this.source;
        errorSource.listener.report(errorSource.target, this.error);
    }
}
