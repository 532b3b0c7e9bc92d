package unnamed;

/**
 * The settings instance that CoroutineIntrinsics keeps in its static field; nothing in the tree
 * sets or reads it, so it holds nothing.
 */
public final class Settings3 {
}
