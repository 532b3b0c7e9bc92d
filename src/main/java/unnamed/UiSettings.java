package unnamed;

/** Layout settings that the layout-switch suggestion (DeferredValueTask kind 4) reads. */
public final class UiSettings {
    private UiSettings() {
    }

    /** On, the layout stays as it is and no switch is suggested; key from the field name. */
    public static final PrefKeys<Boolean> modeLocked = new PrefKeys<>("mode_locked", false);
}
