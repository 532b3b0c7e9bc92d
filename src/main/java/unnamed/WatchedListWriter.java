/*
 * Serializes watched entries as the Watched section. It writes two fixed header bytes and the
 * entry count, then for each entry its id, type, time, position, duration and program record, in
 * that order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class WatchedListWriter extends SectionWriter {

    /**
     * Each element must be an Entry, or the cast in write fails.
     */
    public final ArrayList entries;

    public static final class Entry {

        public final String id;

        public final byte type;

        public final long timeMillis;

        public final int position;

        public final int duration;

        public final ProgramEntry program;

        public Entry(String id, byte type, long timeMillis, int position, int duration, ProgramEntry program) {
            this.id = id;
            this.type = type;
            this.timeMillis = timeMillis;
            this.position = position;
            this.duration = duration;
            this.program = program;
        }
    }

    public WatchedListWriter(ArrayList entries) {
        super(SectionWriter.SectionType.Watched);
        this.entries = entries;
    }

    @Override
    public final void write(ByteArrayPacker dataOut) throws IOException {
        dataOut.writeByte((byte) 1);
        dataOut.writeByte((byte) 7);
        ArrayList list = this.entries;
        dataOut.writeCount(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) list.get(i);
            dataOut.writeString(entry.id);
            dataOut.writeByte(entry.type);
            // Stored in seconds.
            dataOut.writeInt((int) (entry.timeMillis / 1000));
            // The position is cut to 16 bits before the clamp, so 1200 stays 1200, but 40000 wraps
            // to -25536 and is written as 0.
            dataOut.writeShort((short) Math.max(0, (short) entry.position));
            dataOut.writeInt(entry.duration);
            RecordCodec.writeRecordToStream(dataOut, entry.program, null, 12);
        }
    }
}
