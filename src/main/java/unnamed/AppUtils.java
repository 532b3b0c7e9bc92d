package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/** Small text, number and time helpers used all over the app. */
public final class AppUtils {
    /** A binding of the ad SDK's component graph that no module backs here (it gives no value). */
    public static final EmptyBinding TYPE_FOUR = new EmptyBinding(4);

    private AppUtils() {
    }

    /** The text without surrounding blanks, or null when nothing is left. */
    public static String trimToNull(CharSequence text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.toString().trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static String nullIfEmpty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    public static String nonBlankOrNull(CharSequence text) {
        return text == null || text.toString().trim().isEmpty() ? null : text.toString();
    }

    public static String nonEmpty(String text) {
        return nullIfEmpty(text);
    }

    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** {@code text} as a decimal int, or {@code fallback} when it is none. */
    public static int parseIntOrDefault(int fallback, String text) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int parseIntOr(int fallback, String text) {
        return parseIntOrDefault(fallback, text);
    }

    public static long minutesToMillis(int minutes) {
        return minutes * 60000L;
    }

    public static long hoursToMillis(int hours) {
        return hours * 3600000L;
    }

    public static long daysToMillis(int days) {
        return days * 86400000L;
    }

    /** Hours (such as a time zone shift from -12 to 12) in ms. */
    public static long toMillis(int hours) {
        return hoursToMillis(hours);
    }

    public static long secondsOf(int seconds) {
        return seconds * 1000L;
    }

    /** A random value from {@code from} up to, not including, {@code until}. */
    public static long randomLong(long from, long until) {
        return until <= from ? from : ThreadLocalRandom.current().nextLong(from, until);
    }

    /** {@code text} when it is an http(s) address, else null. */
    public static String toUrlOrNull(String text) {
        String url = trimToNull(text);
        if (url == null) {
            return null;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") ? url : null;
    }

    public static void logError(Throwable error, String message) {
        TaskUtils.logError(error instanceof Exception ? (Exception) error : new RuntimeException(error), message);
    }

    /**
     * A channel's track filter ("bl-vt"): comma separated, a number is a 1-based track number and
     * anything else a track label. First the numbers, second the labels; "2, SD" gives {2} and {SD}.
     */
    public static KotlinPair<java.util.Set<Integer>, java.util.Set<String>> parseTrackFilter(String text) {
        java.util.Set<Integer> numbers = new java.util.LinkedHashSet<>();
        java.util.Set<String> labels = new java.util.LinkedHashSet<>();
        for (String part : text.split(",")) {
            String item = trimToNull(part);
            if (item == null) {
                continue;
            }
            try {
                numbers.add(Integer.parseInt(item));
            } catch (NumberFormatException e) {
                labels.add(item);
            }
        }
        return new KotlinPair<>(numbers, labels);
    }

    /** The track numbers of a channel's filter ("bl-at"); labels have no place there and are dropped. */
    public static java.util.Set<Integer> parseTrackSet(String text) {
        return parseTrackFilter(text).first;
    }

    /** Posts the task on the main thread after {@code delay} ms (ArchiveUi's airing lookup). */
    public static void postDelayed(long delay, KtFunction0 task) {
        TaskUtils.mainHandler.getValue().postDelayed(task::invoke, delay);
    }

    /** The continuation as its dispatcher resumes it (CoroutineIntrinsics.intercepted). */
    public static KtContinuation intercepted(KtContinuation continuation) {
        return CoroutineIntrinsics.intercepted(continuation);
    }
}
