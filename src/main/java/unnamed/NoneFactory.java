package unnamed;

import kotlin.jvm.functions.Function2;

/** Reads a None section back: it holds nothing, so nothing is read and the section writes nothing. */
public final class NoneFactory implements Function2<ByteSource2, Byte, SectionWriter> {
    public final int kind;

    public NoneFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionWriter invoke(ByteSource2 source, Byte version) {
        return new SectionWriter(SectionWriter.SectionType.None) {
            @Override
            public void write(ByteArrayPacker packer) {
            }
        };
    }
}
