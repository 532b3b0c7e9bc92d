package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings' key/value entries as parsed, which Labels.Fetcher.load stores at a premium start
 * (ActionRunner4 kind 15). Nothing in the tree parses any, so it stays empty.
 */
public final class ParsedInfos {
    public static final Map<String, String> entries = new ConcurrentHashMap<>();

    private ParsedInfos() {
    }
}
