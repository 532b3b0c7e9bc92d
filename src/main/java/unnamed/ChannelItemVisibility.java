package unnamed;

/** ChannelEntryVisibility for the VOD slots (optionK to optionM). */
public final class ChannelItemVisibility extends ChannelEntryVisibility {
    public ChannelItemVisibility(int kind, Labels slot) {
        super(kind, slot);
    }
}
