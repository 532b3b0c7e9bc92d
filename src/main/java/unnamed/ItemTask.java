package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a played VOD item, archive programme or live item in the watched list (LogHub.WATCHED,
 * a WatchedListWriter): its entry, under ProgrammeRepository.keyOf's key, moves to the front with
 * the time now and the given position in seconds; a null position keeps the one saved before.
 * Bits 1, 2, 4 and 8 of the mask leave out the item, the programme, the list item and the
 * position. Type 3 is a VOD item (the type ProgrammeRepository lists on its own), 2 an archive
 * programme and 1 a live item, the two that it ties to a channel.
 */
public final class ItemTask implements Action {
    public final VodItem item;
    public final ProgramEntry program;
    public final ListItem listItem;
    public final Integer position;

    public ItemTask(VodItem item, ProgramEntry program, ListItem listItem, Integer position, int mask) {
        this.item = (mask & 1) != 0 ? null : item;
        this.program = (mask & 2) != 0 ? null : program;
        this.listItem = (mask & 4) != 0 ? null : listItem;
        this.position = (mask & 8) != 0 ? null : position;
    }

    @Override
    public final Object invoke() {
        String key = ProgrammeRepository.keyOf(item, program, listItem);
        if (key == null) {
            return UnitObject.instance;
        }
        byte type = item != null ? (byte) 3 : program != null ? (byte) 2 : (byte) 1;
        ProgramEntry entryProgram = item != null ? item.info : program != null ? program : listItem.program;
        synchronized (LogHub.WATCHED) {
            LogEvent event = LogHub.WATCHED.get();
            WatchedListWriter stored = event != null ? (WatchedListWriter) event.data : null;
            List<?> old = stored != null ? stored.entries : new ArrayList<>();
            WatchedListWriter.Entry previous = null;
            ArrayList<WatchedListWriter.Entry> entries = new ArrayList<>();
            for (Object element : old) {
                WatchedListWriter.Entry entry = (WatchedListWriter.Entry) element;
                if (key.equals(entry.id)) {
                    previous = entry;
                } else {
                    entries.add(entry);
                }
            }
            int seconds = position != null ? position : previous != null ? previous.position : 0;
            int duration = previous != null ? previous.duration : 0;
            entries.add(0, new WatchedListWriter.Entry(key, type, System.currentTimeMillis(), seconds, duration, entryProgram));
            LogHub.WATCHED.post(new LogEvent(null, null, new WatchedListWriter(entries), 3));
            // the lookup is rebuilt from the new list on its next use
            ProgrammeRepository.cache = null;
        }
        return UnitObject.instance;
    }
}
