/*
 * Message type with four int fields whose static block registers a default instance. dynamicMethod
 * answers by methodId: 1 gives the byte 1, 3 the message layout, 4 a new message, 5 a builder on
 * the default, 6 the default itself, and anything else null.
 */
package unnamed;

public final class SettingsMessage2 extends BuilderParent<SettingsMessage2, SettingsMessage2Builder> implements MessageLiteOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    static {
        BuilderParent.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodId, BuilderParent argument) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
