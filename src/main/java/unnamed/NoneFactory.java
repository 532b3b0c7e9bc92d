package unnamed;

import kotlin.jvm.functions.Function2;

/** Reads a None section back: it holds nothing, so nothing is read and the section writes nothing. */
public final class NoneFactory implements Function2<CacheUnpacker, Byte, SectionWriter> {
    public final int kind;

    public NoneFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionWriter invoke(CacheUnpacker source, Byte version) {
        return new SectionWriter(SectionWriter.SectionType.None) {
            @Override
            public void write(ByteArrayPacker packer) {
            }
        };
    }
}
