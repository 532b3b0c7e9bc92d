package unnamed;

/** A load that its owner started and may release before it ends, freeing what it holds. */
public interface LoaderHandle {
    void release();
}
