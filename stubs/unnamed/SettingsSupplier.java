package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * settings string that its module gives, asked once and kept (none while the module gives no
 * string); kind tells which binding of the module it is.
 */
public final class SettingsSupplier extends MemoProvider implements ValueSource {

    public SettingsSupplier(int kind, Object module) {
        super(kind, module);
    }

    @Override
    public String get() {
        Object value = super.get();
        return value instanceof String ? (String) value : null;
    }

    @Override
    public Object getValue() {
        return get();
    }
}
