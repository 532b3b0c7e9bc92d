package unnamed;

/**
 * A setting's on/off control as ConfigInvoker kind 13 sees it: it is told whether the setting may
 * be changed (enabled while the level setting is not negative).
 */
public final class SettingToggle {
    private SettingToggle() {
    }

    /** What is told whether the setting may be changed. */
    public interface Listener {
        void setEnabled(boolean enabled);
    }
}
