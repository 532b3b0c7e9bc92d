/*
 * Writes a message as a protobuf group: a start-group tag (wire type 3), then the message's fields
 * through its schema, then an end-group tag (wire type 4) with the same field number.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class GroupFieldWriter implements MessageWriter {
    public final EncoderBase encoder;

    public GroupFieldWriter(EncoderBase encoderBase) {
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        this.encoder = encoderBase;
        // Registers itself on the encoder; writeGroup passes this writer to the schema.
        encoderBase.messageWriter = this;
    }

    public final void writeGroup(int i, Object obj, MessageSchema messageSchema) throws IOException {
        MessageLite messageLite3 = (MessageLite) obj;
        this.encoder.writeTag(i, 3);
        messageSchema.writeTo(messageLite3, this.encoder.messageWriter);
        this.encoder.writeTag(i, 4);
    }
}
