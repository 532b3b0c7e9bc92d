package unnamed;

/**
 * Stand-in for the string de-obfuscator's lazily decoded strings of the portal's catalogue
 * requests: each hidden action is given its own name ("ApiParams_" and the field) and nothing is
 * decoded. The API path is the one the portal client asks (Base64Util.apiPath).
 */
public final class ApiParams {
    public static final LazyValue<String> PATH = Base64Util.apiPath;
    public static final LazyValue<String> ACTION_LIVE = named("ACTION_LIVE");
    public static final LazyValue<String> ACTION_VOD = named("ACTION_VOD");
    public static final LazyValue<String> ACTION_SERIES = named("ACTION_SERIES");
    public static final LazyValue<String> ACTION_VOD_INFO = named("ACTION_VOD_INFO");
    public static final LazyValue<String> ACTION_SERIES_INFO = named("ACTION_SERIES_INFO");
    public static final LazyValue<String> ACTION_VOD_STREAMS = named("ACTION_VOD_STREAMS");

    private ApiParams() {
    }

    private static LazyValue<String> named(String field) {
        return new LazyValue<>(() -> "ApiParams_" + field);
    }
}
