package unnamed;

import java.io.IOException;

/** The protobuf output writers' base under the name the writers use; see {@link ProtoSizeComputer}. */
public abstract class EncoderBase extends ProtoSizeComputer {
    public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS = useUnsafe;
    // The field writer that schemas write this encoder's messages through, made on first use.
    public MessageWriter messageWriter;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
