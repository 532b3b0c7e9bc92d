package unnamed;

/** The builder of AesEaxKey (an AES-EAX key: its parameters, key bytes and version). */
public final class SettingsMessage6Builder extends BaseHolder<AesEaxKey, SettingsMessage6Builder> implements SessionProvider {
    public SettingsMessage6Builder(AesEaxKey defaultInstance) {
        super(defaultInstance);
    }
}
