/*
 * Builds CounterMessage values from the given default instance, with all builder behaviour coming
 * from BaseHolder.
 */
package unnamed;

/** The builder of CounterMessage. */
public final class CounterMessageBuilder extends BaseHolder<CounterMessage, CounterMessageBuilder> implements SessionProvider {
    public CounterMessageBuilder(CounterMessage defaultInstance) {
        super(defaultInstance);
    }
}
