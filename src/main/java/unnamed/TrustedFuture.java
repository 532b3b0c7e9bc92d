package unnamed;

/** A future whose state the atomic helper swaps (Guava's trusted AbstractFuture). */
public abstract class TrustedFuture extends AbstractFutureState {
}
