package unnamed;

/** ChannelEntryClick for the VOD slots (optionK to optionM). */
public final class ChannelItemClick extends ChannelEntryClick {
    public ChannelItemClick(int kind, Labels slot) {
        super(kind, slot);
    }
}
