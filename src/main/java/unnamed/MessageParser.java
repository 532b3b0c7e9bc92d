package unnamed;

/** The parser a generated message hands out for its type (dynamicMethod 7). */
public interface MessageParser<T> {
}
