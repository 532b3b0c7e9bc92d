package unnamed;

import java.io.IOException;

/**
 * Reads a message's fields one tag at a time from its InputDecoder (Dispatch.parseUnknownField
 * keeps the fields it reads as unknown fields): tag is the last tag read, Integer.MAX_VALUE at
 * the end of the input.
 */
public final class FieldReader {
    public final Object input;
    public int tag;

    public FieldReader(InputDecoder input) {
        this.input = input;
    }

    public int nextTag() throws IOException {
        InputDecoder decoder = (InputDecoder) input;
        tag = decoder.isAtEnd() ? Integer.MAX_VALUE : decoder.readVarint32();
        return tag;
    }

    /** Fails unless the last tag read has the given wire type. */
    public void checkLastTag(int wireType) throws IOException {
        if ((tag & 0x7) != wireType) {
            throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    public ByteMessage readBytes() throws IOException {
        checkLastTag(2);
        return ((InputDecoder) input).readBytes();
    }
}
