package unnamed;

/** An object whose monitor the code that shares it synchronizes on. */
public final class LockObject {
}
