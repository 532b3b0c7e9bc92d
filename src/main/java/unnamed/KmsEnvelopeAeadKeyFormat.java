package unnamed;

/**
 * Tink's KmsEnvelopeAeadKeyFormat message (kms_envelope.proto): the URI of the key-encryption key
 * (kek_uri = 1) and the template of the data-encryption keys (dek_template = 2). Its message info
 * is the one protobuf's lite generator gives for these two fields.
 */
public final class KmsEnvelopeAeadKeyFormat extends GeneratedMessageLite {
    private String kekUri = "";
    private KeyTemplateProto dekTemplate;

    private static final KmsEnvelopeAeadKeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        KmsEnvelopeAeadKeyFormat message = new KmsEnvelopeAeadKeyFormat();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(KmsEnvelopeAeadKeyFormat.class, message);
    }

    public static KmsEnvelopeAeadKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KmsEnvelopeAeadKeyFormat parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    /** A message with these two fields, made through the message's builder as protoc's setters do. */
    public static KmsEnvelopeAeadKeyFormat of(String kekUri, KeyTemplateProto dekTemplate) {
        BaseHolder builder = DEFAULT_INSTANCE.createBuilder();
        builder.ensureMutable();
        KmsEnvelopeAeadKeyFormat message = (KmsEnvelopeAeadKeyFormat) builder.instance;
        message.kekUri = kekUri;
        message.dekTemplate = dekTemplate;
        return (KmsEnvelopeAeadKeyFormat) builder.build();
    }

    public final String getKekUri() {
        return kekUri;
    }

    public final KeyTemplateProto getDekTemplate() {
        return dekTemplate == null ? KeyTemplateProto.getDefaultInstance() : dekTemplate;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t",
                        new Object[]{"kekUri", "dekTemplate"});
            case 3:
                return new KmsEnvelopeAeadKeyFormat();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KmsEnvelopeAeadKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
