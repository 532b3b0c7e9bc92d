package unnamed;

/** The builder of SettingsMessage4. */
public final class SettingsMessage4Builder extends BaseHolder<SettingsMessage4, SettingsMessage4Builder> implements SessionProvider {
    public SettingsMessage4Builder(SettingsMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
