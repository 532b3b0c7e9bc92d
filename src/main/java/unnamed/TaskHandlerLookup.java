package unnamed;

/** Finds the task handler registered under a key. */
public interface TaskHandlerLookup {
    TaskHandler lookupByKey(int kind, String key);
}
