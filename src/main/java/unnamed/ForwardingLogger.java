/*
 * Log sink that hands each channel and message straight to the logger held by its delegate.
 */
package unnamed;

public final class ForwardingLogger implements LogSink {

    public final LoggerDelegate delegate;

    public ForwardingLogger(LoggerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(String channel, String message) {
        this.delegate.logger.log(channel, message);
    }
}
