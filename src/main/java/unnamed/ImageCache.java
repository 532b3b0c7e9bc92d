package unnamed;

import java.util.HashMap;

/**
 * Remembers the image URLs whose loads failed, so that cards stop asking for a poster that keeps
 * failing and show their text instead. {@code counts} holds the failures of VOD card images,
 * {@code pending} those of poster tiles; a load that succeeds clears its entry.
 */
public final class ImageCache {
    /** Failures after which a URL is no longer requested. */
    public static final int MAX_FAILURES = 3;

    public static final HashMap<String, Integer> counts = new HashMap<>();
    public static final HashMap<String, Integer> pending = new HashMap<>();

    private ImageCache() {
    }

    /**
     * The key that failures are counted under: the URL without its query and fragment, which
     * often carry changing tokens. Null for a missing or empty URL.
     */
    public static String keyFor(String url) {
        if (url == null) {
            return null;
        }
        String key = url.trim();
        int end = key.length();
        int query = key.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = key.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        key = key.substring(0, end);
        return key.isEmpty() ? null : key;
    }

    private static synchronized void fail(HashMap<String, Integer> table, String url) {
        String key = keyFor(url);
        if (key != null) {
            Integer failures = table.get(key);
            table.put(key, failures == null ? 1 : failures + 1);
        }
    }

    private static synchronized boolean blocked(HashMap<String, Integer> table, String url) {
        String key = keyFor(url);
        Integer failures = key == null ? null : table.get(key);
        return failures != null && failures >= MAX_FAILURES;
    }

    /** A VOD card image failed to load. */
    public static void forget(String url) {
        fail(counts, url);
    }

    /** A poster tile image failed to load. */
    public static void markLoading(String url) {
        fail(pending, url);
    }

    public static boolean isExcluded(String url) {
        return blocked(counts, url);
    }

    public static boolean isUnusable(String url) {
        return blocked(pending, url);
    }
}
