package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * channel module's value, asked once and kept; kind tells which binding of the module it is.
 * ChannelFactory is the graph's kind of it.
 */
public class ChannelModule extends MemoProvider {

    public ChannelModule(Object module) {
        super(0, module);
    }

    protected ChannelModule(int kind, Object module) {
        super(kind, module);
    }
}
