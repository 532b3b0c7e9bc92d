package unnamed;

/** ChannelEntryVisibility for the channel slots (optionH to optionJ). */
public final class ChannelEntryAltVisibility extends ChannelEntryVisibility {
    public ChannelEntryAltVisibility(int kind, Labels slot) {
        super(kind, slot);
    }
}
