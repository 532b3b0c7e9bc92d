/*
 * Writes protobuf-style fields through a shared EncoderBase. It handles plain and ZigZag-signed
 * integers, groups bracketed by start and end tags, and length-prefixed nested messages whose size
 * is measured once and cached on the message.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class CodedOutputWriter {
    public final EncoderBase output;

    public CodedOutputWriter(EncoderBase codedWriter) {
        Charset charset = Charsets.UTF_8;
        output = codedWriter;
        // Links the encoder back to this writer, so the nested writeTo calls below reach this same
        // writer through output.encoder.
        codedWriter.encoder = this;
    }

    /**
     * Example: -1 gives all-ones xor -2, which is 1, and 1 gives 0 xor 2, which is 2, so small
     * magnitudes of either sign stay short.
     */
    public final void writeSInt64(int i, long j) throws IOException {
        // ZigZag encoding
        output.writeUInt64(i, (j >> 63) ^ (j + j));
    }

    public final void writeGroup(int i, Object obj, ListHandler listHandler) throws IOException {
        MessageLiteOrBuilder messageLite = (MessageLiteOrBuilder) obj;
        EncoderBase writer = output;
        writer.writeTag(i, 3);
        listHandler.writeTo(messageLite, writer.encoder);
        writer.writeTag(i, 4);
    }

    public final void writeMessage(int i, Object obj, ListHandler listHandler) throws IOException {
        MessageLiteOrBuilder messageLite = (MessageLiteOrBuilder) obj;
        EncoderBase writer = output;
        // The tag is the field number shifted left three bits with wire type 2, so field 1 gives
        // 10.
        writer.writeUInt32NoTag((i << 3) | 2);
        ProtoCachedSize cached = (ProtoCachedSize) messageLite;
        int cachedSize = cached.getCachedSize();
        // -1 marks an unmeasured size; the measured value is stored so later writes of the same
        // message skip measuring.
        if (cachedSize == -1) {
            cachedSize = listHandler.measure((BuilderParent) cached);
            cached.setCachedSize(cachedSize);
        }
        writer.writeUInt32NoTag(cachedSize);
        listHandler.writeTo(messageLite, writer.encoder);
    }

    public final void writeSInt32(int i, int i2) throws IOException {
        // ZigZag encoding
        output.writeUInt32(i, (i2 >> 31) ^ (i2 + i2));
    }

}
