/*
 * Message type with three int fields. A default instance is built and registered when the class
 * loads, and dynamicMethod serves the shared per-message operations, chosen by number, from that
 * instance.
 */
package unnamed;

public final class SettingsMessage5 extends BuilderParent<SettingsMessage5, MessageBuilder4> implements MessageLiteOrBuilder {
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private int count_;
    private int limit_;
    private int mode_;

    static {
        SettingsMessage5 defaultInstance = new SettingsMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent.registerDefaultInstance(SettingsMessage5.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int fieldNumber, BuilderParent message) {
        // The number is shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
        // empty message, 5 a new builder and 6 the default instance, while 2 or any other number
        // gives null.
        int ch = fieldNumber - 1;
        if (ch != 0) {
            if (ch != 2) {
                if (ch != 3) {
                    if (ch != 4) {
                        if (ch != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder4(DEFAULT_INSTANCE);
                }
                return new SettingsMessage5();
            }
            DefaultValue info = DefaultValue.INSTANCE;
            SettingsMessage5 instance = DEFAULT_INSTANCE;
            // The info pairs the default instance with a descriptor string and an object array in
            // which DefaultValue.INSTANCE appears twice.
            return new RawMessageInfo(instance, "", new Object[]{"", "", info, "", info});
        }
        return (byte) 1;
    }

    /**
     * The enum check that this message's info lists for its two enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class DefaultValue {
        static final DefaultValue INSTANCE = new DefaultValue();
    }
}
