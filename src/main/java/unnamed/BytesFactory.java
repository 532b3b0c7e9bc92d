package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

/** Reads a Bytes section back as BytesContent.write puts it down: one binary value. */
public final class BytesFactory implements Function2<CacheUnpacker, Byte, SectionWriter> {
    public final int kind;

    public BytesFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionWriter invoke(CacheUnpacker source, Byte version) {
        try {
            byte[] data = new byte[source.readBinaryLength()];
            source.readFully(data);
            return new BytesContent(data);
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
