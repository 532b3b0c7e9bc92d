package unnamed;

/**
 * The markers that adult channels' names may start with and that ChannelListManager strips from
 * them (ValueProvider4's kind 0 list), made on first use.
 */
public final class AdultPrefixes {
    public static final SynchronizedLazyImpl list = new SynchronizedLazyImpl(new ValueProvider4(0));

    private AdultPrefixes() {
    }
}
