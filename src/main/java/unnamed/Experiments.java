package unnamed;

/**
 * Whether an experiment is running. While one is, ProviderRefresher keeps refreshing even when
 * "pause when inactive" (Features.pauseWhenInactive) would pause it. Nothing in the tree starts one,
 * so none is active until a caller sets it.
 */
public final class Experiments {
    public static volatile boolean active;

    private Experiments() {
    }

    public static boolean isActive() {
        return active;
    }
}
