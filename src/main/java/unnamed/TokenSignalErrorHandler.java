/*
 * Turns a failure into a fallback value: the exception is reported to host.config under
 * TrustlessTokenSignal, and SignalResult(1, null) is returned.
 */
package unnamed;

public final class TokenSignalErrorHandler implements Transformer {
    public final SignalFetcher host;

    public TokenSignalErrorHandler(SignalFetcher host) {
        this.host = host;
    }

    @Override
    public final Object apply(Object obj) {
        Exception error = (Exception) obj;
        host.config.reportException("TrustlessTokenSignal", error);
        return new SignalResult(1, null);
    }
}
