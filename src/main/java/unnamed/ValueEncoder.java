package unnamed;

/** Encodes a value of one class as a single field, through ProtoWriter's context for that field. */
public interface ValueEncoder<T> extends IoConsumer<T, ProtoContext> {
}
