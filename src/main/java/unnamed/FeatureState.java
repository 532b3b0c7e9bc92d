package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The app's feature state as LazyValueSupplier2 kind 22 shows it in the mode label: enabled is
 * the application's own premium state (BaseApplication.isEnabled), read as it is.
 */
public final class FeatureState {
    public final boolean enabled;
    /**
     * The two flags OptionsProvider 24 needs both of; nothing in the tree sets them, so they stay
     * off. instance is a state that is not enabled and has neither flag.
     */
    public boolean firstFlag, secondFlag;
    public static final FeatureState instance = new FeatureState(false);

    public FeatureState(boolean enabled) {
        this.enabled = enabled;
    }

    public static FeatureState current() {
        return new FeatureState(BaseApplication.instance.isEnabled());
    }
}
