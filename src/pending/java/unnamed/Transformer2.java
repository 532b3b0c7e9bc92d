package unnamed;

/**
 * A single-method transform from a Payload to a result.
 */
public interface Transformer2 {
    public abstract Object apply(Payload payload);
}
