package unnamed;

/** A future whose state the atomic helper swaps (Guava's trusted AbstractFuture). */
public abstract class ts7 extends mt7 {
}
