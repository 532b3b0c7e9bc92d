package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public volatile Thread owner;
    public volatile WaiterNode next;

    public WaiterNode() {
        Thread currentThread = Thread.currentThread();
        WaitableFuture.atomicHelper.putThread(this, currentThread);
    }

    // Builds a node without registering the current thread, as used for the sentinel.
    public WaiterNode(int i) {
    }
}
