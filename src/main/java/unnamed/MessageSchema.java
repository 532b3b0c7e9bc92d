/*
 * Per-message-type operations on protobuf-lite messages: serialized size, merge, clear, writing
 * through a MessageWriter, equality, hashing, empty instances, parsing from a reader or a byte
 * range, and initialization checks.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema<T> {
    int getSerializedSize(GeneratedMessageLite generatedMessage);

    void mergeFrom(Object message, Object other);

    void clearMessage(Object message);

    void writeTo(Object message, MessageWriter writer) throws IOException;

    boolean equalsMessage(GeneratedMessageLite generatedMessage, GeneratedMessageLite generatedMessage2);

    int hashCode(GeneratedMessageLite generatedMessage);

    GeneratedMessageLite newInstance();

    void parseFrom(Object message, CodedReader codedReader, ConfigRegistry extensionRegistry) throws IOException;

    void parseBytes(Object message, byte[] bytes, int offset, int limit, SourceReader reader) throws IOException;

    boolean isInitialized(Object message);
}
