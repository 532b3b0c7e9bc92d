/*
 * Protobuf-lite message holding four boolean settings and a timeout that defaults to 5000.
 * dynamicMethod answers the runtime's requests by ordinal, handing out the shared default
 * instance, fresh instances, builders, message info and a lazily created parser.
 */
package unnamed;

public final class SettingsMessage9 extends GeneratedMessageLite implements SessionProvider {
    private static volatile ReferenceLoader PARSER;
    private static final SettingsMessage9 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private boolean logging;
    private boolean retryEnabled;
    private int timeoutMillis = 5000;
    private boolean verbose;

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLogging() {
        return this.logging;
    }

    public final boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        switch (Logger2.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and any unknown ordinal throw a NullPointerException through throw
                // null.
                throw null;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                // Ordinal 3 gives a new instance, while ordinal 5 returns the shared default made
                // in the static block.
                return new SettingsMessage9();
            case 4:
                return new SettingsMessage9Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ReferenceLoader referenceLoader = PARSER;
                if (referenceLoader != null) {
                    return referenceLoader;
                }
                // Double-checked creation: PARSER is volatile and is read again under the class
                // lock, so concurrent callers all get the same single parser.
                synchronized (SettingsMessage9.class) {
                    referenceLoader = PARSER;
                    if (referenceLoader == null) {
                        referenceLoader = new ReferenceLoader();
                        PARSER = referenceLoader;
                    }
                }
                return referenceLoader;
        }
    }

    public static SettingsMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default is registered with the base class at class load, before any instance method
        // can run.
        SettingsMessage9 settingsMessage9 = new SettingsMessage9();
        DEFAULT_INSTANCE = settingsMessage9;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage9.class, settingsMessage9);
    }
}
