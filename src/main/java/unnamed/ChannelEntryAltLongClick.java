package unnamed;

/** ChannelEntryLongClick for the channel slots (optionH to optionJ). */
public final class ChannelEntryAltLongClick extends ChannelEntryLongClick {
    public ChannelEntryAltLongClick(int kind, Labels slot) {
        super(kind, slot);
    }
}
