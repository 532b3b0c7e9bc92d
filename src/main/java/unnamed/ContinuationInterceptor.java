package unnamed;

/**
 * The context element that intercepts continuations (a dispatcher). It sits in a context under
 * {@link Key#INSTANCE}; {@link Key2#INSTANCE} is the same key.
 */
public interface ContinuationInterceptor extends ElementContext.Element2 {

    final class Key implements ElementContext.Key2<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }

    final class Key2 {
        public static final Key INSTANCE = Key.INSTANCE;

        private Key2() {
        }
    }

    /** The continuation that resumes continuation through this interceptor. */
    KtContinuation interceptContinuation(InterceptedContinuation continuation);

    /** Hands back a continuation that interceptContinuation made, once it is done. */
    void releaseInterceptedContinuation(KtContinuation<?> continuation);
}
