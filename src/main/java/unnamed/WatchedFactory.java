package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a Watched section back as WatchedListWriter.write puts it down: its own version byte, the
 * records' format byte, the count, then per entry the id, type, time (seconds), position,
 * duration and programme record.
 */
public final class WatchedFactory implements Function2<CacheUnpacker, Byte, SectionWriter> {
    public final int kind;

    public WatchedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionWriter invoke(CacheUnpacker source, Byte version) {
        try {
            source.readByte();
            byte format = source.readByte();
            int count = source.readArrayHeader();
            ArrayList<WatchedListWriter.Entry> entries = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String id = source.readStringValue();
                byte type = source.readByte();
                long timeMillis = source.readInt() * 1000L;
                int position = source.readShort();
                int duration = source.readInt();
                ProgramEntry program = RecordCodec.readRecord(source, format);
                entries.add(new WatchedListWriter.Entry(id, type, timeMillis, position, duration, program));
            }
            return new WatchedListWriter(entries);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Lets the reader's IOException reach LogHub's reader, which declares it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
