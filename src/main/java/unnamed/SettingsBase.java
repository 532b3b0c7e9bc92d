/*
 * Abstract base that keeps a Settings object and passes the enabled flag up to FlaggedBase.
 */
package unnamed;

public abstract class SettingsBase extends FlaggedBase {
    public final Settings settings;

    public SettingsBase(
        boolean isEnabled,
        Settings settings
    ) {
        super(isEnabled);
        this.settings = settings;
    }
}
