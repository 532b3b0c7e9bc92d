package unnamed;

/** StoreHolder's second flag store; nothing reads a value from it. */
public final class xp6 {
}
