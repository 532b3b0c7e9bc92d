package unnamed;

/**
 * A value that is set as a whole and read back by the screens that show it (AppGlobals.tokenList:
 * the app ids stored comma-joined under setting "131", which SettingsApplier reads at start).
 */
public final class ObservableValue<T> {
    public volatile T value;

    public void setValue(T value) {
        this.value = value;
    }

    /** The value now set. */
    public T current() {
        return value;
    }

    /** Sets the value (ToggleTagAction hands on the changed list). */
    public void dispatch(T value) {
        setValue(value);
    }
}
