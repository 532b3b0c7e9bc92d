package unnamed;

/**
 * How a coroutine starts: DEFAULT dispatches it at once, LAZY only when it is needed, ATOMIC
 * dispatches it so that it cannot be cancelled before it runs, UNDISPATCHED runs it in the caller's
 * thread up to its first suspension.
 */
public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
