package unnamed;

/** Carries the config whose binding DispatchTask11 kind 2 runs on the ad thread. */
public final class AdConfigTask {
    public final Object config;

    public AdConfigTask(Object config) {
        this.config = config;
    }
}
