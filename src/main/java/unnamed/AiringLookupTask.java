package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Posted by ArchiveUi.openAiringList when the channel and the item are known: looks up the airing
 * in the guide (ArchiveUi.findMatchingEntry, else the archive's own entry), runs {@code filter}
 * (the caller's close action) and hands channel and airing to {@code onClose} (ActionBinderFunction,
 * TwoArgFunction 0: play from that airing).
 */
public final class AiringLookupTask implements Action<UnitObject> {
    public final ArchiveData data;
    public final int index;
    public final Channel channel;
    public final Action filter;
    public final Function2 onClose;

    public AiringLookupTask(ArchiveData data, int index, Channel channel, Action filter, Function2 onClose) {
        this.data = data;
        this.index = index;
        this.channel = channel;
        this.filter = filter;
        this.onClose = onClose;
    }

    @Override
    public UnitObject invoke() {
        ProgramEntry entry = ArchiveUi.findMatchingEntry(data, index, channel);
        if (entry == null) {
            entry = ArchiveUi.createEpisodeEntry(data, index, channel);
        }
        filter.invoke();
        onClose.invoke(channel, new ListItem(entry, false));
        return UnitObject.instance;
    }
}
