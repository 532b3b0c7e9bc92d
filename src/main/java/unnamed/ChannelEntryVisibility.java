package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A pinned launcher slot's visibility check (ChannelEntryItem; the other slot groups extend it):
 * shown while something is pinned to the slot.
 */
public class ChannelEntryVisibility implements Function1 {
    public final int kind;
    public final Labels slot;

    public ChannelEntryVisibility(int kind, Labels slot) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object view) {
        return slot.getValue() != null;
    }
}
