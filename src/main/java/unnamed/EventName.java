/*
 * Parses one line of text into an EventName holding an optional slot, a cleaned title, an optional
 * start time in epoch milliseconds and empty, ended and live flags, or returns null when the text
 * is not recognized. EventParser.parseEvent first screens and sanitizes the text. It then tries,
 * in order, a status keyword before an early pipe (handled by buildEvent), a name ending in a
 * short number and a separator (extractTeamName), and finally a bare date and time. Date and time
 * come from parseDateTime, which uses parseAmPm, splitTokens and parseZone and falls back to
 * zoneForCountry; times without a full date are placed relative to the caller's nowMillis. The
 * parser methods are static and share no state except the static lookup tables, which the shown
 * code only reads.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Result record of EventParser.parseEvent. In every instance the parser builds, empty=true comes
 * with a null title, a null start and both other flags false, while ended and live can only be set
 * by buildEvent from the keywords "end" and "live".
 */
public final class EventName {

    // --------------------------------------------------------------------------------------
    // lookup tables
    // --------------------------------------------------------------------------------------
    public static final List<String> NO_EVENT_PHRASES = java.util.Arrays.asList("no event", "no events", "no scheduled event", "no game", "no games", "off air", "check fixtures", "no live event", "sin evento", "sem evento", "kein event", "aucun événement", "aucun evenement");

    /**
     * Month words are matched after folding to lower case and dropping trailing dots, so "Sept."
     * and "SEP" both give 9; parseDateTime uses only the first month word it meets while scanning
     * back from the time.
     */
    public static final Map<String, Integer> MONTHS_BY_NAME = PairMaps.mapOf(new SerializablePair[]{
            new SerializablePair<>("jan", 1), new SerializablePair<>("feb", 2), new SerializablePair<>("mar", 3), new SerializablePair<>("apr", 4),
            new SerializablePair<>("may", 5), new SerializablePair<>("jun", 6), new SerializablePair<>("jul", 7), new SerializablePair<>("aug", 8),
            new SerializablePair<>("sep", 9), new SerializablePair<>("sept", 9), new SerializablePair<>("oct", 10), new SerializablePair<>("nov", 11), new SerializablePair<>("dec", 12),
            new SerializablePair<>("january", 1), new SerializablePair<>("february", 2), new SerializablePair<>("march", 3), new SerializablePair<>("april", 4),
            new SerializablePair<>("june", 6),
            new SerializablePair<>("july", 7), new SerializablePair<>("august", 8), new SerializablePair<>("september", 9),
            new SerializablePair<>("october", 10), new SerializablePair<>("november", 11), new SerializablePair<>("december", 12)});

    /**
     * Weekday tokens are only stepped over in the backward date scan: they widen the date span cut
     * from the title but never shift the day, so "Sat 19:30" lands on the current date and skips
     * the six-hour roll-forward.
     */
    public static final Set<String> WEEKDAY_NAMES = SetFactory.setOf(new String[]{"mon", "tue", "tues", "wed", "thu", "thur", "thurs", "fri", "sat", "sun", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"});
    /**
     * Only the word right before the time is checked; a match keeps today's date and, because the
     * date span then starts before the time, also turns off the six-hour roll-forward.
     */
    public static final Set<String> TODAY_WORDS = SetFactory.setOf(new String[]{"today", "tonight", "dag", "idag", "heute", "hoy", "hoje", "oggi", "vandaag", "сегодня", "aujourd'hui"});
    /**
     * Same use as TODAY_WORDS but adds one day; a lone "i" just before the word is also taken into
     * the date span.
     */
    public static final Set<String> TOMORROW_WORDS = SetFactory.setOf(new String[]{"tomorrow", "morgen", "imorgen", "mañana", "amanhã", "domani", "demain", "завтра"});

    /**
     * Each key maps to a region rather than a fixed offset, so daylight saving follows that
     * region's rules on the event date and "est" gives the same result as "edt". Short keys such
     * as "z" and "et" match any equal token that follows a time.
     */
    public static final Map<String, String> ZONE_ABBREVIATIONS = PairMaps.mapOf(new SerializablePair[]{new SerializablePair<>("et", "America/New_York"), new SerializablePair<>("est", "America/New_York"), new SerializablePair<>("edt", "America/New_York"), new SerializablePair<>("ct", "America/Chicago"), new SerializablePair<>("cst", "America/Chicago"), new SerializablePair<>("cdt", "America/Chicago"), new SerializablePair<>("mt", "America/Denver"), new SerializablePair<>("mst", "America/Denver"), new SerializablePair<>("mdt", "America/Denver"), new SerializablePair<>("pt", "America/Los_Angeles"), new SerializablePair<>("pst", "America/Los_Angeles"), new SerializablePair<>("pdt", "America/Los_Angeles"), new SerializablePair<>("uk", "Europe/London"), new SerializablePair<>("bst", "Europe/London"), new SerializablePair<>("london", "Europe/London"), new SerializablePair<>("gmt", "UTC"), new SerializablePair<>("utc", "UTC"), new SerializablePair<>("z", "UTC"), new SerializablePair<>("cet", "Europe/Paris"), new SerializablePair<>("cest", "Europe/Paris"), new SerializablePair<>("eet", "Europe/Athens"), new SerializablePair<>("eest", "Europe/Athens"), new SerializablePair<>("msk", "Europe/Moscow"), new SerializablePair<>("aest", "Australia/Sydney"), new SerializablePair<>("aedt", "Australia/Sydney")});

    /**
     * Queried by parseZone through getValue(), cast to a Map, only with lower-cased letter-only
     * tokens of four or more characters.
     */
    public static final SynchronizedLazy ZONE_BY_CITY = new SynchronizedLazy<>(new ZoneByCityTable(6));

    // data fields
    public final String slot;       // slot or team name, or null
    public final String title;      // extracted event name
    /**
     * The parser sets this only when a zone was resolved, and leaves it null when the day and
     * month do not form a real date.
     */
    public final Long startMillis;  // event start time in epoch millis, or null when unknown
    public final boolean empty;     // true when no event title was found
    /**
     * True only when the keyword before the first pipe was "end".
     */
    public final boolean ended;
    /**
     * True only when that keyword was "live"; a live result may still carry a start time.
     */
    public final boolean live;

    public EventName(final String slot, final String title, final Long commonStartTime, final boolean empty, final boolean ended, final boolean live) {
        // set property fields
        this.slot = slot;
        this.title = title;
        this.startMillis = commonStartTime;
        this.empty = empty;
        this.ended = ended;
        this.live = live;
    }

    @Override
    public String toString() {
        // Instant.toString renders the start as an ISO-8601 instant in UTC, whatever zone was used
        // to compute it.
        final String epochAsInstantOrNull = startMillis != null ? java.time.Instant.ofEpochMilli(startMillis).toString() : null;
        return "EventName(slot=" + slot + ", title=" + title + ", start=" + epochAsInstantOrNull + ", empty=" + empty + ", ended=" + ended + ", live=" + live + ")";
    }

    // --------------------------------------------------------------------------------------
    // parser implementation
    // --------------------------------------------------------------------------------------

    /** parser entry point */
    public static final EventName.EventParser parser = new EventParser();

    /**
     * Holds only static steps and nested value types; no method reads instance state, so the
     * shared parser instance carries nothing.
     */
    public static final class EventParser {

        /**
         * Span of one accepted clock time in parseDateTime's input: startIndex is the first hour
         * digit, endIndex lies just past the minutes, the seconds or the am/pm marker, and time is
         * already in 24-hour form.
         */
        public static final class TimeMatch {
            public final int startIndex;
            public final int endIndex;
            public final LocalTime time;

            public TimeMatch(int startIndex, int endIndex, LocalTime time) {
                this.startIndex = startIndex;
                this.endIndex = endIndex;
                this.time = time;
            }
        }

        /**
         * Month and day as read from the text; neither is checked against the calendar here, so
         * day 31 of month 2 survives until LocalDate.of rejects it later.
         */
        public static final class DayMonth {
            public final int month;
            public final int day;

            public DayMonth(int month, int day) {
                this.month = month;
                this.day = day;
            }
        }

        /**
         * parseDateTime's output: title is the text around the date and time span, zone is the
         * resolved zone or null, and startMillis is null whenever zone is null or the date could
         * not be built.
         */
        public static final class ParsedEvent {
            public final String title;
            public final Long startMillis;
            public final ZoneId zone;

            public ParsedEvent(String title, Long startMillis, ZoneId zone) {
                this.title = title;
                this.startMillis = startMillis;
                this.zone = zone;
            }
        }

        /**
         * Parses optional AM/PM marker starting at [start].
         *   @return Pair(flag, nextIndex) where flag is 'a' or 'p', or null if not present.
         */
        public static SerializablePair<Character, Integer> parseAmPm(int start, String text) {
            // Allows one blank between number and marker and an optional dot after each letter, so
            // "7 pm", "7pm", "7 p.m." and "7 P.M" all return 'p' with the index after the last
            // character consumed.
            int j = start;
            // skip single leading space that directly follows preceding token
            if (j < text.length() && text.charAt(j) == ' ') j++;
            // At least two characters must remain, for the letter and the 'm'; with fewer the
            // method returns null without reading past the end.
            if (j + 2 > text.length()) return null;
            char flag = CharNormalizer.normalizeChar(text.charAt(j));
            if (flag != 'a' && flag != 'p') return null;
            j++;
            // optional first dot: "a."
            if (j < text.length() && text.charAt(j) == '.') j++;
            // must find 'm'
            if (j >= text.length() || CharNormalizer.normalizeChar(text.charAt(j)) != 'm') return null;
            j++;
            // optional second dot: "a.m."
            if (j < text.length() && text.charAt(j) == '.') j++;
            // must not be followed by a letter (prevents "amc", "ams", etc.)
            if (j < text.length() && Character.isLetter(text.charAt(j))) return null;
            // Callers continue from the returned index, and parseDateTime stores it as the end of
            // the time span.
            return new SerializablePair<>(flag, j);
        }

        /**
         * Cleans a candidate title: strips a one-word "flo...: " prefix, a "name 123 | " prefix,
         * a leading "20xx " year, trailing separators, a trailing short fragment with one slash
         * and a trailing "(alias)" that the title already contains.
         */
        public static String cleanTitle(String raw) {
            // Each step works on the output of the step before, so their order matters: for
            // example, a leading year is found only after the prefixes of steps 1 and 2 are gone.
            String text = kotlin.text.StringsKt.trim((CharSequence) raw).toString();
            // 1) strip a one-word "flo...: " prefix
            if (text.regionMatches(true, 0, "flo", 0, 3)) {
                final int colon = kotlin.text.StringsKt.indexOf(text, ": ", 0, false);
                // The colon must sit at index 3 to 20 and the part before it must be one word, so
                // a prefix like "FloAB: " is removed while one that contains a blank is kept.
                if (colon >= 3 && colon < 21) {
                    final String before = text.substring(0, colon);
                    boolean isChannelNum = true;
                    for (int c = 0; c < before.length(); c++) {
                        if (before.charAt(c) == ' ') { isChannelNum = false; break; }
                    }
                    if (isChannelNum) {
                        text = text.substring(colon + 2);
                    }
                }
            }
            // 2) strip a "word 123 | " prefix
            final int pipeDelim = kotlin.text.StringsKt.indexOf(text, " | ", 0, false);
            // Everything through the first " | " is removed only when the part before it is one
            // word, a blank and a digit run: "Court 12 | Final" becomes "Final", while "Centre
            // Court 12 | Final" is left unchanged.
            if (pipeDelim > 0) {
                final String pipePrefix = text.substring(0, pipeDelim);
                final int pipeSpace = kotlin.text.StringsKt.lastIndexOf(pipePrefix, ' ', kotlin.text.StringsKt.getLastIndex(pipePrefix), false);
                if (pipeSpace > 0) {
                    final String afterPipeSpace = pipePrefix.substring(pipeSpace + 1);
                    boolean allDigits = true;
                    for (int c = 0; c < afterPipeSpace.length(); c++) {
                        if (!Character.isDigit(afterPipeSpace.charAt(c))) { allDigits = false; break; }
                    }
                    if (allDigits) {
                        final String titleBefore = pipePrefix.substring(0, pipeSpace);
                        boolean hasGap = false;
                        for (int c = 0; c < titleBefore.length(); c++) {
                            if (titleBefore.charAt(c) == ' ') { hasGap = true; break; }
                        }
                        if (!hasGap) {
                            text = text.substring(pipeDelim + 3);
                        }
                    }
                }
            }
            // 3) strip a leading year
            if (text.length() > 5 && kotlin.text.StringsKt.startsWith(text, "20", false)
                    && Character.isDigit(text.charAt(2)) && Character.isDigit(text.charAt(3))
                    && text.charAt(4) == ' ') {
                // The first five characters are dropped when they are "20", two digits and a
                // blank; the text must be longer than five characters, so something has to follow
                // the blank.
                text = text.substring(5);
            }
            // 4) strip trailing separators and whitespace
            text = kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.trim((CharSequence) text).toString(), '|', '-', '–', '@', ':', ',');
            text = kotlin.text.StringsKt.trim((CharSequence) text).toString();
            // 5) strip a trailing short fragment of digits with one slash
            final String trailWord = kotlin.text.StringsKt.substringAfterLast(text, ' ', text);
            // Only words of three to five characters with exactly one slash and otherwise only
            // digits are removed: "Final 10/12" becomes "Final", while "1/2/3" and "10/100" stay.
            if (trailWord.length() >= 3 && trailWord.length() < 6) {
                int slashCount = 0;
                for (int c = 0; c < trailWord.length(); c++) {
                    if (trailWord.charAt(c) == '/') slashCount++;
                }
                if (slashCount == 1) {
                    boolean looksLikeRate = true;
                    for (int c = 0; c < trailWord.length(); c++) {
                        final char ch = trailWord.charAt(c);
                        if (!Character.isDigit(ch) && ch != '/') { looksLikeRate = false; break; }
                    }
                    if (looksLikeRate) {
                        text = text.substring(0, text.length() - trailWord.length());
                        text = kotlin.text.StringsKt.trim((CharSequence) text).toString();
                    }
                }
            }

            // 6) strip wrapped aliases
            if (kotlin.text.StringsKt.endsWith(text, ")", false)) {
                // Walks back from the final ')' and counts nesting depth to find the matching '(';
                // if the parentheses never balance, openIdx stays -1 and nothing is stripped.
                int depth = 0, openIdx = -1;
                for (int c = text.length() - 1; c >= 0; c--) {
                    if (text.charAt(c) == ')') depth++;
                    else if (text.charAt(c) == '(') {
                        depth--;
                        if (depth == 0) {
                            openIdx = c;
                            break;
                        }
                    }
                }
                // openIdx must be above zero, so a title that is wholly in parentheses is never
                // cut down to nothing.
                if (openIdx > 0) {
                    final String inner = kotlin.text.StringsKt.trim((CharSequence) text.substring(openIdx + 1, text.length() - 1)).toString();
                    final String outer = text.substring(0, openIdx);
                    // The inner text must be longer than three characters and appear, ignoring
                    // case, in the text before it; then that text is returned as is, so "Alpha vs
                    // Beta (BETA)" gives the part before "(BETA)".
                    if (inner.length() > 3 && kotlin.text.StringsKt.contains(outer, inner, true)) {
                        return outer;
                    }
                }
            }
            return text;
        }

        /**
         * Builds title from text before & after time range.
         */
        public static String buildName(int startIndex, int endIndex, String text) {
            // left
            String left = kotlin.text.StringsKt.trimEnd((CharSequence) text.substring(0, startIndex)).toString();
            // The end of the left part loses separators and an opening parenthesis, and the start
            // of the right part loses their closing counterparts, so "Alpha @ 19:30 | Arena" with
            // the span on "19:30" gives "Alpha - Arena".
            left = kotlin.text.StringsKt.trimEnd(left, '@', '-', '–', '|', '(');
            left = kotlin.text.StringsKt.trimEnd((CharSequence) left).toString();

            // right
            String right = kotlin.text.StringsKt.trimStart((CharSequence) text.substring(Math.min(endIndex, text.length()))).toString();
            // endIndex is clamped to the text length but startIndex is not, so callers must pass a
            // start inside the text.
            right = kotlin.text.StringsKt.trimStart(right, ')', '|', '-', '–');
            right = kotlin.text.StringsKt.trimStart((CharSequence) right).toString();

            // combine
            String combined = left.length() == 0 ? right
                    : right.length() == 0 ? left
                    : left + " - " + right;

            // A blank side drops out and only two non-empty parts get the " - " joiner; the trims
            // that follow remove separators left at the end of the right part.
            combined = kotlin.text.StringsKt.trim((CharSequence) combined).toString();
            combined = kotlin.text.StringsKt.trimEnd(combined, '|', '-', '–', '@');
            return kotlin.text.StringsKt.trim((CharSequence) combined).toString();
        }

        /**
         * Checks whether [count] digits start at [start].
         */
        public static boolean isDigitRun(int start, int count, String text) {
            // A negative start, or a run that would reach past the end, gives false instead of an
            // exception; with count 0, a start inside the text gives true.
            if (start < 0 || start + count > text.length()) return false;
            for (int j = start; j < start + count; j++) {
                if (!Character.isDigit(text.charAt(j))) return false;
            }
            return true;
        }

        /**
         * Returns true for empty placeholder titles with no real content.
         * Catches pure forms like TBC, TBA, TBD, Coming Soon, and Match 1, 2, 3, etc.
         */
        public static boolean isTbcPlaceholder(String text) {
            // The text is folded and trimmed before comparing, so " TBC " and "Coming Soon" both
            // match.
            final String stripped = kotlin.text.StringsKt.trim((CharSequence) foldToLower(text)).toString();
            switch (stripped) {
                case "tbc": case "tba": case "tbd": case "coming soon":
                    return true;
                default:
                    // Only "match " followed by nothing but digits counts: "Match 7" is a
                    // placeholder, while "Match 7A" and "Match Day" are not.
                    if (kotlin.text.StringsKt.startsWith(stripped, "match ", false)) {
                        int n = 6;
                        String suffix = stripped.substring(n);
                        for (int c = 0; c < suffix.length(); c++) {
                            if (!Character.isDigit(suffix.charAt(c))) { return false; }
                        }
                        return true;
                    }
                    return false;
            }
        }

        /** Folds one character as foldToLower does: to lower case. */
        public static final class CharNormalizer {
            /**
             * The single-char Character.toLowerCase always returns exactly one char.
             */
            public static char normalizeChar(char c) {
                return Character.toLowerCase(c);
            }
        }

        /**
         * Folding char by char keeps the output exactly as long as the input, unlike
         * String.toLowerCase, which can change the length for some characters.
         */
        public static String foldToLower(final String sequence) {
            final StringBuilder sb = new StringBuilder(sequence.length());
            for (int i = 0, len = sequence.length(); i < len; i++) {
                sb.append(CharNormalizer.normalizeChar(sequence.charAt(i)));
            }
            return sb.toString();
        }

        /** Expands an offset like "+1", "+01" or "+1:30" to the "+hh:mm" form. */
        public static String formatOffset(final String sequence) {
            // A sign must come first; parseZone only passes the part after "gmt" or "utc", and
            // only when it starts with '+' or '-'.
            final char sign = sequence.charAt(0);
            final String rest = sequence.substring(1);
            // With a colon, the rest is left-padded to five characters: "+1:30" gives "+01:30".
            if (kotlin.text.StringsKt.contains(rest, ':', false)) return sign + kotlin.text.StringsKt.padStart(rest, 5, '0');
            final String digits = rest;
            // One or two digits become whole hours: "+1" gives "+01:00" and "+10" gives "+10:00".
            if (digits.length() <= 2) return sign + kotlin.text.StringsKt.padStart(digits, 2, '0') + ":00";
            // Longer digit strings pass through unchanged, so "+0530" stays as is and
            // ZoneOffset.of decides whether the form is valid; parseZone catches its exception.
            return sign + digits;
        }

        /**
         * Returns null for text it does not recognize, an EventName with empty=true when a slot or
         * keyword was found but no usable title, and a full event otherwise. Example:
         * "LIVE|Final|19:30 CET|Court 1" gives slot "Court 1", title "Final", live=true and a
         * start at 19:30 Paris time today, or on the next day if that time is more than six hours
         * past.
         */
        public static EventName parseEvent(long nowMillis, final String input, final String country) {
            // only texts with '@', '|' or a separator after a number are parsed
            boolean foundDelimiter = false;
            boolean hasTimeLikeNumber = false;
            // A digit arms hasTimeLikeNumber, which survives blanks and chars from U+2460 up to
            // U+24FF; any other char disarms it. So "Court 3: Final" passes at the colon and
            // "Live|Final" at the early pipe, and text with no '@', no early pipe and no number
            // followed by ':' or a dash returns null.
            for (int i = 0, len = input.length(); i < len; i++) {
                final char ch = input.charAt(i);
                // After the first twelve characters, a pipe counts only right after a number, so a
                // long title that merely contains '|' does not pass.
                if (i > 11 && ch == '|' && hasTimeLikeNumber == false) continue;

                if (ch >= '0' && ch < ':') { hasTimeLikeNumber = true; continue; }
                if (ch == '@' || ch == '|' || (hasTimeLikeNumber && (ch == ':' || ch == '-' || ch == '–'))) {
                    foundDelimiter = true;
                    break;
                }
                if (hasTimeLikeNumber) {
                    if (ch == ' ' || ('\u2460' <= ch && ch < '\u2500')) continue;
                }
                hasTimeLikeNumber = false;
            }
            if (!foundDelimiter) return null;

            // filter invalid characters and collapse whitespace
            StringBuilder sb = new StringBuilder(input.length());
            {
                int i = 0;
                int slideName = 0;
                while (i < input.length()) {
                    int cp = input.codePointAt(i);
                    i += Character.charCount(cp);
                    // Code points in these ranges, and every one from 126976 up, are dropped
                    // without a trace: their neighbours join directly, and a run of blanks around
                    // them still collapses to one space.
                    if ((7424 <= cp && cp < 7616)
                            || (8304  <= cp && cp < 8352)
                            || (9312  <= cp && cp < 9472)
                            || (9632  <= cp && cp < 9728)
                            || (9728  <= cp && cp < 10176)
                            || cp >= 126976
                            || cp == 65039
                            || cp == 8205
                            || cp == 688
                            || (688  <= cp && cp < 768)
                    ) {
                        continue;
                    }
                    // Blanks are not written at once: a leading run is dropped, and any later run
                    // becomes one space written only before the next kept code point, so the
                    // result has no leading, trailing or doubled blanks.
                    if (cp == 9 || cp == 32 || cp == 160) {
                        if (sb.length() <= 0) {
                            continue;
                        }
                        slideName = 1;
                        continue;
                    }
                    if (slideName != 0) {
                        sb.append(' ');
                    }
                    slideName = 0;
                    sb.appendCodePoint(cp);
                }
            }

            String trimmed = sb.toString();
            // Text made only of dropped code points and blanks ends here.
            if (trimmed.length() == 0) return null;

            final String folded = foldToLower(trimmed);

            // check for explicit empty phrases anywhere in the text
            final boolean foundZeroEventTerminator = NO_EVENT_PHRASES.stream().anyMatch(e -> kotlin.text.StringsKt.contains(folded, e, false));

            // --- detect status keyword before "|" ---
            SerializablePair<String, Integer> dayInfo = parseDayKeyword(trimmed);
            // A keyword before an early pipe takes priority over team detection; if an empty
            // phrase appears anywhere, the result is empty and carries no slot.
            if (dayInfo != null) {
                final String afterDay = kotlin.text.StringsKt.trim((CharSequence) trimmed.substring(dayInfo.b)).toString();
                final String kw = dayInfo.a;
                if (foundZeroEventTerminator) return new EventName(null, null, null, true, false, false);
                return buildEvent(afterDay, kw, country, null, nowMillis);
            }

            // explicit empty phrase in a short text without " vs": the team name goes to slot
            if (foundZeroEventTerminator && trimmed.length() <= 40 && !kotlin.text.StringsKt.contains(trimmed, " vs", true)) {
                // Example: "Court 3: No event" gives slot "Court 3" with empty=true. Texts
                // containing " vs" skip this shortcut, and in the team path below a team that is
                // found still gets an empty result.
                final SerializablePair<String, Integer> slotOnly = extractTeamName(trimmed);
                if (slotOnly != null) {
                    return new EventName(slotOnly.a, null, null, true, false, false);
                }
                return new EventName(null, null, null, true, false, false);
            }

            // No keyword -> try team splitter
            final SerializablePair<String, Integer> teamInfo = extractTeamName(trimmed);

            // a team name reaching the end of the text must end in a separator
            if (teamInfo != null && teamInfo.b >= trimmed.length()) {
                // The sanitized text has no trailing blank, so teamInfo.b reaches its length in
                // two cases. If the text ends right after the number, its last char is a digit and
                // the text is rejected. If it ends right after a separator, as in "Court 3:", it
                // passes and becomes an empty event with that slot.
                final char lastC = kotlin.text.StringsKt.last(trimmed);
                if (lastC != ':' && lastC != '-' && lastC != '–' && lastC != '|') {
                    return null;
                }
            }

            if (teamInfo != null) {
                final String slot = teamInfo.a;
                // Check for status keyword after team name
                final String fromTeam = kotlin.text.StringsKt.trimStart(kotlin.text.StringsKt.trim((CharSequence) trimmed.substring(teamInfo.b)).toString(), ':', '|', '-', '–', ' ');
                // The part after the team name, with leading separators stripped, decides
                // emptiness: nothing at all, an empty phrase or a placeholder such as "TBA" each
                // give empty=true with the slot.
                if (fromTeam.length() == 0 || foundZeroEventTerminator || isTbcPlaceholder(fromTeam)) {
                    return new EventName(slot, null, null, true, false, false);
                }
                // Extract status keyword from title part
                final SerializablePair<String, Integer> teamDayInfo = parseDayKeyword(fromTeam);
                // A keyword or clock time right before a pipe in the rest goes through buildEvent
                // with the team name as slot, as in "Court 3: live|Final".
                if (teamDayInfo != null) {
                    final String kw = teamDayInfo.a;
                    final String titlePart = kotlin.text.StringsKt.trim((CharSequence) fromTeam.substring(teamDayInfo.b)).toString();
                    return buildEvent(titlePart, kw, country, slot, nowMillis);
                }
                // Not a keyword — parse as date/time
                final ParsedEvent pd = parseDateTime(nowMillis, fromTeam, country, false);
                // Without a clock time parseDateTime returns null and the whole rest becomes the
                // title; the start is then null, as it also is whenever no zone was found.
                String title = pd != null && pd.title != null ? pd.title : fromTeam;
                // Cleaning can empty the title, for example when the rest is only a fragment like
                // "3/4", and the result is then an empty event.
                final String cleaned = cleanTitle(title);
                if (cleaned.length() == 0) return new EventName(slot, null, null, true, false, false);
                return new EventName(slot, cleaned, pd != null ? pd.startMillis : null, false, false, false);
            }

            // Last resort: parse date/time on the full text; a time zone must be resolved
            final ParsedEvent pfull = parseDateTime(nowMillis, trimmed, country, false);
            // Without a team, a result needs both a resolved zone and a non-empty title; the title
            // is used as buildName left it, without cleanTitle.
            if (pfull != null && pfull.zone != null && pfull.title.length() != 0) {
                return new EventName(null, pfull.title, pfull.startMillis, false, false, false);
            }

            return null;
        }

        /**
         * Builds an event from the text after a status keyword, split at "|" into
         * the title and the time fields.
         *   @param timePart  the text after the keyword
         *   @param keyword   the status keyword ("live", "end", "next", ... or "time:hh:mm")
         */
        public static EventName buildEvent(String timePart, String keyword, final String country, final String slot, final long nowMillis) {
            // Empty fields from doubled or edge pipes are dropped after trimming, so
            // "|Final||19:30" leaves two fields.
            final Iterable<String> pieces = (Iterable<String>) kotlin.text.StringsKt.split(timePart, new char[]{'|'}, false, 0);
            final ArrayList<String> trimmedBits = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pieces, 10));
            for (String piece : pieces) {
                trimmedBits.add(kotlin.text.StringsKt.trim((CharSequence) piece).toString());
            }
            final ArrayList<String> fieldTitleBits = new ArrayList<>();
            for (String bit : trimmedBits) {
                if (bit.length() > 0) fieldTitleBits.add(bit);
            }
            final String kw = kotlin.collections.CollectionsKt.firstOrNull(fieldTitleBits);
            final String rightTrim = kw != null ? cleanTitle(kw) : null;
            // no usable title: empty event
            if (rightTrim == null || rightTrim.length() == 0 || isTbcPlaceholder(rightTrim)) return new EventName(slot, null, null, true, false, false);

            // The title field is not part of the time text; with a single field this string is
            // empty and no start is found.
            final String titleField = kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.collections.CollectionsKt.drop(fieldTitleBits, 1), " ", "", "", -1, "...", null);

            // use explicit slot when present, otherwise the last field of three or more
            String resolvedSlot = slot;
            if (resolvedSlot == null) {
                final String lbit = kotlin.collections.CollectionsKt.last(fieldTitleBits);
                // With no slot from the caller, the last field is used only when there are at
                // least three fields; that field also stays in the text passed to parseDateTime.
                resolvedSlot = lbit != null && fieldTitleBits.size() > 2 ? lbit : null;
            }

            // slotChecker=true keeps monthFirst false, so ambiguous numeric dates are read day
            // first whatever the zone.
            final ParsedEvent pd = parseDateTime(nowMillis, titleField, country, true);
            // A start is kept only with a resolved zone; the title that parseDateTime builds is
            // ignored here.
            final Long commonStart = pd != null && pd.startMillis != null && pd.zone != null ? pd.startMillis : null;

            // Only "end" and "live" set flags; "next", "nextup", "upcoming" and "time:..." give
            // plain events, and the clock time inside a "time:" keyword is not used for the start.
            final boolean isTerminator = Objects.equals(keyword, "end");
            final boolean isLive = Objects.equals(keyword, "live");
            return new EventName(resolvedSlot, rightTrim, commonStart, false, isTerminator, isLive);
        }

        /**
         * Extracts a team name that ends in a short number followed by a separator or the end of the text.
         *   @return Pair(teamName, indexAfterSeparator) or null
         */
        public static SerializablePair<String, Integer> extractTeamName(String text) {
            final int len = text.length();
            int i = 0;
            while (i < len) {
                if (!Character.isDigit(text.charAt(i))) { i++; continue; }
                int j = i;
                while (j < len && Character.isDigit(text.charAt(j))) j++;
                // this digit run must be short (4 digits or less)
                if (j - i > 4) return null;
                int spaceEnd = j;
                while (spaceEnd < len && text.charAt(spaceEnd) == ' ') spaceEnd++;
                final boolean atEnd = spaceEnd == len;
                // followed by ':' or '|', or by a dash that stands alone
                final boolean isTimeSeparator = !atEnd && (text.charAt(spaceEnd) == ':' || text.charAt(spaceEnd) == '|'
                        || ((text.charAt(spaceEnd) == '-' || text.charAt(spaceEnd) == '–')
                        && (spaceEnd + 1 == len || text.charAt(spaceEnd + 1) == ' ')));
                // A run at index 0 never forms a team name, since nothing comes before it.
                if ((atEnd || isTimeSeparator) && i > 0) {
                    final String before = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.trimEnd(text.substring(0, i), '|', ':')).toString();
                    // reject if too long
                    if (before.length() > 40) return null;
                    // need at least two letters
                    int k = 0;
                    int alphaNum = 0;
                    while (k < before.length()) {
                        alphaNum += Character.isLetter(before.charAt(k)) ? 1 : 0;
                        k++;
                    }
                    // With too few letters, a run at the end fails the search, while otherwise
                    // scanning resumes at the separator: "#1: Alpha 2: Beta" gives "#1: Alpha 2".
                    if (alphaNum < 2) {
                        if (atEnd) return null;
                        i = spaceEnd;
                        continue;
                    }
                    // The team name is all text before the run plus the run, so earlier words and
                    // separators stay in it.
                    final String team = kotlin.text.StringsKt.trim((CharSequence) before + " " + text.substring(i, j)).toString();
                    // a colon followed by a digit is a clock time: keep scanning after it
                    if (atEnd || text.charAt(spaceEnd) != ':' || spaceEnd + 1 >= len || !Character.isDigit(text.charAt(spaceEnd + 1))) {
                        // The index points just past the separator, or equals the length at the
                        // end; callers strip the blanks and separators that follow.
                        return new SerializablePair<>(team, atEnd ? len : spaceEnd + 1);
                    }
                    // A colon followed by a digit is read as a clock time, as in "Arena 19:30", so
                    // scanning continues after the colon instead of returning.
                    j = spaceEnd + 1;
                } else if (atEnd) {
                    // Reached only when a digit run starting at index 0 runs to the end of the
                    // text.
                    return null;
                }
                // Runs followed by anything else are skipped.
                i = j;
            }
            return null;
        }

        /** Parses a status keyword or a clock time before the first "|": returns Pair(keyword, indexAfterPipe) or null. */
        public static SerializablePair<String, Integer> parseDayKeyword(String text) {
            // must have a "|" delimiter: keyword comes before it
            final int pipe = kotlin.text.StringsKt.indexOf(text, '|', 0, false);
            // The pipe must sit at index 0 to 10, and the text before it is compared exactly, so
            // "live|" matches but "live |" does not because of the blank.
            if (pipe < 0 || pipe > 10) return null;

            final String pre = text.substring(0, pipe);
            final String preFolded = foldToLower(pre);

            // Returns the folded keyword and the index just past the pipe.
            switch (preFolded) {
                case "nextup":
                case "end":
                case "live":
                case "next":
                case "upcoming":
                    return new SerializablePair<>(preFolded, pipe + 1);
                default: break;
            }
            // time-like keyword before pipe -> treat as time[status] slot
            if (pre.length() >= 4 && pre.length() < 6) {
                // A four- or five-character prefix with its colon at index 1 or 2 and only digits
                // and colons, like "1:45" or "19:30", becomes "time:" plus the prefix; hours and
                // minutes are not range-checked.
                final int colon = kotlin.text.StringsKt.indexOf(pre, ':', 0, false);
                // colon at index 1 or 2 (e.g. "1:45", "08:07")
                if ((colon >= 1 && colon < 3)) {
                    for (int i = 0; i < pre.length(); i++) {
                        final char c = pre.charAt(i);
                        if (!Character.isDigit(c) && c != ':') return null;
                    }
                    return new SerializablePair<>("time:" + pre, pipe + 1);
                }
            }
            return null;
        }

        /**
         * Parses date + time from text. Tries ISO format (yyyy-MM-dd HH:mm[:ss]) first,
         * then falls back to 12h/24h time parsing with an optional date and time zone.
         */
        public static ParsedEvent parseDateTime(final long nowMillis, final String input, final String country, final boolean slotChecker) {
            // --- ISO: yyyy-MM-dd[ T]HH:mm[:ss] ---
            Triple<Integer, Integer, LocalDateTime> isoTriple = null;
            // The loop bound keeps all ten date characters inside the text; the first position
            // with a four-digit year starting with '1' or '2', dashes at +4 and +7, and a valid
            // date followed by HH:mm wins.
            for (int isoIdx = 0; isoIdx + 10 <= input.length(); isoIdx++) {
                final char c = input.charAt(isoIdx);
                if (c < '1' || c >= '3') continue;
                if (input.charAt(isoIdx + 4) != '-' || input.charAt(isoIdx + 7) != '-') continue;
                if (!isDigitRun(isoIdx, 4, input)) continue;
                if (!isDigitRun(isoIdx + 5, 2, input)) continue;
                if (!isDigitRun(isoIdx + 8, 2, input)) continue;
                LocalDate dateVal;
                try {
                    // LocalDate.of throws for impossible dates such as month 13; that position is
                    // skipped and the scan goes on.
                    dateVal = LocalDate.of(Integer.parseInt(input.substring(isoIdx, isoIdx + 4)), Integer.parseInt(input.substring(isoIdx + 5, isoIdx + 7)), Integer.parseInt(input.substring(isoIdx + 8, isoIdx + 10)));
                } catch (Throwable e) {
                    dateVal = null;
                }
                if (dateVal == null) continue;
                // Blanks, pipes and 'T' between date and time are all skipped, so "date|time" and
                // "dateTtime" both match; a position without HH:mm right after is skipped.
                int cidx = isoIdx + 10;
                while (cidx < input.length() && (input.charAt(cidx) == ' ' || input.charAt(cidx) == '|' || input.charAt(cidx) == 'T')) cidx++;
                // need HH:mm to match
                if (cidx + 5 > input.length() || !isDigitRun(cidx, 2, input) || input.charAt(cidx + 2) != ':' || !isDigitRun(cidx + 3, 2, input)) continue;
                // Hours and minutes are clamped rather than rejected, so "25:70" becomes 23:59.
                final LocalTime isoTime = LocalTime.of(kotlin.ranges.RangesKt.coerceIn(Integer.parseInt(input.substring(cidx, cidx + 2)), 0, 23), kotlin.ranges.RangesKt.coerceIn(Integer.parseInt(input.substring(cidx + 3, cidx + 5)), 0, 59));
                int tidx = cidx + 5;
                // optional :ss
                if (cidx + 8 <= input.length() && input.charAt(tidx) == ':' && isDigitRun(cidx + 6, 2, input)) tidx = cidx + 8;
                // Seconds, when present, are only consumed and never added to the time.
                // Parentheses right around the date and time join the span, so they do not stay in
                // the title.
                int isoStart = isoIdx;
                // include an opening paren before the date
                if (isoStart > 0 && input.charAt(isoStart - 1) == '(') isoStart--;
                // and a closing paren after the time
                if (tidx < input.length() && input.charAt(tidx) == ')') tidx++;
                isoTriple = new Triple<>(isoStart, tidx, LocalDateTime.of(dateVal, isoTime));
                break;
            }
            if (isoTriple != null) {
                final int isoStart = isoTriple.first;
                final int isoEnd = isoTriple.second;
                final LocalDateTime ldt = isoTriple.third;
                // A zone written right after the span wins; otherwise the country decides.
                final SerializablePair<ZoneId, Integer> isoTz = parseZone(isoEnd, input);
                ZoneId isoTimezone = isoTz != null ? isoTz.a : null;
                if (isoTimezone == null) isoTimezone = zoneForCountry(country);
                // When a zone was parsed, the title also skips it, because buildName gets the
                // zone's end index.
                final String title = buildName(isoStart, isoTz != null ? isoTz.b : isoEnd, input);
                // Without any zone the ISO date still gives a title, but no start.
                final Long millis = isoTimezone != null ? Long.valueOf(ldt.atZone(isoTimezone).toInstant().toEpochMilli()) : null;
                return new ParsedEvent(title, millis, isoTimezone);
            }

            // --- clock times: the last acceptable match wins ---
            TimeMatch best = null;
            // Each candidate is checked in turn, and a later accepted one replaces an earlier one,
            // so "18:00 - 20:00" gives 20:00.
            int i = 0;
            final int len = input.length();

            while (i < len) {
                if (!Character.isDigit(input.charAt(i))) { i++; continue; }
                if (i > 0) {
                    final char prev = input.charAt(i - 1);
                    // A digit right after a letter, digit, dot or dash cannot start a time, which
                    // rules out "A1", "1.5" and "x-10".
                    if (Character.isLetterOrDigit(prev) || prev == '.' || prev == '-') { i++; continue; }
                }
                int j = i;
                while (j < len && Character.isDigit(input.charAt(j))) j++;
                // Runs of three or more digits are skipped whole, so years and codes are never
                // read as hours.
                if (j - i > 2) { i = j; continue; }
                int hour = Integer.parseInt(input.substring(i, j));
                int minute = 0;
                boolean hasColonMinute = false;
                if (j + 2 <= len) {
                    // "h.mm" counts as a clock time only when followed by am/pm
                    final boolean clockPrefix = (input.charAt(j) == ':')
                            || (input.charAt(j) == '.'
                            && j + 3 <= len && isDigitRun(j + 1, 2, input) && parseAmPm(j + 3, input) != null);

                    // Minutes follow either ':' or, only when am/pm comes after, '.', so "7.30pm"
                    // is 19:30 while "7.30" alone is not a time.
                    if (clockPrefix && j + 3 <= len && Character.isDigit(input.charAt(j + 1))
                            && Character.isDigit(input.charAt(j + 2))) {
                        hasColonMinute = true;
                        minute = Integer.parseInt(input.substring(j + 1, j + 3));
                        // optional ":ss"
                        if (j + 6 <= len && input.charAt(j + 3) == ':' && isDigitRun(j + 4, 2, input)) {
                            // An optional ":ss" is skipped so it is not read as another time; its
                            // value is dropped.
                            j += 6;
                        } else {
                            j += 3;
                        }
                    }
                }
                int endIdx = j;
                // If a digit follows directly, nothing is accepted and scanning resumes at that
                // digit.
                if (endIdx >= len || !Character.isDigit(input.charAt(endIdx))) {
                    final SerializablePair<Character, Integer> ampm = parseAmPm(endIdx, input);
                    // accept time if it has an am/pm marker (hour 1..12) or ":mm"
                    boolean accept = false;
                    if (ampm != null) {
                        // An am/pm marker needs an hour from 1 to 12: "12am" becomes 0, "12pm"
                        // stays 12 and "7pm" becomes 19, while "15pm" is not accepted.
                        if (hour >= 1 && hour < 13) {
                            if (ampm.a == 'p' && hour != 12) hour += 12;
                            if (ampm.a == 'a' && hour == 12) hour = 0;
                            endIdx = ampm.b;
                            accept = true;
                        }
                    } else {
                        // Without a marker only the "h:mm" form is accepted, so a bare number like
                        // "7" is never a time.
                        accept = hasColonMinute;
                    }
                    // The range check rejects forms like "25:00" or "9:75".
                    if (accept && hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                        best = new TimeMatch(i, endIdx, LocalTime.of(hour, minute));
                    }
                }
                // Scanning resumes after the consumed span, or right after the digits when nothing
                // was accepted.
                i = endIdx;
            }

            // No clock time at all: this path gives neither title nor start.
            if (best == null) return null;

            final LocalTime time = best.time;
            int timeEnd = best.endIndex;
            final int timeStart = best.startIndex;

            // Try to parse zone starting at the already-parsed time end
            final SerializablePair<ZoneId, Integer> tzResult = parseZone(timeEnd, input);
            // A zone right after the time moves the span end past it, which keeps the zone out of
            // the title and starts the numeric-date search after it.
            ZoneId timeZone = tzResult != null ? tzResult.a : null;
            if (tzResult != null) timeEnd = tzResult.b;

            // --- detect date before the time: month name, day number, weekday ---
            int tokenMonth = 0;
            int tokenDay = 0;
            int lastTokenStart = -1;
            // Walks back up to four tokens from the time, takes the first month word and the first
            // day number (1 to 31, optionally with st, nd, rd or th) and steps over weekdays; any
            // other token stops the walk. Example: "Sat 14th March 19:30" gives month 3, day 14
            // and a date span starting at "Sat".
            for (final SerializablePair<String, Integer> token : splitTokens(timeStart, 4, input)) {
                final String twClean = kotlin.text.StringsKt.trimEnd(foldToLower(token.a), '.');

                final Integer monthNum = MONTHS_BY_NAME.get(twClean);

                int numLen = twClean.length();
                // The suffix is removed only from tokens longer than two, so "1st" becomes "1"
                // while "th" alone stays and stops the walk.
                if (numLen > 2 && (kotlin.text.StringsKt.endsWith(twClean, "st", false) || kotlin.text.StringsKt.endsWith(twClean, "nd", false) || kotlin.text.StringsKt.endsWith(twClean, "rd", false) || kotlin.text.StringsKt.endsWith(twClean, "th", false))) {
                    numLen -= 2;
                }
                Integer numVal = null;
                if (numLen != 0 && numLen <= 2 && isDigitRun(0, numLen, twClean)) {
                    final int parsed = Integer.parseInt(twClean.substring(0, numLen));
                    if (parsed >= 1 && parsed < 32) numVal = parsed;
                }
                // A second month word or a second number falls through to the weekday test and
                // ends the walk.
                if (monthNum != null && tokenMonth == 0) {
                    tokenMonth = monthNum;
                } else if (numVal != null && tokenDay == 0) {
                    tokenDay = numVal;
                } else if (!WEEKDAY_NAMES.contains(twClean)) {
                    break;
                }
                // lastTokenStart marks the leftmost accepted token, which becomes the start of the
                // date span.
                lastTokenStart = token.b;
            }
            DayMonth monthDay = null;
            int dateStart = timeStart;
            if (lastTokenStart >= 0) {
                // A day or month found alone still moves the span start, so it is cut from the
                // title without setting a date: "Court 3 19:30" gives title "Court" and today's
                // date.
                if (tokenMonth != 0 && tokenDay != 0) monthDay = new DayMonth(tokenMonth, tokenDay);
                dateStart = lastTokenStart;
            }

            // ---- relative day offset -----------------------------------------
            int relativeDayOffset = 0;
            // This check runs only when no date token was found, and looks at the word right
            // before the time and the one before that.
            if (lastTokenStart < 0) {
                final ArrayList<SerializablePair<String, Integer>> words = splitTokens(timeStart, 2, input);
                final SerializablePair<String, Integer> firstWord = kotlin.collections.CollectionsKt.firstOrNull(words);
                if (firstWord != null) {
                    final String word = foldToLower(firstWord.a);
                    final boolean isToday = TODAY_WORDS.contains(word);
                    if (isToday || TOMORROW_WORDS.contains(word)) {
                        final SerializablePair<String, Integer> secondWord = kotlin.collections.CollectionsKt.getOrNull(words, 1);
                        // Offset 1 means the next calendar day in the event's zone.
                        relativeDayOffset = isToday ? 0 : 1;
                        // include a preceding "i" ("i morgen")
                        dateStart = secondWord != null && foldToLower(secondWord.a).equals("i") ? secondWord.b : firstWord.b;
                    }
                }
            }

            // --- numeric date after the time (M/D or D/M) ---
            if (monthDay == null) {
                // Month-first reading applies only outside buildEvent and only when the zone after
                // the time, or else the country's zone, has an id starting with "America/"; a zone
                // written after the date plays no part in this choice.
                boolean monthFirst = false;
                if (!slotChecker) {
                    final ZoneId guessZone = timeZone == null ? zoneForCountry(country) : timeZone;
                    monthFirst = guessZone != null && kotlin.text.StringsKt.startsWith(guessZone.getId(), "America/", false);
                }
                // move through spaces between time/tz and date
                int di = timeEnd;
                while (di < len && input.charAt(di) == ' ') di++;
                final int numStart = di;
                while (di < len && Character.isDigit(input.charAt(di))) di++;
                // Expects one or two digits, then '/' or '.', then one or two digits after the
                // time and zone, as in "19:30 13/4".
                if (di != numStart && di - numStart <= 2 && di < len && (input.charAt(di) == '/' || input.charAt(di) == '.')) {
                    final int secondStart = di + 1;
                    int secondEnd = secondStart;
                    while (secondEnd < len && Character.isDigit(input.charAt(secondEnd))) secondEnd++;
                    if (secondEnd != secondStart && secondEnd - secondStart <= 2) {
                        final int firstNum = Integer.parseInt(input.substring(numStart, di));
                        final int secondNum = Integer.parseInt(input.substring(secondStart, secondEnd));
                        DayMonth numericDate = null;
                        // A number above 12 decides which one is the day: "13/4" and "4/13" both
                        // give day 13 of month 4. When both numbers are 1 to 12 the zone decides,
                        // and in any other case no date is taken.
                        if (firstNum > 12 && secondNum >= 1 && secondNum < 13) {
                            numericDate = new DayMonth(secondNum, firstNum);
                        } else if (secondNum > 12 && firstNum >= 1 && firstNum < 13) {
                            numericDate = new DayMonth(firstNum, secondNum);
                        } else if (firstNum >= 1 && firstNum < 13 && secondNum >= 1 && secondNum < 13) {
                            numericDate = monthFirst ? new DayMonth(firstNum, secondNum) : new DayMonth(secondNum, firstNum);
                        }
                        if (numericDate != null) {
                            monthDay = numericDate;
                            // The span end moves past the date so it stays out of the title, and a
                            // zone may still follow the date.
                            timeEnd = secondEnd;
                            // parse timezone after the numeric date
                            if (timeZone == null) {
                                final SerializablePair<ZoneId, Integer> tzAfterDate = parseZone(timeEnd, input);
                                if (tzAfterDate != null) {
                                    timeZone = tzAfterDate.a;
                                    timeEnd = tzAfterDate.b;
                                }
                            }
                        }
                    }
                }
            }

            // fallback chain
            if (timeZone == null) timeZone = zoneForCountry(country);

            // title: text before the date/time span and after the time, date and zone
            final String leftTail = kotlin.text.StringsKt.trimEnd((CharSequence) input.substring(0, dateStart)).toString();
            // If the text before the date span ends with '@' or a dash, the left part of the title
            // ends before that character.
            final int titleEnd = !kotlin.text.StringsKt.endsWith(leftTail, "@", false) && !kotlin.text.StringsKt.endsWith(leftTail, "-", false) && !kotlin.text.StringsKt.endsWith(leftTail, "–", false)
                    ? dateStart : leftTail.length() - 1;
            // When only blanks come before the time, the title is built from the text after the
            // time, date and zone.
            String leftBeforeTime = timeStart != 0 && !kotlin.text.StringsKt.isBlank(input.substring(0, timeStart))
                    ? buildName(titleEnd, timeEnd, input)
                    : buildName(0, timeEnd, input);

            // No zone from the text or the country: a title is returned, but no start.
            if (timeZone == null) {
                return new ParsedEvent(leftBeforeTime, null, null);
            }

            // Today's date and year are taken in the event's zone, not in UTC.
            final ZonedDateTime now = java.time.Instant.ofEpochMilli(nowMillis).atZone(timeZone);
            ZonedDateTime event;
            if (monthDay != null) {
                final int day = monthDay.day;
                final int month = monthDay.month;
                // pick best year from [year-1, year, year+1] closest to now
                Integer bestYear = null;
                long bestDiff = Long.MAX_VALUE;
                // Of the previous, current and next year, the one whose date lies nearest today
                // wins, and ties keep the earlier year. Example: on day 30 of month 12, day 3 of
                // month 1 is 4 days ahead in next year but about 361 days back in this one.
                // Invalid candidates, such as day 29 of month 2 in a common year, are skipped.
                for (final int y : Arrays.asList(now.getYear() - 1, now.getYear(), now.getYear() + 1)) {
                    LocalDate cand;
                    try {
                        cand = LocalDate.of(y, month, day);
                    } catch (Throwable e) {
                        cand = null;
                    }
                    if (cand == null) continue;
                    final long diff = Math.abs(cand.toEpochDay() - now.toLocalDate().toEpochDay());
                    if (diff < bestDiff) {
                        bestDiff = diff;
                        bestYear = y;
                    }
                }
                // If no year makes the date valid, the current year is used, LocalDate.of throws
                // and the event stays null, so the start is null while the zone is kept.
                final int year = bestYear != null ? bestYear : now.getYear();
                try {
                    event = LocalDateTime.of(LocalDate.of(year, month, day), time).atZone(timeZone);
                } catch (Throwable e) {
                    event = null;
                }
            } else {
                // Without a date, the time is placed on today's date in the zone.
                event = now.toLocalDate().atTime(time).atZone(timeZone);
                // Tomorrow words add a day. Otherwise, only when no date or relative word comes
                // before the time, a time more than six hours (21600000 ms) in the past moves to
                // the next day: at 23:00, "01:00" lies 22 hours back and becomes tomorrow, while
                // "20:00" lies 3 hours back and stays today.
                if (relativeDayOffset > 0) {
                    event = event.plusDays(relativeDayOffset);
                } else if (dateStart == timeStart && event.toInstant().toEpochMilli() < nowMillis - 21600000L) {
                    // a time more than six hours ago means tomorrow
                    event = event.plusDays(1);
                }
            }
            // startMillis is null when the date could not be built.
            return new ParsedEvent(leftBeforeTime, event != null ? Long.valueOf(event.toInstant().toEpochMilli()) : null, timeZone);
        }

        /** Splits input from endExclusive backwards into up to [max] space- or comma-separated tokens. */
        public static ArrayList<SerializablePair<String, Integer>> splitTokens(int endExclusive, int max, String input) {
            // Tokens come back nearest first, each with its start index; blanks and commas
            // separate tokens and never belong to one.
            final ArrayList<SerializablePair<String, Integer>> result = new ArrayList<>(max);
            int end = endExclusive;
            while (result.size() < max) {
                while (end > 0 && (input.charAt(end - 1) == ' ' || input.charAt(end - 1) == ',')) end--;
                // Stops at the start of the text, so fewer than max tokens may come back, or none
                // when endExclusive is 0.
                if (end == 0) break;
                int start = end;
                while (start > 0 && input.charAt(start - 1) != ' ' && input.charAt(start - 1) != ',') start--;
                result.add(new SerializablePair<>(input.substring(start, end), start));
                end = start;
            }
            return result;
        }

        /**
         * Maps a country code or name to one zone ID, ignoring case and anything after the first
         * '|' or ':', so "SE: Sports" uses "se". A country spanning several zones gets one fixed
         * choice, such as America/New_York for both "us" and "ca".
         */
        public static ZoneId zoneForCountry(String country) {
            // A null, empty or unknown country gives null, which leaves the start unset unless the
            // text names a zone.
            if (country == null || country.length() == 0) return null;
            // cut the country name at '|' and ':'
            String work = country;
            final String pipePart = kotlin.text.StringsKt.substringBefore(work, '|', work);
            String cc = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.substringBefore(pipePart, ':', pipePart)).toString();
            final String cc2 = cc;
            // Map country codes and names to a primary timezone
            final String zoneId;
            switch (foldToLower(cc2)) {
                case "se": case "sweden": zoneId = "Europe/Stockholm"; break;
                case "no": case "norway": zoneId = "Europe/Oslo"; break;
                case "dk": case "denmark": zoneId = "Europe/Copenhagen"; break;
                case "fi": case "finland": zoneId = "Europe/Helsinki"; break;
                case "de": case "germany": case "deutschland": zoneId = "Europe/Berlin"; break;
                case "fr": case "france": zoneId = "Europe/Paris"; break;
                case "it": case "italy": case "italia": zoneId = "Europe/Rome"; break;
                case "es": case "spain": case "españa": case "espana": zoneId = "Europe/Madrid"; break;
                case "pt": case "portugal": zoneId = "Europe/Lisbon"; break;
                case "nl": case "netherlands": zoneId = "Europe/Amsterdam"; break;
                case "be": case "belgium": zoneId = "Europe/Brussels"; break;
                case "ch": case "switzerland": zoneId = "Europe/Zurich"; break;
                case "at": case "austria": zoneId = "Europe/Vienna"; break;
                case "uk": case "gb": case "ie": case "england": case "scotland": case "ireland": zoneId = "Europe/London"; break;
                case "us": case "usa": zoneId = "America/New_York"; break;
                case "ca": case "canada": zoneId = "America/New_York"; break;
                case "au": case "australia": zoneId = "Australia/Sydney"; break;
                case "pl": case "poland": zoneId = "Europe/Warsaw"; break;
                case "br": case "brazil": case "brasil": zoneId = "America/Sao_Paulo"; break;
                case "mx": case "mexico": zoneId = "America/Mexico_City"; break;
                default: return null;
            }
            // Only the IDs listed above reach ZoneId.of.
            return ZoneId.of(zoneId);
        }

        /** Parses timezone starting at [index], returns Pair(ZoneId, indexAfterTimezone) or null. */
        public static SerializablePair<ZoneId, Integer> parseZone(int index, String input) {
            // Skips blanks and opening parentheses, then reads one token up to a blank, ')', '|',
            // '/' or ','.
            int i = index;
            // skip leading spaces & parens
            while (i < input.length() && (input.charAt(i) == ' ' || input.charAt(i) == '(')) i++;
            int start = i;
            // find candidate end: next space, closing paren, slash, comma, or pipe
            while (i < input.length()
                    && input.charAt(i) != ' '
                    && input.charAt(i) != ')'
                    && input.charAt(i) != '|'
                    && input.charAt(i) != '/'
                    && input.charAt(i) != ',') {
                i++;
            }
            // No token at all gives null.
            if (i == start) return null;
            // Lower-cased and trimmed of parentheses, dots and commas at both ends, so "CET." and
            // "cet" match alike.
            String token = kotlin.text.StringsKt.trim(foldToLower(input.substring(start, i)), '(', ')', '.', ',');
            String tokenLower = token;
            if (tokenLower.length() == 0) return null;
            // try rough constant abbreviation (EST, PST, CET, etc.)
            final String iana = ZONE_ABBREVIATIONS.get(tokenLower);
            // The abbreviation table is tried first, then gmt or utc offsets, then the city table;
            // the first hit wins.
            ZoneId resolved = iana != null ? ZoneId.of(iana) : null;
            if (resolved == null) {
                // GMT+N / UTC+NN:NN offset
                if ((kotlin.text.StringsKt.startsWith(tokenLower, "gmt", false) || kotlin.text.StringsKt.startsWith(tokenLower, "utc", false)) && tokenLower.length() > 3) {
                    // An offset needs a sign right after "gmt" or "utc": "GMT+2" gives +02:00 and
                    // "UTC-3:30" gives -03:30, while errors from ZoneOffset.of for malformed
                    // offsets are caught and count as no zone.
                    final char offsetChar = tokenLower.charAt(3);
                    if (offsetChar == '+' || offsetChar == '-') {
                        try {
                            resolved = ZoneOffset.of(formatOffset(tokenLower.substring(3)));
                        } catch (Throwable e) {
                            resolved = null;
                        }
                    }
                }
                // full country / city
                if (resolved == null && tokenLower.length() >= 4) {
                    // Only letter-only tokens of four or more characters reach ZONE_BY_CITY, so
                    // short words are never taken as places.
                    boolean alphaOnly = true;
                    for (int k = 0; k < tokenLower.length(); k++) {
                        if (!Character.isLetter(tokenLower.charAt(k))) { alphaOnly = false; break; }
                    }
                    if (alphaOnly) {
                        // The table is read through getValue() and queried with the lower-cased
                        // token; an unknown zone ID found there is caught and ignored.
                        final String zid = (String) ((Map) ZONE_BY_CITY.getValue()).get(tokenLower);
                        if (zid != null) {
                            try {
                                resolved = ZoneId.of(zid);
                            } catch (Throwable e) {
                                resolved = null;
                            }
                        }
                    }
                }
            }
            if (resolved == null) return null;
            // The returned index lies just past the token and one closing parenthesis, so
            // "(GMT+2)" is consumed whole.
            int end = i;
            // skip closing paren after timezone
            if (end < input.length() && input.charAt(end) == ')') end++;
            return new SerializablePair<>(resolved, end);
        }
    }
}
