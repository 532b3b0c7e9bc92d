package unnamed;

/** The builder of SettingsMessage6 (an AES-EAX key: its parameters, key bytes and version). */
public final class SettingsMessage6Builder extends BaseHolder<SettingsMessage6, SettingsMessage6Builder> implements SessionProvider {
    public SettingsMessage6Builder(SettingsMessage6 defaultInstance) {
        super(defaultInstance);
    }
}
