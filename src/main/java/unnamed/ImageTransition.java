package unnamed;

/**
 * Shows an image request's result on its target, animated or not. A Factory makes one for each
 * result.
 */
public interface ImageTransition {
    void transition();

    interface Factory {
        /** No animation: the result goes on the target at once (NoneTransition). */
        Factory NONE = NoneTransition::new;

        ImageTransition create(TransitionTarget target, ImageLoadResult result);
    }
}
