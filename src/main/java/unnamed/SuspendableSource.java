package unnamed;

public interface SuspendableSource {

    interface Factory<T> {
        SuspendableSource create(Object queue, ExtractionContext context);
    }

    Object fetch(Continuation2<? super SourceResult> continuation);
}
