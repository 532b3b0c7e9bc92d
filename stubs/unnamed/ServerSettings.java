package unnamed;

/**
 * Stand-in for the string de-obfuscator's lazily decoded strings of the portal provider types
 * (ConstantSupplier 15: their labels and the "server" extra): each hidden string is given its own
 * name ("ServerSettings_" and the field) and nothing is decoded.
 */
public final class ServerSettings {
    public static final LazyValue<String> serverLazy = named("serverLazy");
    public static final LazyValue<String> hostLazy = named("hostLazy");
    public static final LazyValue<String> tokenLazy = named("tokenLazy");
    public static final LazyValue<String> macLazy = named("macLazy");
    public static final LazyValue<String> accountLazy = named("accountLazy");

    private ServerSettings() {
    }

    private static LazyValue<String> named(String field) {
        return new LazyValue<>(() -> "ServerSettings_" + field);
    }
}
