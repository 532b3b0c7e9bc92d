package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Collects channels; kind 0 adds each channel it is handed to the list (ConstantSupplier kind 0
 * lists every channel through ChannelListManager.forEachChannel); ReaderErrorListener is its name
 * for kind 3 (DeferredValueTask 3, the channel-manage dialog's list), which collects the same way.
 */
public class ChannelCollector implements Function1<Channel, UnitObject> {
    public final int kind;
    public final List list;

    public ChannelCollector(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final UnitObject invoke(Channel channel) {
        this.list.add(channel);
        return UnitObject.instance;
    }

    /** A channel read into the given group (StateFunction kind 3): collected like any other. */
    public final void collect(Channel channel, int groupId) {
        invoke(channel);
    }
}
