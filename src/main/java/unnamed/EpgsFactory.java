package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads an Epgs section back as EpgsPacket.write puts it down: the records' format byte, their
 * count, then each record (RecordCodec.readRecord in that format).
 */
public final class EpgsFactory implements Function2<CacheUnpacker, Byte, SectionWriter> {
    public final int kind;

    public EpgsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionWriter invoke(CacheUnpacker source, Byte version) {
        try {
            byte format = source.readByte();
            int count = source.readArrayHeader();
            ArrayList<ProgramEntry> programs = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                programs.add(RecordCodec.readRecord(source, format));
            }
            return new EpgsPacket(programs);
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
