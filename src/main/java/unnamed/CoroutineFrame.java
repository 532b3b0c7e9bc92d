package unnamed;

/** A frame of a suspended call chain that knows the frame that called it. */
public interface CoroutineFrame {
    /** The calling frame, or null at the top of the chain. */
    CoroutineFrame getCallerFrame();
}
