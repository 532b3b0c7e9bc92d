package unnamed;

/**
 * Something to let go of when its owner closes. Implementers name the one call under different
 * names (onClose, release, run); each of the others hands on to it.
 */
public interface Releasable2 extends Runnable {
    default void onClose() {
        release();
    }

    default void release() {
        run();
    }

    @Override
    default void run() {
        onClose();
    }
}
