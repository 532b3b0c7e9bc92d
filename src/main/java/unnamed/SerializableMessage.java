package unnamed;

/** A message that knows the size of its encoded form. */
public interface SerializableMessage {
    int serializedSize();
}
