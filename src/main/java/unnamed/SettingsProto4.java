/*
 * Message class with an enabled flag, a title and a list of SettingsItem entries. A single default
 * instance is created and registered when the class loads. dynamicMethod answers the base class's
 * requests for field metadata, new instances, a builder and that default instance.
 */
package unnamed;

public final class SettingsProto4 extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final SettingsProto4 DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private String title = "";
    private ExtendedList items = ObjectArrayList.EMPTY_LIST;

    public static void setEnabled(SettingsProto4 settingsProto, boolean enabled) {
        // Bit 2 of bitField records that enabled was set, which the value alone cannot show when
        // it is false.
        settingsProto.bitField |= 2;
        settingsProto.enabled = enabled;
    }

    public static SettingsProto4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", SettingsItem.class, "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsProto4();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Codes not listed, such as an i of 2, throw a NullPointerException through throw
                // null.
                throw null;
        }
    }

    static {
        SettingsProto4 settingsProto = new SettingsProto4();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageBase.registerDefaultInstance(SettingsProto4.class, settingsProto);
    }
}
