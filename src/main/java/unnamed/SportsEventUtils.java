/*
 * Helpers for sports programs in a guide. They estimate and cache how long a program stays
 * available, map a detected sport kind to a default length, decide whether a channel's listing
 * looks like a sports placeholder, and build a sports ProgramEntry with an estimated end when none
 * is given. The sport kind comes from SportDetector, falling back to the channel category label
 * and then the channel tag.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SportsEventUtils {

    public static final List<String> sportsKeywords = Arrays.asList(
            "no event",
            "check fixtures",
            "no scheduled",
            ""
    );
    
    public static long computeEndTime(Channel ch, EventTimes times, long nowMs,
                                      Long catchupHistoryMs) {
        // 0 means the end time has not been computed yet.
        if (times.cachedEnd != 0) return times.cachedEnd;

        // Only favorite channels get a cutoff: lastWatched when it is positive, otherwise
        // catchupHistoryMs, otherwise nowMs minus the channel's expiry time, floored at 0.
        long historyCutoff = 0;
        if (ch.favorite) {
            historyCutoff = ch.lastWatched;
            if (historyCutoff <= 0) {
                historyCutoff = catchupHistoryMs != null
                        ? catchupHistoryMs
                        : Math.max(0L, nowMs - ch.getExpiryTime());
            }
        }

        long sportsEnd = 0;
        if (times.start > 0 && times.end <= 0) {
            // Without an end time, estimate it by sport type.
            SportKind kind = SportDetector.detect(null);
            if (kind == null) kind = SportDetector.detect(ch.category != null
                    ? ch.category.label : null);
            if (kind == null) kind = SportDetector.detect(ch.tag);
            // For example, a start of 1,000,000 with no detected kind gives 1,000,000 + 10,800,000
            // (180 min) = 11,800,000.
            sportsEnd = times.start + durationFor(kind);
        }

        long maxEnd;
        if (times.expires > 0) {
            maxEnd = times.expires;
        } else {
            long eventEnd = times.end > 0 ? times.end : (sportsEnd > 0 ? sportsEnd : 0);
            // At least one hour is added after the end; for example, an end of 4,000,000 with a
            // cutoff of 0 gives 7,600,000. With neither an end nor an estimate, Long.MAX_VALUE is
            // stored, and later calls return it from the cache.
            maxEnd = eventEnd > 0
                    ? eventEnd + Math.max(3600000L, historyCutoff)
                    : Long.MAX_VALUE;
        }

        times.cachedEnd = maxEnd;
        return maxEnd;
    }

    public static long durationFor(SportKind kind) {
        long minutes;
        // null maps to -1 and reaches the default, as do ordinals above 12; for example, ordinal
        // 11 gives 300 min = 18,000,000 ms.
        switch (kind == null ? -1 : kind.ordinal()) {
            case 0:
            case 5:
            case 10: minutes = 120; break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:  minutes = 150; break;
            case 6:
            case 8:
            case 9:  minutes = 210; break;
            case 11:
            case 12: minutes = 300; break;
            default: minutes = 180; break;
        }
        return minutes * 60_000L;
    }

    public static boolean matchesSportsFilter(Channel ch, List programs) {
        // Returns true for an empty list, for the first title that contains a keyword, or for a
        // title equal to the channel tag ignoring case. Otherwise it returns true only when every
        // title, null included, matches the first and there are at least two programs.
        if (programs.isEmpty()) return true;
        String firstTitle = ((ProgramEntry)programs.get(0)).title;
        boolean allSame = true;

        Iterator iter = programs.iterator();

        while(iter.hasNext()) {
            ProgramEntry program = (ProgramEntry) iter.next();
            String title = program.title;
            if (!Objects2.equal(title, firstTitle)) allSame = false;
            // A null title still counts toward allSame but skips the keyword and tag checks.
            if (title == null) continue;

            String lowerTitle = title.toLowerCase(Locale.ROOT);
            for (String keyword : sportsKeywords) {
                if (StringUtils.contains(lowerTitle, keyword, false)) {
                    return true;
                }
            }

            if (lowerTitle.equals("") || lowerTitle.equals("") || title.equalsIgnoreCase(ch.tag)) {
                return true;
            }
        }

        return allSame && programs.size() > 1;
    }

    public static ProgramEntry createSportsEvent(
            Channel ch, String title, long startMs, long endMs) {
        // Only an end at or before the start is replaced; for example, a start of 0 and an end of
        // 0 with no detected kind give an end of 10,800,000.
        if (endMs <= startMs) {
            SportKind kind = SportDetector.detect(title);
            if (kind == null) kind = SportDetector.detect(ch.category != null
                    ? ch.category.label : null);
            if (kind == null) kind = SportDetector.detect(ch.tag);
            endMs = startMs + durationFor(kind);
        }
        ProgramEntry prog = new ProgramEntry(startMs, endMs, ch.channelKey);
        prog.title = title;
        prog.categories = Collections.singletonList("sports");
        return prog;
    }
}
