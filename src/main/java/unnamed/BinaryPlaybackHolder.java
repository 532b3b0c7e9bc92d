package unnamed;

/**
 * Holds the index of the item waiting to be played (TaskInvoker2 kind 10 sets it); null when none
 * waits. The tree shows nothing more of it.
 */
public final class BinaryPlaybackHolder {
    public Integer pendingIndex;
}
