/*
 * Releases only once: the first call to release marks the object released under its lock and
 * starts two asynchronous loads. Later calls only log and return.
 */
package unnamed;

public final class ReleaseOnceLock extends ExtractorHolder {

    public final Object lock = new Object();
    public final LockOwner owner;
    public boolean released;

    public ReleaseOnceLock(LockOwner owner) {
        this.owner = owner;
    }

    public final void release() {
        DebugLog.logChunked("release: Trying to acquire lock");
        // Checking and setting released under the same lock stops two concurrent calls from both
        // starting the loads.
        synchronized (lock) {
            DebugLog.logChunked("release: Lock acquired");
            if (released) {
                DebugLog.logChunked("release: Lock already released");
                return;
            } else {
                released = true;
            }
            loadAsync(new KvLog(25), new SuccessResult(25));
            loadAsync(new ReleaseTask(6, this), new ReleaseCallback(this));
        }
        DebugLog.logChunked("release: Lock released");
    }
}
