package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The app's feature state as LazyValueSupplier2 kind 22 shows it in the mode label: enabled is
 * the application's own premium state (BaseApplication.isEnabled), read as it is.
 */
public final class FeatureState {
    public final boolean enabled;

    public FeatureState(boolean enabled) {
        this.enabled = enabled;
    }

    public static FeatureState current() {
        return new FeatureState(BaseApplication.instance.isEnabled());
    }
}
