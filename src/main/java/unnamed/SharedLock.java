/*
 * Holds one static LockObject, created when the class loads and shared by every user of the class.
 */
package unnamed;

public final class SharedLock {
    public static final LockObject LOCK = new LockObject();
}
