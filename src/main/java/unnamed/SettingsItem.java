/*
 * Defines a fieldless message for the lite runtime: dynamicMethod answers requests by number with
 * its info, new instances, a builder or the shared default instance registered at class load.
 */
package unnamed;

/** An entry of SettingsProto4's repeated items field: no caller adds one, so it holds no fields. */
public final class SettingsItem extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final SettingsItem DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // Requests count from one, so request 1 gives the initialized flag 1 and request 3 the
        // message info.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsItem();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        SettingsItem message = new SettingsItem();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(SettingsItem.class, message);
    }
}
