/*
 * Describes one section queued for writing: its type and version tags, the byte length put into
 * the section table, and a callback that streams that section's bytes to the output.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.OutputStream;

@SuppressWarnings("unused")
public final class SectionDescriptor {
    public final int type;
    public final int version;
    public final long length;
    public final Function1<OutputStream, UnitObject> writer;

    @SuppressWarnings("unchecked")
    public SectionDescriptor(int type, int version, long length, Function1<? super OutputStream, UnitObject> writer) {
        this.type = type;
        this.version = version;
        this.length = length;
        this.writer = (Function1<OutputStream, UnitObject>) writer;
    }
}
