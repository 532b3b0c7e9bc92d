/*
 * Builds TimingMessage values, starting from the default instance given to its base holder.
 */
package unnamed;

/** The builder of TimingMessage. */
public final class TimingMessageBuilder extends BaseHolder<TimingMessage, TimingMessageBuilder> implements SessionProvider {
    public TimingMessageBuilder(TimingMessage defaultInstance) {
        super(defaultInstance);
    }
}
