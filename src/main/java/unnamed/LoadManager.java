package unnamed;

/**
 * The two load managers that DeferredValueTask kinds 13 (primary) and 10 (secondary) make lazily;
 * primary tells them apart.
 */
public final class LoadManager {
    public final boolean primary;

    public LoadManager(boolean primary) {
        this.primary = primary;
    }

    public static LoadManager newPrimary() {
        return new LoadManager(true);
    }

    public static LoadManager newSecondary() {
        return new LoadManager(false);
    }
}
