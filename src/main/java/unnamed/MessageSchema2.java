/*
 * Per-type schema that does all its work on messages passed in as arguments. It covers serializing
 * to either writer type, parsing from a byte range, equality, hashing, merging and freezing.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2<T> {
    GeneratedMessageBase getDefaultInstance();

    void writeTo(Object message, ProtoWriter writer) throws IOException;

    void writeTo(Object message, MessageWriter writer) throws IOException;

    boolean equals(GeneratedMessageBase a, GeneratedMessageBase b);

    int hashCode(GeneratedMessageBase message);

    void mergeFrom(Object message, Object other);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void parseFrom(Object message, byte[] data, int offset, int limit, SourceReader sourceReader) throws IOException;

    int getSerializedSize(GeneratedMessageBase message);
}
