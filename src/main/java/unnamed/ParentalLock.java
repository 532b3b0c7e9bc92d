package unnamed;

/**
 * The parental-code gate. While the lock setting (PrefKeys.lock) is on, protected channels
 * (adult or marked restricted, see Channel.isProtected) stay locked; nothing here opens them.
 */
public final class ParentalLock {

    private ParentalLock() {
    }

    /** True when the parental lock is off. The setting is read once and kept in ModeCache. */
    public static boolean isUnlocked() {
        Boolean cached = ModeCache.locked;
        boolean locked;
        if (cached != null) {
            locked = cached;
        } else {
            locked = PrefKeys.lock.getBool(true);
            ModeCache.locked = locked;
        }
        return !locked;
    }

    /** True for a protected channel while the parental lock is on. */
    public static boolean isLocked(Channel channel) {
        return !isUnlocked() && channel.isProtected();
    }
}
