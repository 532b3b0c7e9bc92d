/*
 * Turns a program's free-text summary into structured metadata on a ProgramEntry. parse splits the
 * summary into sentences, then tries each one as a labelled line, a bare year, a short comma list
 * holding a year, or a closing year-and-categories list; sentences matching none are rejoined as
 * the new summary. Results collect in instance fields that parse resets on each call and then
 * merges with the entry's existing lists, so an instance can be reused across entries but not
 * shared by concurrent calls. Outside an East Slavic locale, text not judged to be Russian is only
 * trimmed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ListParser {

    /**
     * Splits on commas, trims each part, strips trailing ellipsis characters and the trailing
     * phrase shown, and adds what is left if non-empty; for "A, B и другие" the set receives A and
     * B. A set that keeps insertion order, such as the LinkedHashSet fields, keeps the listed
     * order and drops repeats.
     */
    public static void addNames(String names, Set set) {
        for (String name : StringUtils.split(names, new char[]{','}, 0, 6)) {
            String trimmed = StringUtils.trim(name).toString();
            String withoutEllipsis = StringUtils.trim(StringUtils.trimEnd(trimmed, '\u2026')).toString();
            String cleaned = StringUtils.trim(StringUtils.removeSuffix(StringUtils.removeSuffix(withoutEllipsis, ""), " и другие")).toString();
            if (cleaned.length() > 0) {
                set.add(cleaned);
            }
        }
    }

    public static final class YearUtils {
        /**
         * Accepts 1890 through next year by the current calendar; if the current year is Y, then Y
         * + 1 passes and Y + 2 fails.
         */
        public static final boolean isValidYear(int year) {
            Set<String> words = ListParser.studioWords;
            int currentYear = Calendar.getInstance().get(1);
            return 1890 <= year && year <= currentYear + 1;
        }

        // Adds text[start, end) without surrounding whitespace, if anything is left.
        public static void addTrimmedSegment(int start, int end, String text, ArrayList segments) {
            while (start < end && kotlin.text.CharsKt.isWhitespace(text.charAt(start))) {
                start++;
            }
            // Walks end back over trailing whitespace; for text " ab " and range 0 to 4 the
            // segment added is "ab", and an all-whitespace range adds nothing.
            while (end > start) {
                int last = end - 1;
                if (!kotlin.text.CharsKt.isWhitespace(text.charAt(last))) {
                    break;
                } else {
                    end--;
                }
            }
            if (start < end) {
                String substring = text.substring(start, end);
                segments.add(substring);
            }
        }
    }

    /**
     * Compared against lowercased words of a cast-with-year line; one match makes the whole line
     * count as a studio name, so no names are added.
     */
    public static final Set<String> studioWords = kotlin.collections.SetsKt.setOf(new String[]{"cinema", "film", "group", "pictures", "productions", "series", "studio"});

    public static final Set<String> actorLabels = kotlin.collections.SetsKt.setOf(new String[]{"", "", "", "", ""});

    public static final Set<String> directorLabels = kotlin.collections.SetsKt.setOf(new String[]{"", "", "", "", "", "", ""});

    public static final Set<String> categoryLabels = kotlin.collections.SetsKt.setOf(new String[]{"", ""});

    public static final Set<String> castMemberLabels = kotlin.collections.SetsKt.setOf(new String[]{"", ""});

    public static final Set<String> releaseYearLabels = kotlin.collections.SetsKt.setOf(new String[]{"", "\u0433\u043e\u0434 \u0432\u044b\u043f\u0443\u0441\u043a\u0430", "\u0433\u043e\u0434 \u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0441\u0442\u0432\u0430"});

    public static final Set<String> castMemberYearLabels = kotlin.collections.SetsKt.setOf(new String[]{"", ""});

    public static final Set<String> ratingLabels = kotlin.collections.SetsKt.setOf(new String[]{"\u0440\u0435\u0439\u0442\u0438\u043d\u0433 \u043a\u0438\u043d\u043e\u043f\u043e\u0438\u0441\u043a\u0430", ""});

    public static final Set<String> ignoredLabels = kotlin.collections.SetsKt.setOf(new String[]{"", ""});

    /**
     * Read once per instance; when true every non-empty summary is parsed without the Russian-text
     * check.
     */
    public final boolean cyrillicLocale = LocaleUtil.isEastSlavic();

    /**
     * Scratch sets cleared at each parse; LinkedHashSet keeps first-seen order and drops exact
     * repeats before merging into the entry.
     */
    public final LinkedHashSet<String> actors = new LinkedHashSet<>();

    public final LinkedHashSet<String> directors = new LinkedHashSet<>();

    public final LinkedHashSet<String> categories = new LinkedHashSet<>();

    public final LinkedHashSet<String> castMembers = new LinkedHashSet<>();

    /**
     * Collects the sentences that matched no rule; becomes the entry's summary.
     */
    public final StringBuilder description = new StringBuilder(500);

    public final ArrayList<String> lines = new ArrayList<>();

    /**
     * Zero means no year found; later matches overwrite earlier ones.
     */
    public int year;

    /**
     * Zero means no rating; only values of at least 1.0 reach the entry.
     */
    public double rating;

    public ListParser() {
        this(0);
    }

    // The argument is ignored.
    public ListParser(int mode) {
    }

    public final void parse(ProgramEntry programEntry) {
        String summary = programEntry.getSummary();
        // A null or empty summary leaves the entry untouched.
        if (summary != null && summary.length() != 0) {
            if (!this.cyrillicLocale) {
                // Only Russian text is parsed; other Cyrillic alphabets and non-Cyrillic text are kept as they are.
                int length = summary.length();
                boolean hasCyrillic = false;
                boolean hasRussianOnlyLetter = false;
                int hardSignCount = 0;
                boolean otherAlphabet = false;
                // Stops at the first letter from another alphabet, since that alone decides the
                // result.
                for (int index = 0; index < length && !otherAlphabet; index++) {
                    char ch = summary.charAt(index);
                    // Characters outside the Cyrillic block U+0400 to U+04FF, such as Latin
                    // letters, digits and punctuation, take no part in the decision.
                    if (Objects2.compare(ch, 1024) < 0 || Objects2.compare(ch, 1279) > 0) {
                        continue;
                    }
                    switch (ch) {
                        // These two letters are counted; two or more of them with none of the four
                        // letters in the next case marks the text as not Russian.
                        case '\u042a':
                        case '\u044a':
                            hardSignCount++;
                            hasCyrillic = true;
                            break;
                        case '\u042b':
                        case '\u044b':
                        case '\u042d':
                        case '\u044d':
                            hasCyrillic = true;
                            hasRussianOnlyLetter = true;
                            break;
                        // Letters from Cyrillic alphabets other than Russian end the scan and keep
                        // the summary as it is.
                        case '\u0402':
                        case '\u0403':
                        case '\u0404':
                        case '\u0405':
                        case '\u0406':
                        case '\u0407':
                        case '\u0408':
                        case '\u0409':
                        case '\u040a':
                        case '\u040b':
                        case '\u040c':
                        case '\u040f':
                        case '\u0452':
                        case '\u0453':
                        case '\u0454':
                        case '\u0455':
                        case '\u0456':
                        case '\u0457':
                        case '\u0458':
                        case '\u0459':
                        case '\u045a':
                        case '\u045b':
                        case '\u045c':
                        case '\u045f':
                        case '\u0490':
                        case '\u0491':
                        case '\u0492':
                        case '\u0493':
                        case '\u049a':
                        case '\u049b':
                        case '\u04a2':
                        case '\u04a3':
                        case '\u04ae':
                        case '\u04af':
                        case '\u04b0':
                        case '\u04b1':
                        case '\u04ba':
                        case '\u04bb':
                        case '\u04d8':
                        case '\u04d9':
                        case '\u04e8':
                        case '\u04e9':
                            otherAlphabet = true;
                            break;
                        default:
                            hasCyrillic = true;
                            break;
                    }
                }
                // For example, a summary with no Cyrillic letters, or with two letters counted in
                // hardSignCount and none of the four Russian-only ones, is only trimmed.
                if (otherAlphabet || !hasCyrillic || (!hasRussianOnlyLetter && hardSignCount >= 2)) {
                    programEntry.summary = StringUtils.trim(summary).toString();
                    return;
                }
            }
            // Clears all scratch state left by the previous call before anything is collected.
            this.actors.clear();
            this.directors.clear();
            this.categories.clear();
            this.castMembers.clear();
            this.description.setLength(0);
            this.year = 0;
            this.rating = 0.0;
            if (StringUtils.contains(summary, "", false)) {
                summary = kotlin.text.StringsKt.replace(summary, "", "\n", false);
            }
            this.lines.clear();
            // Split every line into sentences, ignoring terminators inside quotes.
            int lineEnd;
            // The loop bound uses <= so the text after the last newline is processed; for "a\nb"
            // the lines span 0 to 1 and 2 to 3, then lineStart 4 ends the loop.
            for (int lineStart = 0; lineStart <= summary.length(); lineStart = lineEnd + 1) {
                lineEnd = StringUtils.indexOf(summary, '\n', lineStart, 4);
                if (lineEnd == -1) {
                    lineEnd = summary.length();
                }
                int sentenceStart = lineStart;
                // Straight quotes toggle, while guillemets open and close without nesting: any
                // closing one ends the quoted state.
                boolean inGuillemets = false;
                boolean inQuotes = false;
                for (int index = lineStart; index < lineEnd; index++) {
                    char ch = summary.charAt(index);
                    if (ch == '\"') {
                        inQuotes = !inQuotes;
                    }
                    if (ch == '\u00ab') {
                        inGuillemets = true;
                    }
                    if (ch == '\u00bb') {
                        inGuillemets = false;
                    }
                    // A terminator ends a sentence only when what follows it is whitespace or the
                    // line end, so "3.5" stays in one sentence.
                    if (!inQuotes && !inGuillemets && (ch == '.' || ch == '!' || ch == '?' || ch == '\u2026')) {
                        int nextIndex;
                        while (true) {
                            nextIndex = index + 1;
                            if (nextIndex >= lineEnd || !StringUtils.containsChar("", summary.charAt(nextIndex))) {
                                break;
                            }
                            index = nextIndex;
                        }
                        if (nextIndex >= lineEnd || kotlin.text.CharsKt.isWhitespace(summary.charAt(nextIndex))) {
                            YearUtils.addTrimmedSegment(sentenceStart, nextIndex, summary, this.lines);
                            // The next sentence starts at the whitespace, which addTrimmedSegment
                            // strips.
                            sentenceStart = nextIndex;
                        }
                    }
                }
                // Adds the text after the last split, or the whole line when no terminator split
                // it.
                YearUtils.addTrimmedSegment(sentenceStart, lineEnd, summary, this.lines);
            }
            Iterator<String> iterator = this.lines.iterator();
            int lineNumber = 0;
            while (iterator.hasNext()) {
                // lineNumber is the 1-based position in lines and also counts sentences that trim
                // to empty, so the rules tied to the first sentences or the last one use the full
                // list.
                lineNumber++;
                String sentence = iterator.next();
                // Trailing periods and ellipses are dropped only for matching; the untrimmed
                // sentence is what goes into the description.
                String line = StringUtils.trim(StringUtils.trimEnd(sentence, '.', '\u2026')).toString();
                if (line.length() != 0) {
                    int colonIndex = StringUtils.indexOf(line, ':', 0, 6);
                    // A colon at position 0 gives no label, so such a line skips the label rules.
                    if (colonIndex > 0) {
                        String labelText = InsetsListener.substringTrim(0, colonIndex, line);
                        String value = StringUtils.trim(line.substring(colonIndex + 1)).toString();
                        // Lowercasing with Locale.ROOT and folding one letter into another lets
                        // either spelling of a label match.
                        String label = labelText.toLowerCase(Locale.ROOT).replace('\u0451', '\u0435');
                        // The first set containing the label wins, and names go in through
                        // addNames, so a line like "Label: A, B" adds A and B.
                        if (actorLabels.contains(label)) {
                            addNames(value, this.actors);
                            continue;
                        }
                        if (directorLabels.contains(label)) {
                            addNames(value, this.directors);
                            continue;
                        }
                        if (categoryLabels.contains(label)) {
                            addNames(value, this.categories);
                            continue;
                        }
                        if (castMemberLabels.contains(label)) {
                            addNames(value, this.castMembers);
                            continue;
                        }
                        // Ignored labels drop the sentence entirely; it never reaches the
                        // description.
                        if (ignoredLabels.contains(label)) {
                            continue;
                        }
                        if (releaseYearLabels.contains(label)) {
                            // Only the first four characters are read, so a value such as "2015
                            // (remake)" gives 2015; a non-number or an out-of-range year falls
                            // through to the later rules.
                            Integer parsedYear = NumberParser.toIntOrNull(10, StringTake.take(4, value));
                            if (parsedYear != null) {
                                int intValue = parsedYear.intValue();
                                if (YearUtils.isValidYear(intValue)) {
                                    this.year = intValue;
                                    continue;
                                }
                            }
                        } else if (castMemberYearLabels.contains(label)) {
                            // For a value like "Name (2010)", the year comes from the four
                            // characters after the parenthesis and the names from the text before
                            // it.
                            int parenIndex = StringUtils.indexOf(value, '(', 0, 6);
                            if (parenIndex != -1) {
                                Integer parsedYear = NumberParser.toIntOrNull(10, StringTake.take(4, value.substring(parenIndex + 1)));
                                // An unparsable year becomes 0, which isValidYear rejects, leaving
                                // year unchanged.
                                Integer validYear = Integer.valueOf(parsedYear != null ? parsedYear.intValue() : 0);
                                if (!YearUtils.isValidYear(validYear.intValue())) {
                                    validYear = null;
                                }
                                if (validYear != null) {
                                    this.year = validYear.intValue();
                                }
                            }
                            ArrayList<String> words = new ArrayList<>();
                            if (parenIndex != -1) {
                                value = value.substring(0, parenIndex);
                            }
                            GeneralUtils.splitWords(value, words);
                            boolean hasStudioWord = false;
                            int size = words.size();
                            for (int index = 0; index < size; index++) {
                                if (studioWords.contains(words.get(index).toLowerCase(Locale.ROOT))) {
                                    hasStudioWord = true;
                                    break;
                                }
                            }
                            // The words are added one by one, not as a single name, and none are
                            // added if any of them is a studio word.
                            if (!hasStudioWord) {
                                this.castMembers.addAll(words);
                            }
                            // This label always consumes the line, whether or not a year or names
                            // were found.
                            continue;
                        } else if (ratingLabels.contains(label)) {
                            // Accepts a comma as decimal point and cuts at the first character
                            // that is neither digit nor dot; "7,8 (1234)" becomes "7.8 (1234)" and
                            // then "7.8".
                            String number = value.replace(',', '.');
                            int numberLength = number.length();
                            for (int index = 0; index < numberLength; index++) {
                                char ch = number.charAt(index);
                                if (!Character.isDigit(ch) && ch != '.') {
                                    number = number.substring(0, index);
                                    break;
                                }
                            }
                            Double parsedRating = NumberParser.toDoubleOrNull(number);
                            // An unparsable rating lets the line fall through to the year rules
                            // and then to the description.
                            if (parsedRating != null) {
                                this.rating = parsedRating.doubleValue();
                                continue;
                            }
                        }
                    }
                    // A line like "2010 г." holds the year alone.
                    if (line.length() >= 5) {
                        boolean startsWithDigits = true;
                        // Each of the first four characters must lie in '0' to '9', as ':'
                        // directly follows '9'.
                        for (int index = 0; index <= 3; index++) {
                            char ch = line.charAt(index);
                            if ('0' > ch || ch >= ':') {
                                startsWithDigits = false;
                                break;
                            }
                        }
                        if (startsWithDigits) {
                            int position = 4;
                            while (position < line.length() && line.charAt(position) == ' ') {
                                position++;
                            }
                            // Since trailing dots were trimmed, "2010 г." arrives as "2010 г":
                            // spaces are skipped, and the letter must end the line or be followed
                            // only by a dot.
                            if (position < line.length() && line.charAt(position) == '\u0433' && (position + 1 == line.length() || (position + 2 == line.length() && line.charAt(position + 1) == '.'))) {
                                int parsedYear = Integer.parseInt(line.substring(0, 4));
                                if (YearUtils.isValidYear(parsedYear)) {
                                    this.year = parsedYear;
                                    continue;
                                }
                            }
                        }
                    }
                    // Only among the first four sentences: a comma-separated line or a single
                    // token may carry a year in one of its parts.
                    if (lineNumber < 5) {
                        int commaIndex = StringUtils.indexOf(line, ',', 0, 6);
                        boolean yearFound = false;
                        if (commaIndex > 0 || !StringUtils.containsChar(line, ' ')) {
                            List<String> parts = commaIndex > 0 ? StringUtils.split(line, new char[]{','}, 0, 6) : Collections.singletonList(line);
                            // For comma lines the average part length must be at most 10, so
                            // "Drama, 2012" (11 characters, 2 parts, average 5) qualifies while
                            // long prose does not.
                            if (commaIndex <= 0 || line.length() / parts.size() <= 10) {
                                partLoop:
                                for (String part : parts) {
                                    String trimmedPart = StringUtils.trim(part).toString();
                                    int partLength = trimmedPart.length();
                                    // A part of length 4 or 5 whose first four characters are
                                    // digits gives a year; the last valid one wins and the whole
                                    // line is consumed.
                                    if (4 <= partLength && partLength < 6) {
                                        String prefix = StringTake.take(4, trimmedPart);
                                        for (int index = 0; index < prefix.length(); index++) {
                                            char ch = prefix.charAt(index);
                                            if ('0' > ch || ch >= ':') {
                                                continue partLoop;
                                            }
                                        }
                                        int parsedYear = Integer.parseInt(StringTake.take(4, trimmedPart));
                                        if (YearUtils.isValidYear(parsedYear)) {
                                            this.year = parsedYear;
                                            yearFound = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (yearFound) {
                            continue;
                        }
                    }
                    // The last line may list a year followed by categories.
                    if (lineNumber == this.lines.size() && this.categories.isEmpty()) {
                        int length = line.length();
                        int commaCount = 0;
                        for (int index = 0; index < length; index++) {
                            if (line.charAt(index) == ',') {
                                commaCount++;
                            }
                        }
                        boolean yearFound = false;
                        // Requires at least one comma, no colon and fewer than 17 characters per
                        // comma; "2010, drama, comedy" has 19 characters and 2 commas, an average
                        // of 9.
                        if (commaCount != 0 && StringUtils.indexOf(line, ':', 0, 6) == -1 && line.length() / commaCount < 17) {
                            ArrayList<String> words = new ArrayList<>();
                            ArrayList<String> foundCategories = new ArrayList<>();
                            int start = 0;
                            while (start <= line.length()) {
                                int end = StringUtils.indexOf(line, ',', start, 4);
                                if (end < 0) {
                                    end = line.length();
                                }
                                String part = InsetsListener.substringTrim(start, end, line);
                                start = end + 1;
                                // Once the year is found, each later part of 3 or more characters
                                // becomes one category as it stands.
                                if (yearFound) {
                                    if (part.length() >= 3) {
                                        foundCategories.add(part);
                                    }
                                    continue;
                                }
                                words.clear();
                                GeneralUtils.splitWords(part, words);
                                StringBuilder builder = null;
                                wordLoop:
                                for (String word : words) {
                                    // Words before the year in its part are discarded; words after
                                    // it with 3 or more characters are joined with spaces into one
                                    // category.
                                    if (!yearFound) {
                                        if (word.length() == 4) {
                                            for (int index = 0; index < word.length(); index++) {
                                                char ch = word.charAt(index);
                                                if ('0' > ch || ch >= ':') {
                                                    continue wordLoop;
                                                }
                                            }
                                            if (YearUtils.isValidYear(Integer.parseInt(word))) {
                                                this.year = Integer.parseInt(word);
                                                yearFound = true;
                                            }
                                        }
                                    } else if (word.length() >= 3) {
                                        if (builder == null) {
                                            builder = new StringBuilder();
                                        } else {
                                            builder.append(' ');
                                        }
                                        builder.append(word);
                                    }
                                }
                                if (builder != null) {
                                    foundCategories.add(builder.toString());
                                }
                            }
                            // Categories are kept only when a year was found; otherwise the line
                            // falls to the description. For "2010, drama, comedy" the categories
                            // are drama and comedy.
                            if (yearFound) {
                                this.categories.addAll(foundCategories);
                            }
                        }
                        if (yearFound) {
                            continue;
                        }
                    }
                    // An unmatched sentence is appended in its original form, separated by one
                    // space and possibly closed with a period.
                    if (this.description.length() > 0) {
                        this.description.append(' ');
                    }
                    this.description.append(sentence);
                    if (!StringUtils.containsChar("", StringTake.last(sentence))) {
                        this.description.append('.');
                    }
                }
            }
            int parsedYear = this.year;
            // Entry fields are overwritten only by values actually found, except the summary
            // below.
            if (parsedYear != 0) {
                programEntry.year = parsedYear;
            }
            // Parsed names come first, then the entry's existing ones; the set drops exact repeats
            // before the list replaces the entry's.
            if (!this.directors.isEmpty()) {
                List<String> directors = programEntry.getDirectors();
                if (directors != null) {
                    this.directors.addAll(directors);
                }
                programEntry.directors = new ArrayList<>(this.directors);
            }
            if (!this.actors.isEmpty()) {
                List<String> actors = programEntry.getActors();
                if (actors != null) {
                    this.actors.addAll(actors);
                }
                programEntry.actors = new ArrayList<>(this.actors);
            }
            if (!this.categories.isEmpty()) {
                List<String> categories = programEntry.getCategories();
                // Categories are merged by exact, case-sensitive comparison: parsed ones first,
                // then those of the entry's own that are not already present.
                ArrayList<String> merged = new ArrayList<>(this.categories.size() + (categories != null ? categories.size() : 0));
                parsedLoop:
                for (String category : this.categories) {
                    for (String existing : merged) {
                        if (kotlin.text.StringsKt.equals(existing, category, false)) {
                            continue parsedLoop;
                        }
                    }
                    merged.add(category);
                }
                if (categories != null) {
                    entryLoop:
                    for (String category : categories) {
                        for (String existing : merged) {
                            if (kotlin.text.StringsKt.equals(existing, category, false)) {
                                continue entryLoop;
                            }
                        }
                        merged.add(category);
                    }
                }
                programEntry.categories = merged;
            }
            if (!this.castMembers.isEmpty()) {
                List<String> castMembers = programEntry.getCastMembers();
                if (castMembers != null) {
                    this.castMembers.addAll(castMembers);
                }
                programEntry.castMembers = new ArrayList<>(this.castMembers);
            }
            // The summary is always replaced, and becomes empty when every sentence matched a
            // rule.
            programEntry.summary = this.description.toString();
            double parsedRating = this.rating;
            // A rating below 1.0, including the 0 that means none found, leaves the entry's rating
            // as it was.
            if (parsedRating >= 1.0d) {
                programEntry.rating = parsedRating;
            }
        }
    }
}
