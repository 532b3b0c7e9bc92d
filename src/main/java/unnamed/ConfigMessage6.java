package unnamed;

public final class ConfigMessage6 extends BuilderParent<ConfigMessage6, MessageBuilder4>
        implements MessageLiteOrBuilder {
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
        BuilderParent.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent instance) {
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
    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigVerifiers4 {
        static final ConfigVerifiers4 VERIFIER = new ConfigVerifiers4();
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigVerifiers5 {
        static final ConfigVerifiers5 VERIFIER = new ConfigVerifiers5();
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigVerifiers6 {
        static final ConfigVerifiers6 VERIFIER = new ConfigVerifiers6();
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigVerifiers7 {
        static final ConfigVerifiers7 VERIFIER = new ConfigVerifiers7();
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigVerifiers8 {
        static final ConfigVerifiers8 VERIFIER = new ConfigVerifiers8();
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigVerifiers9 {
        static final ConfigVerifiers9 VERIFIER = new ConfigVerifiers9();
    }
}
