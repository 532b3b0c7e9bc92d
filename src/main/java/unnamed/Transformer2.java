package unnamed;

/**
 * A size resolver: a suspending call, given its continuation, that answers the target size.
 */
public interface Transformer2 {
    public abstract Object apply(KtContinuation continuation);
}
