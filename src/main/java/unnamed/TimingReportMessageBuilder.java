/*
 * Builds TimingReportMessage values, starting from the default instance given to its base holder.
 */
package unnamed;

public final class TimingReportMessageBuilder extends BaseHolder<TimingReportMessage, TimingReportMessageBuilder> implements SessionProvider {
    public TimingReportMessageBuilder(TimingReportMessage defaultInstance) {
        super(defaultInstance);
    }
}
