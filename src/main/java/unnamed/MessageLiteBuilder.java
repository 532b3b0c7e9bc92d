package unnamed;

/** A builder of a lite message, which merges serialized bytes into the message it builds. */
public interface MessageLiteBuilder {
}
