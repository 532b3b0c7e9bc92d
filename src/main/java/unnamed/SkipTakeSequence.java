package unnamed;

/**
 * A sequence that can skip its first items or keep only its first items without walking them.
 */
public interface SkipTakeSequence<T> extends ItemSequence<T> {
    ItemSequence<T> take(int n);

    ItemSequence<T> drop(int n);
}
