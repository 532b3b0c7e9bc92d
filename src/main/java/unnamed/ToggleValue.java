package unnamed;

/** A settings entry's on/off value. */
public final class ToggleValue {
    public boolean value;

    public ToggleValue(boolean value) {
        this.value = value;
    }
}
