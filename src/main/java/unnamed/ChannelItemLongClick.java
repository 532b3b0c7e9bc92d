package unnamed;

/** ChannelEntryLongClick for the VOD slots (optionK to optionM). */
public final class ChannelItemLongClick extends ChannelEntryLongClick {
    public ChannelItemLongClick(int kind, Labels slot) {
        super(kind, slot);
    }
}
