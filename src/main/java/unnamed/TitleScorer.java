/*
 * Splits media file and folder names into structured pieces. parseName makes two passes. The first
 * lifts bracketed text out of the name, keeping only a year found there and a \0 barrier where the
 * bracket closed. The second lets splitTokens cut the rest into tokens, then walks them left to
 * right and classifies each one as a disc part, a season/episode marker, a year, a release tag or
 * a plain word. parseSeasonNumber reuses splitTokens and the season words to read a season number
 * from a directory name. The word sets are lower-case, so each lookup lowercases the token with
 * Locale.ROOT first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TitleScorer {

    /** Parsed pieces of a movie/show filename. */
    public static final class ParseResult {
        /**
         * Words seen before the first marker, joined by single spaces; this may be empty.
         */
        public final String title;
        /**
         * The first year accepted, within 1900-2099, or 0 if none was found.
         */
        public final int year;
        /** Season number; 0 if none. */
        public final int season;
        /**
         * 0 when no episode was found.
         */
        public final int episode;
        /**
         * Null rather than empty when no words fell between the episode marker and the next tag,
         * year or barrier.
         */
        public final String episodeTitle;
        /**
         * Tags and any words after the title and episode title have ended, joined by spaces; an
         * empty string when there are none.
         */
        public final String extras;
        /** True if an episode number was found. */
        public final boolean hasSeasonOrEpisode;
        /** CD/disc number; 0 if none. */
        public final int part;

        public ParseResult(String title, int year, int season, int episode, String episodeTitle,
                           boolean hasSeasonOrEpisode, String extras, int part) {
            this.title = title;
            this.year = year;
            this.season = season;
            this.episode = episode;
            this.episodeTitle = episodeTitle;
            this.hasSeasonOrEpisode = hasSeasonOrEpisode;
            this.extras = extras;
            this.part = part;
        }
    }

    public static final Set<String> videoExtensions = SetFactory.of(
            "mkv", "mp4", "m4v", "avi", "mov", "wmv", "ts", "m2ts", "mts",
            "mpg", "mpeg", "webm", "flv", "3gp", "ogv", "divx", "vob"
    );

    // --- Release tags that mark the end of the title -------------------------
    public static final Set<String> qualityTags = SetFactory.of(
            // video
            "4k", "uhd", "fhd", "hdr", "hdr10", "hdr10+", "sdr", "10bit", "8bit", "imax",
            // codecs / containers
            "x264", "x265", "h264", "h265", "hevc", "avc", "xvid", "divx", "av1", "vp9", "mpeg2",
            // sources
            "bluray", "blu-ray", "bdrip", "brrip", "bdremux", "remux",
            "web-dl", "webdl", "webrip", "web-rip", "webdlrip",
            "hdtv", "hdtvrip", "hdrip", "dvdrip", "dvd5", "dvd9", "dvdscr", "dlrip", "tvrip", "satrip",
            "camrip", "amzn", "dsnp", "hmax", "atvp",
            // audio
            "aac", "ac3", "eac3", "dts", "dts-hd", "truehd", "atmos", "ddp", "ddp5", "dd5", "mp3", "flac", "lpcm",
            // language/dubs
            "rus", "eng", "ukr", "dubbed", "mvo", "avo", "dvo",
            "subs", "proper", "repack", "unrated", "remastered"
    );

    // --- Words preceding season numbers --------------------------------------
    public static final Set<String> seasonWords = SetFactory.of(
            "season", "\u0441\u0435\u0437\u043e\u043d", "staffel", "saison", "temporada", "stagione", "sezon", "seizoen", "series"
    );

    /**
     * Matched only as a whole token followed by a separate number from 1 to 9999, e.g. "Episode
     * 12". A glued form such as "ep5" is not matched by this set.
     */
    public static final Set<String> episodeWords = SetFactory.of(
            "episode", "ep", "\u0441\u0435\u0440\u0438\u044f", "folge", "\u00e9pisode", "episodio"
    );

    // Words that precede a disc/CD/part number
    public static final List<String> discWords = Arrays.asList("cd", "dvd", "disc", "disk", "pt");

    /**
     * Adds a single space only between words, so the built string never starts with a space. The
     * same helper builds the title, the episode title and the extras.
     */
    public static void appendWord(StringBuilder sb, String token) {
        if (sb.length() > 0) sb.append(' ');
        sb.append(token);
    }

    /**
     * Splits a filename into title, year, season/episode numbers, episode title, disc part and remaining extras.
     * Bracketed text is taken out of the title; a year inside brackets is still picked up.
     *
     * @param inBrackets whether a bare number before any title is taken as the episode number
     */
    public static ParseResult parseName(String name, boolean inBrackets) {
        final StringBuilder title = new StringBuilder();
        final StringBuilder episodeTitle = new StringBuilder();
        int season = 0;
        int episode = 0;
        int year = 0;
        boolean hadTitle = false;
        boolean hadEpisode = false;
        boolean hadEpisodeTitle = false;
        // Set when the year came from bracketed text
        boolean hadSeparate = false;
        // 0 means no disc number yet. Once it is set, disc detection is skipped for the rest of
        // the name.
        int partNumber = 0;

        final StringBuilder extras = new StringBuilder();
        // The name with bracket contents removed. Each bracket character becomes a space, so the
        // words on either side stay separate tokens.
        final StringBuilder cleaned = new StringBuilder(name.length());
        // Text inside the current outermost bracket pair. Inner bracket characters are not added,
        // so "(a(b)c)" collects "abc".
        final StringBuilder part = new StringBuilder();
        int bracketDepth = 0;
        for (int i = 0, len = name.length(); i < len; ++i) {
            char c = name.charAt(i);
            switch (c) {
                case '(':
                case '[':
                case '{':
                    // Only an outermost opening bracket resets the collected text, so nested
                    // groups add to their enclosing group.
                    if (bracketDepth == 0) {
                        part.setLength(0);
                    }
                    ++bracketDepth;
                    cleaned.append(' ');
                    break;
                case ')':
                case ']':
                case '}':
                    if (bracketDepth > 0) {
                        // The contents are examined only when the outermost bracket closes. Text
                        // after an unclosed bracket is never appended to cleaned and is dropped.
                        if (--bracketDepth == 0) {
                            String partStr = StringUtils.trim(part.toString()).toString();
                            int y = parseYear(partStr);
                            // Only the first bracketed year is kept. For "Movie (2010) (2012)"
                            // year is 2010.
                            if (y > 0 && year == 0) {
                                year = y;
                                hadSeparate = true;
                            }
                            // No barrier is added when nothing came before the bracket, so a
                            // leading "[xyz] Title" still lets Title become the title.
                            if (!StringUtils.isBlank(cleaned)) {
                                cleaned.append(" \0 ");
                            }
                        }
                    } else {
                        // A closing bracket without a matching opener is treated as a plain
                        // separator.
                        cleaned.append(' ');
                    }
                    break;
                default:
                    if (bracketDepth > 0) {
                        part.append(c);
                    } else {
                        cleaned.append(c);
                    }
            }
        }
        ArrayList<String> tokens = splitTokens(cleaned);

        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get(i);
            String lower = token.toLowerCase(Locale.ROOT);
            int next = i + 1;
            // A barrier from a closed bracket ends the title if it has started, and ends the
            // episode title once an episode is known. Words after it then go to extras.
            if (token.equals("\0")) {
                if (title.length() != 0) {
                    hadTitle = true;
                }
                if (hadEpisode) {
                    hadEpisodeTitle = true;
                }
                i = next;
                continue;
            }
            // Tokens made of dashes only are skipped
            boolean onlyDashes = true;
            for (int j = 0; j < token.length(); ++j) {
                char c = token.charAt(j);
                // En and em dashes count as dashes too, so a lone "–" separator is dropped rather
                // than becoming a word.
                if (c != '-' && c != '\u2013' && c != '\u2014') {
                    onlyDashes = false;
                    break;
                }
            }
            if (onlyDashes) {
                i = next;
                continue;
            }

            boolean handled = false;

            // Disc/part number, either attached ("cd2") or as the next token ("disc 2")
            if (partNumber == 0 && !hadEpisode && (title.length() > 0 || hadTitle)) {
                // Read ahead for the "disc 2" form, in which the number is a separate token.
                String nextToken = ListUtils.getOrNull(next, tokens);
                List<String> disks = TitleScorer.discWords;
                // "part" is accepted only after the title has ended, so "Part" before that is kept
                // as a title word.
                if (hadTitle) disks = ListUtils.plus(disks, "part");
                int partNumInner = 0;
                for (String disk : disks) {
                    // Release tags that share a prefix are excluded; "dvdrip" starts with "dvd"
                    // but is in qualityTags, so it is not read as a disc.
                    if (!kotlin.text.StringsKt.startsWith(lower, disk, false) || qualityTags.contains(lower)) continue;
                    String sub = lower.substring(disk.length());
                    if (sub.length() > 0) {
                        Integer numb = NumberParser.parseIntOrNull(10, sub);
                        // Accepts a glued suffix of 1-20 with at most two characters. "cd2" gives
                        // 2 and "cd01" gives 1, while "cd21" is rejected.
                        if (numb != null && 1 <= numb && numb < 21 && sub.length() <= 2) {
                            partNumInner = numb;
                            break;
                        }
                    } else if (nextToken != null) {
                        Integer numb = NumberParser.parseIntOrNull(10, nextToken);
                        if (numb != null && 1 <= numb && numb < 21 && nextToken.length() <= 2) {
                            // The negative sign records that the number came from the next token,
                            // so that two tokens are consumed below. For "Disc 3", -3 becomes
                            // partNumber 3 and i advances by 2.
                            partNumInner = -numb;
                            break;
                        }
                    }
                }
                if (partNumInner != 0) {
                    if (partNumInner > 0) {
                        partNumber = partNumInner;
                    } else {
                        partNumber = -partNumInner;
                    }
                    if (partNumInner < 0) {
                        i = next + 1;
                    } else {
                        i = next;
                    }
                    handled = true;
                    hadTitle = true;
                }
            }

            // Season and episode patterns are tried only until the first episode is found; after
            // that, tokens go only to the year, tag and word checks.
            if (!handled && !hadEpisode) {

                // Combined season/episode token
                SeasonEpisodeMatch seMatch = SeasonEpisodeMatch.Finder.find(token);
                if (seMatch != null && seMatch.episode > 0) {
                    // A zero season from the match leaves any season already found unchanged.
                    if (seMatch.season > 0) season = seMatch.season;
                    episode = seMatch.episode;
                    hadEpisode = true;
                    handled = true;
                    hadTitle = true;
                    i = next;
                }

                if (!handled) {
                    // A season-only match sets the season but not hadEpisode, so a later token can
                    // still supply the episode.
                    if (seMatch != null && seMatch.season > 0) {
                        season = seMatch.season;
                        handled = true;
                        hadTitle = true;
                        i = next;
                    }
                }

                if (!handled) {
                    // Requires title text first and a following number from 0 to 999. For "Show
                    // Season 2 Episode 5", season 2 is taken here and "Episode 5" then gives the
                    // episode.
                    if (seasonWords.contains(lower) && next < tokens.size() && title.length() > 0) {
                        Integer numb = NumberParser.parseIntOrNull(10, tokens.get(next));
                        int temp;
                        if (numb != null && 0 <= (temp = numb) && temp < 1000) {
                            season = numb;
                            handled = true;
                            hadTitle = true;
                            i = next + 1;
                        }
                    }
                }

                if (!handled) {
                    // SxE form, e.g. 12x01
                    int x = StringUtils.indexOf(lower, 'x', 0, 6);
                    KotlinPair<Integer, Integer> se = null;
                    seParseAttempt:
                    if (x >= 1 && x <= 2 && x != lower.length() - 1 && lower.length() - x - 1 <= 3) {
                        for (int j = 0, clen = lower.length(); j < clen; ++j) {
                            if (j == x) continue;
                            char c = lower.charAt(j);
                            // ':' follows '9' in ASCII, so this accepts only the digits 0-9.
                            if ('0' <= c && c < ':') continue;
                            break seParseAttempt;
                        }
                        int tmp = Integer.parseInt(lower.substring(x + 1));
                        // An episode of 0, as in "1x00", is rejected, and the token is then tried
                        // as a year, tag or word.
                        if (tmp <= 0) {
                            se = null;
                        } else {
                            se = new KotlinPair<>(Integer.parseInt(lower.substring(0, x)), tmp);
                        }
                    }

                    if (se != null) {
                        season = se.first;
                        episode = se.second;
                        hadEpisode = true;
                        handled = true;
                        hadTitle = true;
                        i = next;
                    }
                }

                if (!handled) {
                    if (episodeWords.contains(lower) && next < tokens.size()) {
                        Integer numb = NumberParser.parseIntOrNull(10, tokens.get(next));
                        int temp;
                        if (numb != null && 1 <= (temp = numb) && temp < 10000) {
                            episode = numb;
                            hadEpisode = true;
                            handled = true;
                            hadTitle = true;
                            i = next + 1;
                        }
                    }
                }

                if (!handled) {
                    // A bare number before any title is taken as the episode number
                    if (inBrackets && title.length() == 0 && token.length() <= 4) {
                        boolean digitsOnly = true;
                        for (int j = 0; j < token.length(); ++j) {
                            char c = token.charAt(j);
                            if (c < '0' || c > '9') {
                                digitsOnly = false;
                                break;
                            }
                        }
                        if (digitsOnly) {
                            episode = Integer.parseInt(token); // bare number = episode
                            if (episode > 0) {
                                hadEpisode = inBrackets;
                                handled = true;
                                hadTitle = true;
                                i = next;
                            } else {
                                handled = true;
                                hadEpisode = false;
                                hadTitle = true;
                                i = next;
                            }
                        }
                    }
                }
            }

            if (!handled) {
                int y = parseYear(token);
                // A year needs title text before it, so "2012 (2009)" keeps 2012 as the title and
                // takes 2009. Once a bracketed year exists, a bare year counts only after the
                // title has ended; in "Blade Runner 2049 (2017)" the 2049 stays in the title.
                if (y > 0 && (title.length() > 0 || hadTitle) && (!hadSeparate || hadTitle)) {
                    // A later year still ends the title, but only the first year is kept.
                    if (year == 0) year = y;
                    if (hadEpisode) hadEpisodeTitle = true; // a year ends the title and the episode title
                    hadTitle = true;
                    i = next;
                } else {
                    int dash = StringUtils.indexOf(lower, '-', 0, 6);
                    // A token counts as a tag if it is in qualityTags, or is 3-4 digits followed
                    // by p or i such as "1080p", or is a digit-dot-digit count such as "5.1", or
                    // has a tag before a dash. For "x264-abc" the dash is at index 4 and "x264" is
                    // a tag.
                    if (qualityTags.contains(lower) || (lower.length() >= 4 && lower.length() < 6 && (StringTake.lastChar(lower) == 'p' || StringTake.lastChar(lower) == 'i') && lower.substring(0, lower.length() - 1).chars().allMatch(c -> c >= '0' && c < ':')) || (lower.length() == 3 && lower.charAt(1) == '.' && lower.charAt(0) >= '0' && lower.charAt(0) < ':' && lower.charAt(2) >= '0' && lower.charAt(2) < ':') || (dash > 0 && qualityTags.contains(lower.substring(0, dash)))) {
                        if (hadEpisode) hadEpisodeTitle = true;
                        appendWord(extras, token);
                        hadTitle = true;
                        i = next;
                    } else {
                        // Regular word. Position decides whether it goes to title, episode title, or extras.
                        if (!hadTitle) {
                            // For "Show S01E02 Pilot 1080p Extra", "Show" is the title, "Pilot"
                            // the episode title, and "1080p" and "Extra" go to extras.
                            appendWord(title, token);
                        } else if (hadEpisode && !hadEpisodeTitle) {
                            appendWord(episodeTitle, token);
                        } else {
                            appendWord(extras, token);
                        }
                        i = next;
                    }
                }
            }
        }

        return new ParseResult(title.toString(), year, season, episode,
                episodeTitle.length() == 0 ? null : episodeTitle.toString(), hadEpisode, extras.toString(), partNumber);
    }

    /**
     * Parses a season number from a path component. Handles: "S1", "S01", "Season 1", "Season 01", "\u0421\u0435\u0437\u043e\u043d 2", "Specials" -> 0.
     *
     * @return season number, 0 for "Specials", -1 if not a season dir.
     */
    public static int parseSeasonNumber(String component) {
        // Round brackets become spaces, so "(S01)" parses; square brackets are kept inside the
        // token.
        component = component.replace('(', ' ').replace(')', ' ');
        ArrayList<String> tokens = splitTokens(new StringBuilder(component));

        if (tokens.size() == 1) {
            String t = tokens.get(0).toLowerCase(Locale.ROOT);
            // Checked first, so special folders give season 0 and never reach the number patterns.
            if (t.equals("specials") || t.equals("special")) return 0;
            //sXX
            int numLen;
            sPrefix:
            if ((numLen = t.length()) >= 2 && numLen < 5 && t.charAt(0) == 's') {
                String numPart = t.substring(1);
                for (int i = 0; i < numPart.length(); i++) {
                    char c = numPart.charAt(i);
                    if (c < '0' || c >= ':') break sPrefix;
                }
                return Integer.parseInt(t.substring(1));
            }
            // <season word><number>
            words:
            for (String seasonWord : seasonWords) {
                // Handles a season word glued to one to three digits, such as "season2". A word
                // whose suffix contains a non-digit moves on to the next season word.
                if (kotlin.text.StringsKt.startsWith(t, seasonWord, false) && t.length() > seasonWord.length() && t.length() - seasonWord.length() <= 3) {
                    String numPart = t.substring(seasonWord.length());
                    for (int i = 0; i < numPart.length(); i++) {
                        char c = numPart.charAt(i);
                        if (c < '0' || c >= ':') continue words;
                    }
                    return Integer.parseInt(t.substring(seasonWord.length()));
                }
            }
        } else if (tokens.size() == 2) {
            String tokenL = tokens.get(0).toLowerCase(Locale.ROOT), tokenR = tokens.get(1).toLowerCase(Locale.ROOT);
            // Accepts both orders, word then number or number then word, with numbers from 0 to
            // 999. "Season 01" gives 1.
            if (seasonWords.contains(tokenL)) {
                Integer numb = NumberParser.parseIntOrNull(10, tokenR);
                int temp;
                if (numb != null && (temp = numb) >= 0 && temp < 1000) {
                    return numb;
                }
            } else if (seasonWords.contains(tokenR)) {
                Integer numb = NumberParser.parseIntOrNull(10, tokenL);
                int temp;
                if (numb != null && (temp = numb) >= 0 && temp < 1000) {
                    return numb;
                }
            }
        }
        // Reached for any other shape, including three or more tokens such as "Season 1 2010".
        return -1;
    }

    /**
     * Splits on spaces, tabs, commas, underscores and most dots, and emits each \0 as a barrier
     * token of its own. Dashes do not split, so "web-dl" stays one token, and empty tokens are
     * never emitted.
     */
    public static ArrayList<String> splitTokens(StringBuilder sb) {
        var tokens = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        for (int i = 0, slen = sb.length(); i < slen; ++i) {
            char c = sb.charAt(i);
            switch (c) {
                case '\0':
                    flushToken(cur, tokens);
                    tokens.add("\0"); // barrier token
                    break;
                case '.': {
                    // Keep a single-digit decimal like 5.1 in one token
                    boolean pre = i > 0 && ('0' <= sb.charAt(i - 1) && sb.charAt(i - 1) < ':');
                    boolean post = i + 1 < sb.length() && ('0' <= sb.charAt(i + 1) && sb.charAt(i + 1) < ':');
                    boolean tail = i + 2 >= sb.length() || !Character.isLetterOrDigit(sb.charAt(i + 2));
                    // A dot is kept only after a single digit, before a digit, and with no letter
                    // or digit after that. "5.1" stays whole, "7.1ch" splits into "7" and "1ch",
                    // and a dot after "2010" splits.
                    if (pre && post && cur.length() == 1 && tail) {
                        cur.append(c);
                    } else {
                        flushToken(cur, tokens);
                    }
                    break;
                }
                case ' ':
                case '\t':
                case ',':
                case '_':
                    flushToken(cur, tokens);
                    break;
                default:
                    cur.append(c);
            }
        }
        flushToken(cur, tokens);
        return tokens;
    }

    public static final void flushToken(StringBuilder cur, ArrayList<String> tokens) {
        // Skipping an empty buffer keeps runs of separators from producing empty tokens.
        if (cur.length() > 0) {
            tokens.add(cur.toString());
            cur.setLength(0);
        }
    }

    public static int parseYear(String s) {
        // Only exactly four ASCII digits within 1900-2099 count. Every other input returns 0,
        // which callers treat as "no year".
        if (s.length() != 4) return 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c >= ':') return 0;
        }
        int v = Integer.parseInt(s);
        return 1900 <= v && v < 2100 ? v : 0;
    }
}
