/*
 * Lite protobuf message with a timeout and three nested message fields; dynamicMethod answers the
 * runtime's numbered requests with the initialized flag, message info, a new instance, a builder,
 * the shared default instance or a lazily created parser.
 */
package unnamed;

public final class RequestConfig2 extends GeneratedMessageLite<RequestConfig2, MessageBuilder5>
        implements SessionProvider {
    private int bitField0_;
    /**
     * New instances, DEFAULT_INSTANCE included, start at 1000 rather than 0.
     */
    private int timeoutMs_ = 1000;
    private DeviceInfo deviceInfo_;
    private ChannelSettingsMessage networkInfo_;
    private GeneratedMessageLite appInfo_; // a message field; the code does not show its message type
    private static volatile MessageParser<RequestConfig2> parser;
    private static final RequestConfig2 DEFAULT_INSTANCE;
    public static final int CONFIG_TYPE_ONE = 1;
    public static final int CONFIG_TYPE_TWO = 2;
    public static final int CONFIG_TYPE_THREE = 3;
    public static final int CONFIG_TYPE_FOUR = 4;

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessageLite generatedMessage2) {
        // Ordinals come from Logger2.toOrdinal; 1 has no case, so it and any unknown ordinal reach
        // the default and throw.
        switch (Logger2.toOrdinal(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The info pairs DEFAULT_INSTANCE with the field table, where
                // ConfigDefaults.DEFAULT is the enum check listed for one field.
                return new ProtoMessageInfo(RequestConfig2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigDefaults.DEFAULT, "", ""});
            }
            case 3: {
                return new RequestConfig2();
            }
            case 4: {
                return new MessageBuilder5(RequestConfig2.DEFAULT_INSTANCE);
            }
            case 5: {
                return RequestConfig2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked creation: the volatile read skips the lock once a parser exists,
                // and the re-read under the lock stops two threads from both installing one.
                MessageParser<RequestConfig2> messageParser = RequestConfig2.parser;
                if (messageParser == null) {
                    synchronized (RequestConfig2.class) {
                        messageParser = RequestConfig2.parser;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            RequestConfig2.parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        // Registration runs at class initialization, so the default is in the registry before any
        // lookup made through this class.
        DEFAULT_INSTANCE = new RequestConfig2();
        GeneratedMessageLite.registerDefaultInstance(RequestConfig2.class, RequestConfig2.DEFAULT_INSTANCE);
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigDefaults {
        static final ConfigDefaults DEFAULT = new ConfigDefaults();
    }
}
