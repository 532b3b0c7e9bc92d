/*
 * fetch receives a continuation that accepts a SourceResult; Factory builds sources from a queue
 * and context.
 */
package unnamed;

public interface SuspendableSource {

    interface Factory<T> {
        SuspendableSource create(Object queue, ExtractionContext context);
    }

    Object fetch(KtContinuation<? super SourceResult> continuation);
}
