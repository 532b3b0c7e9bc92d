package unnamed;

/**
 * A registration (a completion handler, a scheduled callback) that can be let go of.
 */
public interface DisposableHandle {
    void dispose();
}
