package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * channel module as the graph builds it, which no module backs, so it gives no value; kind tells
 * which binding it is.
 */
public final class ChannelFactory extends ChannelModule {

    public ChannelFactory(int kind) {
        super(kind, null);
    }
}
