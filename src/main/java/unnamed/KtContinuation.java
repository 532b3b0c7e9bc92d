package unnamed;

/** A suspended computation that is resumed once with a value or a failure, in its context. */
public interface KtContinuation<T> {
    ElementContext getContext();

    void resumeWith(Object result);
}
