/*
 * Message class holding three ints and a nested message. Its generic dynamicMethod answers an
 * operation code with a builder, schema info, a new instance or the shared default. The default
 * instance is registered once, when the class loads.
 */
package unnamed;

public final class SettingsMessage8 extends BuilderParent<SettingsMessage8, MessageBuilder3> implements MessageLiteOrBuilder {
    private static final SettingsMessage8 DEFAULT_INSTANCE = new SettingsMessage8();
    private int version;
    private int mode;
    private int flags;
    private BoundingBoxMessage settings;

    @Override
    public final Object dynamicMethod(int what, BuilderParent other) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the message info, 4 a new
        // empty message, 5 a builder and 6 the default instance; any other code returns null.
        int code = what - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder3(DEFAULT_INSTANCE);
                }
                return new SettingsMessage8();
            }
            Object[] objects = {"", "", MiscUtils.kindEleven, "", ""};
            SettingsMessage8 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    static {
        BuilderParent.registerDefaultInstance(SettingsMessage8.class, DEFAULT_INSTANCE);
    }
}
