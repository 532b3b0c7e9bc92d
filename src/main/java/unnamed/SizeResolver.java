package unnamed;

/**
 * A size resolver: a suspending call, given its continuation, that answers the target size.
 */
public interface SizeResolver {
    public abstract Object apply(KtContinuation continuation);
}
