package unnamed;

/**
 * The player internals that hand a PlayerMessage to DispatchTask5 for delivery on another thread
 * (ExoPlayer's internal player, which its library keeps package-private). DispatchTask5 only
 * names it; nothing in the tree makes one.
 */
public final class Owner {
}
