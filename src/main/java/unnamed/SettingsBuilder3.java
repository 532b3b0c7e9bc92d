package unnamed;

/** The builder of SettingsProto3. */
public final class SettingsBuilder3 extends BaseHolder<SettingsProto3, SettingsBuilder3> implements SessionProvider {
    public SettingsBuilder3(SettingsProto3 defaultInstance) {
        super(defaultInstance);
    }
}
