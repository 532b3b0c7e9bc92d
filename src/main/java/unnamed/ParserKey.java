package unnamed;

import java.util.Objects;

/**
 * What the serialization registry files a parser under (after Tink's SerializationRegistry
 * ParserIndex): the serialization's class and its type identifier.
 */
public final class ParserKey {
    public final Class serializationClass;
    public final ByteSequence identifier;

    public ParserKey(Class serializationClass, ByteSequence identifier) {
        this.serializationClass = serializationClass;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParserKey)) {
            return false;
        }
        ParserKey key = (ParserKey) other;
        return key.serializationClass.equals(serializationClass) && key.identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, identifier);
    }

    @Override
    public String toString() {
        return serializationClass.getSimpleName() + ", object identifier: " + identifier;
    }
}
