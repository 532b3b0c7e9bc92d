package unnamed;

/**
 * The argument of PlaybackListener.onPriority. Nothing in the tree calls onPriority or builds one,
 * so it carries nothing; the player's listener interface names it only in that signature.
 */
public final class ew9 {
}
