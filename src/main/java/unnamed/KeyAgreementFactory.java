package unnamed;

/**
 * Watches whether the network can be reached, for the image loader (MemoryPressureListener keeps
 * one while it runs): isOnline is the last state seen, shutdown stops watching.
 * CoroutineIntrinsics is the one that watches nothing.
 */
public interface KeyAgreementFactory {
    boolean isOnline();

    void shutdown();
}
