package unnamed;

public final class ConfigMessage6 extends GeneratedMessage<ConfigMessage6, MessageBuilder4>
        implements MessageLite2 {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private int maxConnections_;
    private int maxRetries_;
    private boolean enabled_;
    private int timeoutMs_;
    private int bufferKb_;
    private int threadCount_;
    private int batchSize_;
    private int priorityValue_;
    private int quotaLimit_;
    private int samplingRate_;
    private int pollIntervalMs_;
    private int cacheSizeMb_;
    private int errorRate_;

    static {
        DEFAULT_INSTANCE = new ConfigMessage6();
        GeneratedMessage.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage instance) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] array = new Object[]{"", "", "", "", ConfigVerifiers4.VERIFIER, "", ConfigVerifiers5.VERIFIER, "", ConfigVerifiers6.VERIFIER, "", ConfigVerifiers7.VERIFIER, "", ConfigVerifiers8.VERIFIER, "", ConfigVerifiers9.VERIFIER, "", "", "", ""};
                return new RawMessageInfo(ConfigMessage6.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ConfigMessage6();
            }
            case 4: {
                return new MessageBuilder4(ConfigMessage6.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage6.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
