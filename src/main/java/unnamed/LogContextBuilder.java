/*
 * setTime calls copyOnWrite before setting the time and its presence bit on the message.
 */
package unnamed;

public final class LogContextBuilder extends BaseEmpty {
    public LogContextBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

    public final void setTime(long time) {
        copyOnWrite();
        LogContext.setTime((LogContext) message, time);
    }
}
