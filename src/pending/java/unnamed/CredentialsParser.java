/*
 * Builds a Credentials record from a string map whose keys come from lookup tables, and holds two
 * static values made once at class load.
 */
package unnamed;

import java.util.Map;

public final class CredentialsParser {
    public static final LazyValue ENTRY_LAZY;
    public static final CacheEntry DEFAULT_ENTRY;

    static {
        AnyKey anyKey = new AnyKey(28);
        ENTRY_LAZY = new LazyValue<>(anyKey);
        DEFAULT_ENTRY = new CacheEntry(StringDecoder19.decode(3), false, null, false, null, false, null, 3574);
    }

    public static Credentials parse(Map map) {
        // Each value is cast to String and trimmed to null, so a non-String value throws
        // ClassCastException and a value trimToNull rejects counts as missing.
        String entryText = StringUtils.trimToNull((String) map.get(EntryKeyStrings.lookup(4)));
        String lineText = StringUtils.trimToNull((String) map.get(LineKeyStrings.lookup(4)));
        String path = StringUtils.trimToNull((String) map.get(PathKeyStrings.lookup(2)));
        String token = StringUtils.trimToNull((String) map.get(TokenKeyStrings.lookup(2)));
        String result = StringUtils.trimToNull((String) map.get(ResultKeyStrings.lookup(0)));
        // Only entryText, token and lineText are required; path and result may be null, and any
        // missing required field makes parse return null.
        if (entryText != null && token != null && lineText != null) {
            return new Credentials(entryText, lineText, path, token, result);
        }
        return null;
    }

    public static final class Credentials {
        public final String entryText;
        public final String lineText;
        public final String path;
        public final String token;
        public final String result;

        public Credentials(String entryText, String lineText, String path, String token, String result) {
            this.entryText = entryText;
            this.lineText = lineText;
            this.path = path;
            this.token = token;
            this.result = result;
        }
    }
}
