package unnamed;

/**
 * The handle SharedUtils.cachedHandle keeps once one is made; nothing in the tree reads a member.
 */
public final class HandleCache {
}
