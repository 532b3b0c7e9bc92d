/*
 * Guesses a sport from free text by splitting it into normalized words and scoring each word
 * against lookup tables filled in the static initializer. detect walks the text and lowercases
 * each character with normalizeChar. Each word is tried as the second half of a two-word phrase,
 * then as an exact abbreviation, then through findPrefixMatch against a lazily built index of
 * four-character prefixes. Every hit carries a weight and the heaviest one wins, so the add
 * helpers set the ranking: football entries weigh 0, other words and abbreviations weigh 1, and
 * other phrases weigh 2.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class SportDetector {
    /**
     * Exact whole-word lookups keyed by lowercase form; when a key is put twice, the Match from
     * the later call replaces the earlier one.
     */
    public static final HashMap<String, Match> abbreviations;
    /**
     * Filled by addSportWords with entries 4 to 12 characters long; detect does not read this map
     * directly.
     */
    public static final HashMap<String, Match> sportWords;
    /**
     * Built on first getValue from ConfigSupplier(21); findPrefixMatch treats its value as a map
     * from four-character prefixes to lists of word/Match pairs.
     */
    public static final SynchronizedLazy prefixIndex;
    /**
     * Two-word keys joined by a single space, matched in detect against each pair of consecutive
     * words.
     */
    public static final HashMap<String, Match> phrases;

    /**
     * Pairs a sport with a weight; detect replaces its current best match only when a new match
     * has a strictly greater weight.
     */
    public static final class Match {
        public final SportKind sport;
        public final int weight;

        public Match(SportKind sport, int weight) {
            this.sport = sport;
            this.weight = weight;
        }
    }

    // Orders pairs so that longer words come first.
    public static final class LengthComparator<T> implements Comparator {
        /**
         * Compares the second pair's word length to the first's, so lengths 8 and 5 give a
         * positive result and the 8-character pair sorts ahead; equal lengths give 0.
         */
        @Override
        public final int compare(Object first, Object second) {
            // Both arguments must be KotlinPair values whose first field is a String, otherwise the
            // casts throw.
            return kotlin.comparisons.ComparisonsKt.compareValues(((String) ((KotlinPair) second).first).length(), ((String) ((KotlinPair) first).first).length());
        }
    }

    static {
        // The maps must exist before the add helpers below run, because each helper writes
        // straight into them.
        abbreviations = new HashMap<>();
        sportWords = new HashMap<>();
        prefixIndex = new SynchronizedLazy<>(new ConfigSupplier(21));
        phrases = new HashMap<>();
        String[] footballWords = {"\u0444\u0443\u0442\u0431\u043e\u043b", "\u0444\u0443\u0442\u0437\u0430\u043b", "football", "soccer", "fu\u00dfball", "fussball", "futbol", "futebol", "f\u00fatbol", "futbal", "fotbal", "fotboll", "fodbold", "fotball", "voetbal", "jalgpall", "pi\u0142ka", "calcio", "bundesliga", "eredivisie", "laliga", "\u0447\u0435\u043c\u043f\u0438\u043e\u043d\u0448\u0438\u043f", "\u0447\u0435\u043c\u043f\u0456\u043e\u043d\u0448\u0438\u043f"};
        SportKind footballKind = SportKind.FOOTBALL;
        // Each sport word must be 4 to 12 characters long with no space; otherwise addSportWords
        // reports the first offender and skips the rest of the array.
        addSportWords(footballKind, footballWords);
        addAbbreviations(footballKind, "\u0440\u043f\u043b", "\u0430\u043f\u043b", "\u0443\u043f\u043b", "\u0444\u043d\u043b", "efl", "uefa", "\u0443\u0435\u0444\u0430", "fifa", "\u0444\u0438\u0444\u0430", "mls", "epl", "wsl", "ligue", "nwsl", "usl", "spfl", "loi");
        addPhrases(footballKind, "serie a", "\u0441\u0435\u0440\u0438\u044f \u0430", "la liga", "\u043b\u0430 \u043b\u0438\u0433\u0430", "\u043b\u0438\u0433\u0430 \u0447\u0435\u043c\u043f\u0438\u043e\u043d\u043e\u0432", "\u043b\u0456\u0433\u0430 \u0447\u0435\u043c\u043f\u0456\u043e\u043d\u0456\u0432", "champions league", "europa league", "\u043b\u0438\u0433\u0430 \u0435\u0432\u0440\u043e\u043f\u044b", "fa cup", "\u043a\u0443\u0431\u043e\u043a \u0430\u043d\u0433\u043b\u0438\u0438", "premier league", "\u043f\u0440\u0435\u043c\u044c\u0435\u0440 \u043b\u0438\u0433\u0430", "a league", "league cup", "\u0441\u0435\u0440\u0438\u044f \u0431", "serie b", "ligue 1", "ligue 2");
        String[] hockeyWords = {"\u0445\u043e\u043a\u043a\u0435\u0439", "\u0445\u043e\u043a\u0435\u0439", "hockey", "eishockey", "j\u00e4\u00e4kiekko", "hokej", "hokejs", "j\u00e4\u00e4hoki"};
        SportKind hockeyKind = SportKind.HOCKEY;
        addSportWords(hockeyKind, hockeyWords);
        addAbbreviations(hockeyKind, "\u043a\u0445\u043b", "khl", "nhl", "\u043d\u0445\u043b", "\u0432\u0445\u043b", "\u043c\u0445\u043b", "shl", "liiga");
        String[] basketballWords = {"\u0431\u0430\u0441\u043a\u0435\u0442\u0431\u043e\u043b", "basketball", "basketbol", "basketbols", "krep\u0161inis", "korvpall", "koszyk\u00f3w", "basquete", "baloncesto", "pallacanest", "euroleague", "\u0435\u0432\u0440\u043e\u043b\u0438\u0433\u0430", "eurocup"};
        SportKind basketballKind = SportKind.BASKETBALL;
        addSportWords(basketballKind, basketballWords);
        addAbbreviations(basketballKind, "nba", "\u043d\u0431\u0430", "wnba", "\u0432\u0442\u0431", "acb", "ncaab", "basket");
        String[] tennisWords = {"\u0442\u0435\u043d\u043d\u0438\u0441", "\u0442\u0435\u043d\u0456\u0441", "tennis", "tenis", "teniss", "tenisas"};
        SportKind tennisKind = SportKind.TENNIS;
        addSportWords(tennisKind, tennisWords);
        addAbbreviations(tennisKind, "atp", "wta", "\u0430\u0442\u043f", "\u0432\u0442\u0430");
        String[] volleyballWords = {"\u0432\u043e\u043b\u0435\u0439\u0431\u043e\u043b", "volleyball", "voleibol", "volejbal", "volejbols", "pallavolo", "siatk\u00f3w", "tinklinis", "v\u00f5rkpall"};
        SportKind volleyballKind = SportKind.VOLLEYBALL;
        addSportWords(volleyballKind, volleyballWords);
        addAbbreviations(volleyballKind, "volley");
        String[] handballWords = {"\u0433\u0430\u043d\u0434\u0431\u043e\u043b", "handball", "handbal", "h\u00e5ndbold", "rankinis", "k\u00e4sipall", "pallamano", "balonmano", "handbol"};
        addSportWords(SportKind.HANDBALL, handballWords);
        String[] combatWords = {"\u0431\u043e\u043a\u0441", "boxing", "\u0435\u0434\u0438\u043d\u043e\u0431\u043e\u0440\u0441\u0442\u0432", "\u043a\u0438\u043a\u0431\u043e\u043a\u0441\u0438\u043d\u0433", "kickbox", "\u0431\u043e\u0440\u044c\u0431\u0430", "wrestling", "\u0440\u0435\u0441\u043b\u0438\u043d\u0433", "\u0440\u0435\u0441\u0442\u043b\u0438\u043d\u0433", "\u0431\u043e\u0439\u0446\u043e\u0432\u0441\u043a", "\u043a\u0443\u043b\u0430\u0447\u043d", "boxeo", "boxen", "pugilato", "muay"};
        SportKind combatKind = SportKind.COMBAT;
        addSportWords(combatKind, combatWords);
        addAbbreviations(combatKind, "ufc", "mma", "\u043c\u043c\u0430", "wwe", "aew", "pfl", "bellator", "fight", "fights", "\u0431\u043e\u0438", "\u0431\u043e\u0439", "ksw");
        addPhrases(combatKind, "fight night", "fight nights", "top dog", "hardcore fighting");
        String[] motorWords = {"\u0444\u043e\u0440\u043c\u0443\u043b\u0430", "formula", "motogp", "nascar", "supercars", "\u0440\u0430\u043b\u043b\u0438", "rally", "indycar", "\u043c\u043e\u0442\u043e\u0441\u043f\u043e\u0440\u0442", "\u0430\u0432\u0442\u043e\u0441\u043f\u043e\u0440\u0442", "motorsport", "superbike", "\u0430\u0432\u0442\u043e\u0433\u043e\u043d\u043a", "\u043c\u043e\u0442\u043e\u0433\u043e\u043d\u043a", "dakar", "\u0434\u0430\u043a\u0430\u0440"};
        SportKind motorKind = SportKind.MOTOR;
        addSportWords(motorKind, motorWords);
        addAbbreviations(motorKind, "f1", "\u04441", "dtm", "wrc", "wec", "f2", "f3", "motogp", "moto2", "moto3");
        String[] grandPrixWords = {"\u0433\u0440\u0430\u043d \u043f\u0440\u0438", "grand prix"};
        // Put directly with weight 0 instead of through addPhrases, which would give a motor
        // phrase weight 2, so any weight-1 word elsewhere in the query outranks "grand prix".
        for (int i = 0; i < 2; i++) {
            phrases.put(grandPrixWords[i], new Match(motorKind, 0));
        }
        String[] americanFootballWords = {"nfl", "ncaaf", "\u043d\u0444\u043b", "cfl"};
        SportKind americanFootballKind = SportKind.AMERICAN_FOOTBALL;
        addAbbreviations(americanFootballKind, americanFootballWords);
        addPhrases(americanFootballKind, "college football", "\u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u0441\u043a\u0438\u0439 \u0444\u0443\u0442\u0431\u043e\u043b", "american football", "super bowl");
        String[] baseballWords = {"baseball", "\u0431\u0435\u0439\u0441\u0431\u043e\u043b", "b\u00e9isbol", "beisebol"};
        SportKind baseballKind = SportKind.BASEBALL;
        addSportWords(baseballKind, baseballWords);
        addAbbreviations(baseballKind, "mlb");
        String[] rugbyWords = {"rugby", "\u0440\u0435\u0433\u0431\u0438", "rugbi"};
        SportKind rugbyKind = SportKind.RUGBY;
        addSportWords(rugbyKind, rugbyWords);
        addAbbreviations(rugbyKind, "nrl", "afl", "aflw", "urc");
        addPhrases(rugbyKind, "australian rules", "six nations");
        String[] cricketWords = {"cricket", "\u043a\u0440\u0438\u043a\u0435\u0442"};
        SportKind cricketKind = SportKind.CRICKET;
        addSportWords(cricketKind, cricketWords);
        addAbbreviations(cricketKind, "t20", "odi", "ipl", "wbbl", "bbl");
        addPhrases(cricketKind, "big bash", "test match");
        String[] golfWords = {"golf", "\u0433\u043e\u043b\u044c\u0444"};
        SportKind golfKind = SportKind.GOLF;
        addSportWords(golfKind, golfWords);
        addAbbreviations(golfKind, "lpga", "pga", "dpwt");
        addPhrases(golfKind, "ryder cup", "liv golf");
        String[] winterWords = {"\u0431\u0438\u0430\u0442\u043b\u043e\u043d", "biathlon", "\u043b\u044b\u0436\u043d", "\u043b\u044b\u0436\u0438", "skiing", "\u0444\u0438\u0433\u0443\u0440\u043d", "figure", "curling", "\u043a\u0451\u0440\u043b\u0438\u043d\u0433", "\u043a\u0435\u0440\u043b\u0438\u043d\u0433", "\u043a\u043e\u043d\u044c\u043a\u043e\u0431\u0435\u0436", "skating", "\u0431\u043e\u0431\u0441\u043b\u0435\u0439", "bobsleigh", "\u0441\u0430\u043d\u043d\u044b\u0439", "snowboard", "\u0441\u043d\u043e\u0443\u0431\u043e\u0440\u0434", "\u0444\u0440\u0438\u0441\u0442\u0430\u0439\u043b", "slalom", "\u0441\u043b\u0430\u043b\u043e\u043c", "\u0142y\u017cwiar", "biatlon"};
        SportKind winterKind = SportKind.WINTER;
        addSportWords(winterKind, winterWords);
        addAbbreviations(winterKind, "ski");
        // These keys are new, so they add entries rather than replace any. As abbreviations they
        // match only the exact word, e.g. "flohockey" but not "flohockeytv".
        addAbbreviations(volleyballKind, "flovolleyball");
        addAbbreviations(hockeyKind, "flohockey");
        addAbbreviations(footballKind, "flofc", "flosoccer");
        addAbbreviations(americanFootballKind, "flofootball");
        addAbbreviations(combatKind, "flowrestling", "flograppling", "flocombat");
        addAbbreviations(motorKind, "floracing", "flodirt");
        addAbbreviations(baseballKind, "flobaseball");
        addAbbreviations(basketballKind, "flohoops");
        addAbbreviations(rugbyKind, "florugby");
    }

    // Splits the query into words and keeps the match with the highest weight,
    // checking two-word phrases, exact abbreviations and word prefixes.
    public static SportKind detect(String query) {
        // Null or empty input returns null, the same result as text with no recognised word.
        if (query == null || query.length() == 0) {
            return null;
        }
        StringBuilder word = new StringBuilder(24);
        int length = query.length();
        Match best = null;
        String previous = null;
        // Runs one step past the end with a synthetic space so the last word is flushed; e.g. for
        // "NBA" the word is scored when index reaches 3.
        for (int index = 0; index <= length; index++) {
            char current = index < length ? query.charAt(index) : ' ';
            // Any character that is not a letter or digit ends a word, so "f1-2024" splits into
            // "f1" and "2024".
            if (Character.isLetterOrDigit(current)) {
                word.append(normalizeChar(current));
                continue;
            }
            // Consecutive separators reach here with an empty buffer and are skipped without
            // resetting previous.
            if (word.length() <= 0) {
                continue;
            }
            String currentWord = word.toString();
            word.setLength(0);
            Match phraseMatch = null;
            // previous holds the last non-empty word even across punctuation, so "serie, a" still
            // forms the phrase "serie a".
            if (previous != null) {
                String phrase = previous + " " + currentWord;
                phraseMatch = phrases.get(phrase);
            }
            // With the strict comparison, the first match of a given weight is kept. A football
            // hit (weight 0) is taken only when nothing has matched yet.
            if (phraseMatch != null && (best == null || phraseMatch.weight > best.weight)) {
                best = phraseMatch;
            }
            // An exact abbreviation takes precedence; the prefix search runs only when the word
            // has no abbreviation entry.
            Match wordMatch = abbreviations.get(currentWord);
            if (wordMatch == null) {
                wordMatch = findPrefixMatch(currentWord);
            }
            if (wordMatch != null && (best == null || wordMatch.weight > best.weight)) {
                best = wordMatch;
            }
            // Set after scoring so that the next word can pair with this one as a phrase.
            previous = currentWord;
        }
        // Example "NHL fight night": "nhl" gives HOCKEY at weight 1. "fight" is a COMBAT
        // abbreviation, also weight 1, so HOCKEY stays. At "night" the phrase "fight night" gives
        // COMBAT at weight 2, and COMBAT is returned unless a prefix entry for "night" weighs
        // more.
        return best != null ? best.sport : null;
    }

    // Lowercases the character and folds Cyrillic yo to ie.
    public static char normalizeChar(char ch) {
        char result = ch;
        // ASCII path: only 'A' to 'Z' (65 to 90) change, by adding 32, so 'F' (70) becomes 'f'
        // (102); digits and other ASCII characters pass through unchanged.
        if (ch < 128) {
            if (65 <= result && result < 91) {
                result = (char)(result + 32);
            }
            return result;
        }
        // Other non-ASCII characters go through Character.toLowerCase.
        return ch != 0x451 && ch != 0x401 ? Character.toLowerCase(ch) : '\u0435';
    }

    /**
     * Phrases weigh 2 (0 for football), so they outrank single words of weight 1. To be found by
     * detect, a key must be lowercase words joined by one space.
     */
    public static void addPhrases(SportKind sport, String... phrasesList) {
        for (String phrase : phrasesList) {
            Match match = new Match(sport, sport == SportKind.FOOTBALL ? 0 : 2);
            phrases.put(phrase, match);
        }
    }

    /**
     * Accepts only words 4 to 12 characters long with no space. The first word outside that rule
     * goes to Fallback.report and the loop stops, so later words in the same call are not added.
     * Weight is 0 for football and 1 otherwise.
     */
    public static void addSportWords(SportKind sport, String... words) {
        for (String word : words) {
            int length = word.length();
            if (4 > length || length >= 13 || TextUtils2.contains(word, ' ')) {
                Fallback.report(word);
                break;
            }
            Match match = new Match(sport, sport == SportKind.FOOTBALL ? 0 : 1);
            sportWords.put(word, match);
        }
    }

    /**
     * Words under 4 characters return null at once. Otherwise the first four characters select a
     * candidate list, and the first candidate in list order that the word starts with is returned;
     * a prefix with no list also gives null.
     */
    public static Match findPrefixMatch(String word) {
        if (word.length() >= 4) {
            // Reading the lazy value here defers building the index until a word of at least 4
            // characters is first checked.
            HashMap<String, List<KotlinPair>> index = (HashMap<String, List<KotlinPair>>) prefixIndex.getValue();
            String prefix = word.substring(0, 4);
            List<KotlinPair> candidates = index.get(prefix);
            if (candidates != null) {
                for (KotlinPair pair : candidates) {
                    String candidateWord = (String) pair.first;
                    Match match = (Match) pair.second;
                    // List order decides the winner when several candidates share a prefix, so a
                    // shorter candidate listed first hides any longer one that begins with it.
                    if (StringExt.startsWith(word, candidateWord, false)) {
                        return match;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keys are looked up exactly, so they must already be lowercase and contain only letters or
     * digits. A repeated key keeps the last sport added. Weight is 0 for football and 1 otherwise.
     */
    public static void addAbbreviations(SportKind sport, String... abbreviationsList) {
        for (String abbreviation : abbreviationsList) {
            Match match = new Match(sport, sport == SportKind.FOOTBALL ? 0 : 1);
            abbreviations.put(abbreviation, match);
        }
    }
}
