package unnamed;

/** Something that can be switched on and off (SetFlagConsumer clears it once its result arrives). */
public interface ToggleableState {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
