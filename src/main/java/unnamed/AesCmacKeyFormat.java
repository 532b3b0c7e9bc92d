/*
 * Protobuf-lite message with a version number and an AesCmacParams settings field, parsed and
 * built through GeneratedMessageLite's shared machinery. The static block registers the default
 * instance, which newBuilder, parseFrom and dynamicMethod all start from. The static setters write
 * a field on the given instance directly, and setting settings also marks its presence bit.
 */
package unnamed;

public final class AesCmacKeyFormat extends GeneratedMessageLite implements SessionProvider {
    private static final AesCmacKeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version_;
    private AesCmacParams settings_;

    public static AesCmacKeyFormatBuilder newBuilder() {
        return (AesCmacKeyFormatBuilder) AesCmacKeyFormat.DEFAULT_INSTANCE.createBuilder();
    }

    public static AesCmacKeyFormat parseFrom(final ByteMessage byteMessage, final ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(AesCmacKeyFormat.DEFAULT_INSTANCE, byteMessage, configRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Unlike setSettings, this leaves bitField0 untouched.
     */
    public static void setVersion(final AesCmacKeyFormat instance, final int version_) {
        instance.version_ = version_;
    }

    /**
     * An unset settings field reads as AesCmacParams' default instance instead of null.
     */
    public final AesCmacParams getSettings() {
        final AesCmacParams settings_ = this.settings_;
        AesCmacParams defaultInstance;
        if (settings_ == null) {
            defaultInstance = AesCmacParams.getDefaultInstance();
        } else {
            defaultInstance = settings_;
        }
        return defaultInstance;
    }

    public static void setSettings(final AesCmacKeyFormat instance, final AesCmacParams settings_) {
        instance.settings_ = settings_;
        instance.bitField0 |= 0x1;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessage2) {
        // Ordinals without a case, including 1, reach default, where throw null raises a
        // NullPointerException.
        switch (Logger2.ordinalOf(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoMessageInfo(AesCmacKeyFormat.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new AesCmacKeyFormat();
            }
            case 4: {
                return new AesCmacKeyFormatBuilder(AesCmacKeyFormat.DEFAULT_INSTANCE);
            }
            case 5: {
                return AesCmacKeyFormat.DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile PARSER is read once without the lock and again inside it, so
                // concurrent first calls create one ReferenceLoader and all of them return it.
                MessageParser parser = AesCmacKeyFormat.PARSER;
                if (parser == null) {
                    synchronized (AesCmacKeyFormat.class) {
                        parser = AesCmacKeyFormat.PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            AesCmacKeyFormat.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        // Registration runs at class load, before any caller can reach DEFAULT_INSTANCE through
        // the registry.
        GeneratedMessageLite.registerDefaultInstance(AesCmacKeyFormat.class, DEFAULT_INSTANCE = new AesCmacKeyFormat());
    }
}
