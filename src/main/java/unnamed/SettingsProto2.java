/*
 * Message class with six private fields, whose dynamicMethod answers requests selected by n - 1.
 * Case 0 gives the byte 1, case 2 the message info with its field verifiers, case 3 a new message,
 * case 4 a builder and case 5 the shared default instance. The static block registers that default
 * instance for this class.
 */
package unnamed;

public final class SettingsProto2 extends BuilderParent<SettingsProto2, SettingsProto2Builder> implements MessageLiteOrBuilder {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private int number;
    private int limit;
    private int offset;
    private int timeout;
    private boolean enabled;
    private int mode;

    @Override
    public final Object dynamicMethod(final int n, final BuilderParent buildermessage) {
        // For example, n = 6 reaches case 5 and returns DEFAULT_INSTANCE, while n = 2 or n = 7
        // fall to default and return null.
        switch (n - 1) {
            default:
                return null;
            case 5:
                return SettingsProto2.DEFAULT_INSTANCE;
            case 4:
                return new SettingsProto2Builder(SettingsProto2.DEFAULT_INSTANCE);
            case 3:
                return new SettingsProto2();
            case 2:
                return new RawMessageInfo(SettingsProto2.DEFAULT_INSTANCE, "", new Object[]{"", "", DefaultValue.verifier, "", FieldVerifiers.verifier, "", FieldVerifiers.verifier, "", ""});
            case 0:
                return (byte) 1;
        }
    }

    static {
        BuilderParent.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE = new SettingsProto2());
    }
}
