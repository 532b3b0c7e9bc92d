package unnamed;

/** ChannelEntryClick for the channel slots (optionH to optionJ). */
public final class ChannelEntryAltClick extends ChannelEntryClick {
    public ChannelEntryAltClick(int kind, Labels slot) {
        super(kind, slot);
    }
}
