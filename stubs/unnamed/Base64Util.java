package unnamed;

/**
 * Stand-in for the string de-obfuscator's lazily decoded strings of the portal client (the tree
 * holds only their readers): each hidden string is given its own name ("Base64Util_" and the
 * field), a hidden list is the one name, and nothing is decoded.
 */
public final class Base64Util {
    public static final LazyValue<String> apiPath = named("apiPath");
    public static final LazyValue<String> xmltvPath = named("xmltvPath");
    public static final LazyValue<String> timeshiftScript = named("timeshiftScript");
    public static final LazyValue<String> epgAction = named("epgAction");
    public static final LazyValue<String> liveStreamsAction = named("liveStreamsAction");
    public static final LazyValue<String> seriesInfoAction = named("seriesInfoAction");
    public static final LazyValue<String[]> blockedStatuses =
            new LazyValue<>(() -> new String[]{"Base64Util_blockedStatuses"});

    private Base64Util() {
    }

    private static LazyValue<String> named(String field) {
        return new LazyValue<>(() -> "Base64Util_" + field);
    }
}
