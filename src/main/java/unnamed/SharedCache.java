package unnamed;

/**
 * The shared object SharedUtils.sharedCache holds; nothing in the tree reads a member.
 */
public final class SharedCache {
}
