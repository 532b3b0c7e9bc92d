/*
 * Turns a free-form broadcast title into home and away names, a league text, a detected sport kind
 * and live or replay flags. parseTitle folds the characters, then ORs together the flags of
 * keywords that sit at word boundaries. Replay is also inferred from a past year, a finished
 * season or a past date. Live and age markers are removed, the text is split into parts outside
 * brackets, and the first part that splits into two plausible names gives the teams. The remaining
 * parts are joined as the league. live is reported only when no replay signal was found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SportTitle {

    /**
     * Fallback live signal searched in the unfolded input; every one found is also replaced by a
     * space before the title is split.
     */
    public static final List<String> STYLED_LIVE_WORDS = Arrays.asList("\u1d38\u1da6\u1d5b\u1d49", "ʟɪᴠᴇ", "⋗", "ישיר");

    /**
     * In parseTitle, a part other than the team part that matches one of these after folding is
     * left out of the league text.
     */
    public static final List<String> LIVE_WORDS = Arrays.asList(
            "live",
            "прямая трансляция",
            "прямой эфир",
            "пряма трансляція",
            "прямий ефір",
            "en vivo",
            "en directo",
            "ao vivo",
            "diretta",
            "direkt",
            "en direct",
            "tiešraide",
            "tiesiogiai",
            "otseülekanne",
            "na żywo",
            "canlı",
            "naživo",
            "uživo",
            "в прямом эфире"
    );

    public static final List<String> REPLAY_WORDS = Arrays.asList(
            "highlights", "обзор", "огляд", "повтор", "rewind", "reload",
            "archive", "classic", "classics", "greatest", "best of",
            "lookback", "preview", "превью", "studio", "студия",
            "magazin", "magazine", "replay", "replays", "rerun",
            "encore", "повторение", "full match", "condensed",
            "resumen", "melhores momentos", "sintesi",
            "zusammenfassung", "kokkuvõte", "apžvalga", "apskats",
            "запись", "в записи", "отложенный"
    );

    /**
     * Built once, on the first getValue, and then shared. Each list is keyed by the first
     * character of its keywords; parseTitle reads bit 1 of a keyword's flag as live and bit 2 as
     * replay.
     */
    public static final SynchronizedLazyImpl<Map<Character, List<KotlinPair<String, Integer>>>> KEYWORD_RULES =
            new SynchronizedLazyImpl<>(new KeywordTableFunction(23));

    /**
     * Compared with the normalized word before a ". ", so that a dot after one of these does not
     * end a segment.
     */
    public static final Set<String> ABBREVIATIONS = SetFactory.of("vs", "v", "st", "jr", "sr", "dr", "mt", "ft");

    /**
     * Second-pass split markers, tried only when no VS_SEPARATORS entry matches. Together with "
     * at ", all of them are also used to cut trailing text off the away name.
     */
    public static final List<String> SEPARATORS = Arrays.asList(
            " - ", " – ", " — ",  // dash variants
            " vs. ", " vs ", " VS ", " Vs ",  // vs variants
            " v ", " V ",           // v (only with spaces)
            " x ", " X ",
            " против ", " проти ",
            " ضد ",
            " @ "
    );
    /**
     * Tried first, so a vs-style split wins even when a dash appears earlier in the same part.
     */
    public static final List<String> VS_SEPARATORS = Arrays.asList(
            " vs. ", " vs ", " VS ", " Vs ",
            " v ", " V ",
            " x ", " X ",
            " против ", " проти ",
            " ضد ",
            " @ "
    );

    /**
     * homeTeam and awayTeam are either both set or both null, because parseTitle fills them from a
     * single pair.
     */
    public final String homeTeam;
    public final String awayTeam;
    /**
     * Null when no part other than the team part survives into the league text.
     */
    public final String league;
    public final SportKind kind;
    /**
     * True only when a live signal was seen and no replay signal was found.
     */
    public final boolean live;
    public final boolean repeat;
    /**
     * Holds the title after live markers, age markers and edge punctuation are removed, not the
     * original input.
     */
    public final String rawTitle;

    public SportTitle(String homeTeam, String awayTeam, String league, SportKind kind, boolean live, boolean repeat, String rawTitle) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.league = league;
        this.kind = kind;
        this.live = live;
        this.repeat = repeat;
        this.rawTitle = rawTitle;
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        // Shows "home — away" when both names are known, and the cleaned title otherwise.
        if (this.homeTeam != null && (str2 = this.awayTeam) != null) {
            str = ConfigFunctions.concat3(this.homeTeam, " \u2014 ", str2);
        } else {
            str = this.rawTitle;
        }
        return CreativeTypeHelper.concatFive("SportTitle(", str, ", league=", this.league, ", kind=")
                .append(this.kind).append(", live=").append(this.live)
                .append(", repeat=").append(this.repeat).append(")").toString();
    }

    /**
     * Stateless static helpers; each parse call works only on its arguments and the shared
     * read-only tables.
     */
    public static final class TitleParser {

        /**
         * The current year, month and day of month are passed in because every replay check
         * compares against them. The month is 1-based, so August is 8.
         */
        public static SportTitle parseTitle(int currentYear, String input, int currentMonth, int currentDate) {
            String cleaned = input;
            // foldCharacters keeps the length unchanged, so an index found in folded is also valid
            // in input; the phrase removals below rely on this.
            String folded = foldCharacters(input);
            int n = folded.length();
            int keywordFlags = 0;
            for (int i = 0; i < n; ) {
                char c = folded.charAt(i);
                // A keyword may only start at the beginning of the text or right after a character
                // that is not a letter or digit.
                if (Character.isLetterOrDigit(c) && (i == 0 || !Character.isLetterOrDigit(folded.charAt(i - 1)))) {
                    List<KotlinPair<String, Integer>> rules = KEYWORD_RULES.getValue().get(c);
                    if (rules != null) {
                        for (KotlinPair<String, Integer> rule : rules) {
                            String kw = rule.first;
                            int flag = rule.second;
                            int end = i + kw.length();
                            // regionMatches is case-sensitive here, so keywords must already be in
                            // folded form. For example, a rule "ab" matches in "x ab y" but not in
                            // "x abc y", because 'c' continues the word.
                            if (end <= n && folded.regionMatches(i, kw, 0, kw.length())) {
                                // the keyword must also end at a word boundary
                                if (end == n || !Character.isLetterOrDigit(folded.charAt(end))) {
                                    keywordFlags |= flag;
                                }
                            }
                        }
                    }
                }
                i++;
            }
            // Bit 1 marks live and bit 2 marks replay; several keywords can set both.
            int hasLive = (keywordFlags & 1) != 0 ? 1 : 0;
            if (hasLive == 0) {
                Iterable<String> styledWords = STYLED_LIVE_WORDS;
                boolean anyMatch;
                if ((styledWords instanceof Collection) && ((Collection<?>) styledWords).isEmpty()) {
                    anyMatch = false;
                } else {
                    Iterator<String> it = styledWords.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            anyMatch = false;
                            break;
                        }
                        if (StringUtils.contains(input, it.next(), false)) {
                            anyMatch = true;
                            break;
                        }
                    }
                }
                hasLive = anyMatch ? 1 : 0;
            }
            // The year, season and date checks run only when no keyword already set the replay
            // bit.
            int hasReplay = (keywordFlags & 2) != 0 ? 1 : 0;
            if (hasReplay == 0) {
                int len = input.length();
                int yearPos = 0;
                // Example with currentYear 2024: in "Cup 2023/24" the run 2023 is followed by
                // "/24". That gives seasonEnd 2024, so the title is a replay from currentMonth 8
                // onward and not before. A plain "Final 2019" is a replay because 2019 < 2024. A
                // year outside 1900..currentYear is ignored.
                while (yearPos + 4 <= len) {
                    int end4 = yearPos + 4;
                    // only a run of exactly four digits counts as a year
                    if ((yearPos != 0 && Character.isDigit(input.charAt(yearPos - 1))) || !isDigitRun(yearPos, 4, input)
                            || (end4 != len && Character.isDigit(input.charAt(end4)))) {
                        yearPos++;
                        continue;
                    }
                    int yr = Integer.parseInt(input.substring(yearPos, end4));
                    if (1900 <= yr && yr <= currentYear) {
                        int j = yearPos + 5;
                        int end = yearPos + 7;
                        if (end <= len && (input.charAt(end4) == '/' || input.charAt(end4) == '-')
                                && isDigitRun(j, 2, input) && (end == len || !Character.isDigit(input.charAt(end)))) {
                            // a season such as 2023/24 is over after its second year, or from August of it
                            int seasonEnd = Integer.parseInt(input.substring(j, end)) + 2000;
                            if (seasonEnd < currentYear || (seasonEnd == currentYear && currentMonth >= 8)) {
                                hasReplay = 1;
                                break;
                            }
                        } else if (yr < currentYear) {
                            hasReplay = 1;
                            break;
                        }
                    }
                    // Jumps past the four digits so they are not scanned again as part of another
                    // run.
                    yearPos = end4;
                }
                if (hasReplay == 0) {
                    // a dd.mm.yyyy date before today
                    int todayCode = currentMonth * 100 + currentYear * 10000 + currentDate;
                    // Each dot must leave room for ".mm.yyyy" after it: dot < length - 7 means
                    // that dot + 8 does not pass the end.
                    for (int dot = StringUtils.indexOfChar(input, '.', 0, 6); 0 <= dot && dot < input.length() - 7;
                            dot = StringUtils.indexOfChar(input, '.', dot + 1, 4)) {
                        if (2 <= dot && isDigitRun(dot - 2, 2, input) && input.charAt(dot + 3) == '.' && isDigitRun(dot + 1, 2, input)
                                && isDigitRun(dot + 4, 4, input)
                                && (dot - 2 == 0 || !Character.isDigit(input.charAt(dot - 3)))) {
                            int day = Integer.parseInt(input.substring(dot - 2, dot));
                            int month = Integer.parseInt(input.substring(dot + 1, dot + 3));
                            int year = Integer.parseInt(input.substring(dot + 4, dot + 8));
                            // Only the ranges 1..31 and 1..12 are checked, so a date such as
                            // 31.02.2020 is still accepted.
                            if (1 <= day && day < 32 && 1 <= month && month < 13
                                    && month * 100 + year * 10000 + day < todayCode) {
                                hasReplay = 1;
                                break;
                            }
                        }
                    }
                }
            }
            // Only the first occurrence of the 17-character phrase is cut, using the index found
            // in folded text to cut from input.
            int prIdx = StringUtils.indexOfString(folded, "прямая трансляция", 0, false, 6);
            if (prIdx >= 0) {
                cleaned = input.substring(0, prIdx) + input.substring(prIdx + 17);
            }
            if (StringUtils.contains(folded, "\u043f\u0440\u044f\u043c\u0430 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0456\u044f", false)) {
                // The search is repeated on the folded current text because the previous cut may
                // have shifted positions. This 16-character phrase is removed once.
                int nspIdx = StringUtils.indexOfString(foldCharacters(cleaned), "\u043f\u0440\u044f\u043c\u0430 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0456\u044f", 0, false, 6);
                if (nspIdx >= 0) {
                    cleaned = cleaned.substring(0, nspIdx) + cleaned.substring(nspIdx + 16);
                }
            }
            // Replaced with spaces rather than deleted so the neighbouring words stay apart;
            // collapseSpaces later merges the extra blanks.
            for (String word : STYLED_LIVE_WORDS) {
                if (StringUtils.contains(cleaned, word, false)) {
                    cleaned = kotlin.text.StringsKt.replace(cleaned, word, " ", false);
                }
            }
            if (StringUtils.contains(cleaned, "ᴺᵉʷ", false)) {
                cleaned = kotlin.text.StringsKt.replace(cleaned, "ᴺᵉʷ", " ", false);
            }
            // remove "(NN+)" markers
            while (true) {
                // Example: in "Match (16+)" the '(' is three characters before "+)", the inner
                // "16" is all digits, and the whole marker through ')' is dropped. A longer or
                // non-numeric group stops the loop, leaving any later markers in place.
                int close = StringUtils.indexOfString(cleaned, "+)", 0, false, 6);
                if (close < 0) {
                    break;
                }
                int open = StringUtils.lastIndexOfChar(cleaned, '(', close, 4);
                if (open < 0 || close - open > 3) {
                    break;
                }
                String inner = cleaned.substring(open + 1, close);
                boolean allDigits = true;
                for (int i3 = 0; i3 < inner.length(); i3++) {
                    if (!Character.isDigit(inner.charAt(i3))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    cleaned = cleaned.substring(0, open) + cleaned.substring(close + 2);
                } else {
                    break;
                }
            }
            String stripped = StringUtils.stripSeparators(cleaned, ' ', '.', ':', '|', '!', '-', '\u2013', '\u2014');
            // A leading "live" followed by a space, colon or pipe is removed case-insensitively,
            // together with the separator characters after it, so "LIVE: A vs B" becomes "A vs B".
            String cleaned2 = collapseSpaces(kotlin.text.StringsKt.startsWith(stripped, "live ", true)
                    || kotlin.text.StringsKt.startsWith(stripped, "live:", true)
                    || kotlin.text.StringsKt.startsWith(stripped, "live|", true)
                    ? StringUtils.trimLeadingChars(stripped.substring(4), ' ', ':', '|', '-') : stripped);
            // Parts are split at ": ", "| ", a bare "|" and some ". ", but only at bracket depth
            // 0. A ')' or ']' only lowers the depth when it is positive, so unmatched closers are
            // ignored.
            ArrayList parts = new ArrayList(4);
            int start = 0;
            int depth = 0;
            int linen = cleaned2.length();
            int pos = 0;
            while (pos < linen) {
                char c2 = cleaned2.charAt(pos);
                if (c2 == '(' || c2 == '[') {
                    depth++;
                } else if ((c2 != ')' && c2 != ']') || depth <= 0) {
                    if (depth == 0 && pos + 1 < linen && cleaned2.charAt(pos + 1) == ' '
                            && (c2 == '.' || c2 == ':' || c2 == '|')) {
                        // A colon or pipe followed by a space always splits, and the space is
                        // skipped along with it.
                        if (c2 != '.') {
                            addPart(cleaned2.substring(start, pos), parts);
                            start = pos + 2;
                            pos = start;
                            continue;
                        }
                        // a dot ends a segment unless it closes an abbreviation or an initial
                        int wStart = pos;
                        while (wStart > 0 && Character.isLetterOrDigit(cleaned2.charAt(wStart - 1))) {
                            wStart--;
                        }
                        String word2 = cleaned2.substring(wStart, pos);
                        boolean isTldOrEnding = true;
                        if (word2.length() != 0) {
                            boolean prevIsBlank = StringUtils.isBlank(cleaned2.substring(start, wStart));
                            boolean allDigits = true;
                            for (int i6 = 0; i6 < word2.length(); i6++) {
                                if (!Character.isDigit(word2.charAt(i6))) {
                                    allDigits = false;
                                    break;
                                }
                            }
                            if (allDigits) {
                                isTldOrEnding = !prevIsBlank;
                            } else if (ABBREVIATIONS.contains(normalizeCharacters(word2))) {
                                isTldOrEnding = false;
                            } else if (word2.length() <= 1) {
                                if (prevIsBlank) {
                                    isTldOrEnding = false;
                                } else {
                                    String prev = StringUtils.trimEnd(cleaned2.substring(start, wStart)).toString();
                                    String lastWord = StringUtils.substringAfterLast(' ', prev, prev);
                                    isTldOrEnding = !ABBREVIATIONS.contains(normalizeCharacters(lastWord))
                                            && !lastWord.equals("-") && !lastWord.equals("\u2013")
                                            && !lastWord.equals("\u2014");
                                }
                            }
                        }
                        if (isTldOrEnding) {
                            addPart(cleaned2.substring(start, pos), parts);
                            start = pos + 2;
                            pos = start;
                            continue;
                        }
                    } else if (depth == 0 && c2 == '|') {
                        addPart(cleaned2.substring(start, pos), parts);
                        start = pos + 1;
                    }
                } else {
                    depth--;
                }
                pos++;
            }
            // The remainder after the last split is always offered; addPart drops it if only
            // punctuation is left.
            addPart(cleaned2.substring(start), parts);
            String home = null;
            String away = null;
            int sepIdx = -1;
            int m = parts.size();
            // The first part that yields a plausible pair wins, and sepIdx records it so that part
            // is left out of the league text.
            for (int partIdx = 0; partIdx < m; partIdx++) {
                String raw = (String) parts.get(partIdx);
                int bestIdx = -1;
                int bestSep = 0;
                for (String s : VS_SEPARATORS) {
                    int idx = indexOfOutsideBrackets(raw, s);
                    // idx > 0 ignores a separator at the very start of the part, and among all
                    // matches the earliest one is kept.
                    if (idx > 0 && (bestIdx < 0 || idx < bestIdx)) {
                        bestIdx = idx;
                        bestSep = s.length();
                    }
                }
                if (bestIdx < 0) {
                    for (String s2 : SEPARATORS) {
                        int idx2 = indexOfOutsideBrackets(raw, s2);
                        if (idx2 > 0 && (bestIdx < 0 || idx2 < bestIdx)) {
                            bestIdx = idx2;
                            bestSep = s2.length();
                        }
                    }
                }
                // " at " is the last resort; bestSep is set even when it is absent, but the
                // bestIdx > 0 check below then skips the split.
                if (bestIdx < 0) {
                    bestIdx = indexOfOutsideBrackets(raw, " at ");
                    bestSep = 4;
                }
                KotlinPair<String, String> pair2 = null;
                if (bestIdx > 0) {
                    String rawHome = InsetsListener.substringTrim(0, bestIdx, raw);
                    String rawAway = StringUtils.trim(raw.substring(bestIdx + bestSep)).toString();
                    // Trailing text is cut off the away side at any further separator or " at ".
                    // For example, "Alpha vs Beta - Cup" splits at " vs " into "Alpha" and "Beta -
                    // Cup", and the dash then cuts the away side to "Beta".
                    ArrayList separators = ListUtils.copyWithSuffix((Collection<? extends String>) SEPARATORS, (Object) " at ");
                    int size = separators.size();
                    int i8 = 0;
                    while (i8 < size) {
                        String s3 = (String) separators.get(i8);
                        i8++;
                        int trunc = indexOfOutsideBrackets(rawAway, s3);
                        if (trunc > 0) {
                            rawAway = InsetsListener.substringTrim(0, trunc, rawAway);
                        }
                    }
                    // A prefix ending in ", " is dropped when the home side has no '(', so "Round
                    // 5, Alpha" gives "Alpha".
                    int commaSpace = StringUtils.indexOfSubstring(6, rawHome, ", ");
                    if (commaSpace > 0 && StringUtils.indexOfChar(rawHome, '(', 0, 6) < 0) {
                        rawHome = StringUtils.trim(rawHome.substring(commaSpace + 2)).toString();
                    }
                    if (isPlausibleName(rawHome) && isPlausibleName(rawAway)) {
                        pair2 = new KotlinPair<>(rawHome, rawAway);
                    }
                }
                if (pair2 != null) {
                    home = pair2.first;
                    away = pair2.second;
                    sepIdx = partIdx;
                    break;
                }
            }
            StringBuilder groups = new StringBuilder();
            int partsn = parts.size();
            for (int i9 = 0; i9 < partsn; i9++) {
                if (i9 != sepIdx) {
                    String part = (String) parts.get(i9);
                    // A single word that isKnownName accepts is left out of the league text.
                    if (!isKnownName(part)) {
                        Iterable<String> iterable = LIVE_WORDS;
                        boolean anyMatch2;
                        if ((iterable instanceof Collection) && ((Collection<?>) iterable).isEmpty()) {
                            anyMatch2 = false;
                        } else {
                            Iterator<String> it2 = iterable.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    anyMatch2 = false;
                                    break;
                                }
                                String element = it2.next();
                                if (Objects2.matches(element, foldCharacters(part))) {
                                    anyMatch2 = true;
                                    break;
                                }
                            }
                        }
                        if (!anyMatch2) {
                            if (groups.length() > 0) {
                                groups.append(" · ");
                            }
                            groups.append(part);
                        }
                    }
                }
            }
            // Handles a group in parentheses that closes the away name. "Beta (2:1)" contains a
            // digit, so the name becomes "Beta" and the inside text goes to the league. A
            // digit-free group at the end is kept in the name unless SportDetector recognises it.
            // A '(' at index 0 is left alone.
            if (away != null) {
                int paren = StringUtils.lastIndexOfChar(away, '(', 0, 6);
                if (paren > 0) {
                    String inside = StringUtils.replaceChar(away.substring(paren + 1), ')', ' ');
                    boolean keepParen = false;
                    if (kotlin.text.StringsKt.endsWith(away, ")", false)) {
                        boolean hasDigit = false;
                        for (int i10 = 0; i10 < inside.length(); i10++) {
                            if (Character.isDigit(inside.charAt(i10))) {
                                hasDigit = true;
                                break;
                            }
                        }
                        // a closing group without digits stays in the name unless it names a sport kind
                        keepParen = !hasDigit && SportDetector.detect(inside) == null;
                    }
                    if (!keepParen) {
                        away = InsetsListener.substringTrim(0, paren, away);
                        // The inside text is added only if it is longer than one character, is not
                        // blank and the shortened name does not still end in ')'.
                        if (!StringUtils.isBlank(inside) && !kotlin.text.StringsKt.endsWith(away, ")", false) && inside.length() > 1) {
                            if (groups.length() > 0) {
                                groups.append(" · ");
                            }
                            groups.append(inside);
                        }
                    }
                }
                // A trailing ", " followed only by digits is removed, so "Beta, 2" becomes "Beta".
                int commaIdx = StringUtils.indexOfSubstring(6, away, ", ");
                if (commaIdx > 0) {
                    String suffix = away.substring(commaIdx + 2);
                    boolean allDigits = true;
                    for (int i11 = 0; i11 < suffix.length(); i11++) {
                        if (!Character.isDigit(suffix.charAt(i11))) {
                            allDigits = false;
                            break;
                        }
                    }
                    if (allDigits) {
                        away = away.substring(0, commaIdx);
                    }
                }
            }
            String leagueStr = groups.length() > 0 ? groups.toString() : null;
            String homeClean = home != null ? stripQuotes(home) : null;
            String awayClean = away != null ? stripQuotes(away) : null;
            // The sport kind is detected from the original input, not from the cleaned text.
            SportKind sportKind = SportDetector.detect(input);
            boolean z2 = hasLive != 0 && hasReplay == 0;
            return new SportTitle(homeClean, awayClean, leagueStr, sportKind, z2, hasReplay != 0, cleaned2);
        }

        /**
         * Maps each character through SportDetector.normalizeChar one for one, so the result
         * always has the same length as the input.
         */
        public static String foldCharacters(String str) {
            StringBuilder sb = new StringBuilder(str.length());
            int size2 = str.length();
            for (int i = 0; i < size2; i++) {
                sb.append((CharSequence) String.valueOf(SportDetector.normalizeChar(str.charAt(i))));
            }
            return sb.toString();
        }

        /**
         * Returns false when the run would pass the end of the string, so callers need not check
         * bounds first.
         */
        public static boolean isDigitRun(int i, int size, String folded) {
            if (i + size > folded.length()) {
                return false;
            }
            for (int j = i; j < i + size; j++) {
                if (!Character.isDigit(folded.charAt(j))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Uses the same character mapping as foldCharacters; it serves the abbreviation and
         * known-name lookups.
         */
        public static String normalizeCharacters(String name) {
            StringBuilder sb = new StringBuilder(name.length());
            int size = name.length();
            for (int i = 0; i < size; i++) {
                sb.append((CharSequence) String.valueOf(SportDetector.normalizeChar(name.charAt(i))));
            }
            return sb.toString();
        }

        /**
         * Accepts only a single word of at most 24 characters that SportDetector matches by prefix
         * but does not list among its abbreviations. Such words are rejected as team names and
         * left out of the league text.
         */
        public static boolean isKnownName(String name) {
            if (StringUtils.indexOfChar(name, ' ', 0, 6) >= 0 || name.length() > 24) {
                return false;
            }
            String normalized = normalizeCharacters(name);
            return SportDetector.abbreviations.get(normalized) == null && SportDetector.findPrefixMatch(normalized) != null;
        }

        /**
         * Requires 2 to 48 characters with at least two letters, and the name must not be a known
         * name. For example, "A1" fails because it has only one letter.
         */
        public static boolean isPlausibleName(String name) {
            if (name.length() < 2 || name.length() > 48) {
                return false;
            }
            int letters = 0;
            int size = name.length();
            for (int i = 0; i < size; i++) {
                if (Character.isLetter(name.charAt(i))) {
                    letters++;
                }
            }
            return letters >= 2 && !isKnownName(name);
        }

        /**
         * Returns the first match whose prefix has bracket depth 0, or -1 if there is none.
         * Example: in "(A vs B) C vs D" the match at 2 lies inside brackets, so the scan resumes
         * and returns 10. Each candidate rescans the prefix from the start.
         */
        public static int indexOfOutsideBrackets(String s, String sep) {
            int start = 0;
            while (true) {
                int idx = StringUtils.indexOfString(s, sep, start, false, 4);
                if (idx < 0) {
                    return -1;
                }
                int depth = 0;
                for (int i = 0; i < idx; i++) {
                    char ch = s.charAt(i);
                    if (ch == '(' || ch == '[') {
                        depth++;
                    } else if ((ch == ')' || ch == ']') && depth > 0) {
                        depth--;
                    }
                }
                if (depth == 0) {
                    return idx;
                }
                start = idx + 1;
            }
        }

        /**
         * Removes the straight double quote and the five other quote characters listed by code,
         * wherever they occur, then trims and collapses blanks.
         */
        public static String stripQuotes(String raw) {
            StringBuilder sb = new StringBuilder(raw.length());
            int size = raw.length();
            for (int i = 0; i < size; i++) {
                char c = raw.charAt(i);
                if (!(c == '\"' || c == 171 || c == 187 || c == 8220 || c == 8221 || c == 8222)) {
                    sb.append(c);
                }
            }
            return collapseSpaces(StringUtils.trim(sb.toString()).toString());
        }

        /**
         * Merges each run of the three blank characters tested into one space. Leading blanks are
         * dropped because the flag is set only once output exists, and trailing blanks are dropped
         * because a space is written only before a following character. For example, "  a \t b "
         * becomes "a b".
         */
        public static String collapseSpaces(String s) {
            StringBuilder sb = new StringBuilder(s.length());
            boolean space = false;
            int size = s.length();
            for (int i = 0; i < size; i++) {
                char c = s.charAt(i);
                if (c == '\t' || c == ' ' || c == 160) {
                    space = sb.length() > 0 ? true : space;
                } else {
                    if (space) {
                        sb.append(' ');
                    }
                    space = false;
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        /**
         * Strips the listed punctuation and adds the part only if something remains, so parts
         * never holds an empty string.
         */
        public static void addPart(String s, ArrayList parts) {
            String stripped = StringUtils.stripSeparators(s, ' ', '.', ':', '|', ',');
            if (stripped.length() > 0) {
                parts.add(stripped);
            }
        }
    }
}
