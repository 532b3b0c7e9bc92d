package unnamed;

/** A source of wire-format fields that a schema parses a message from. */
public interface CodedReader {
}
