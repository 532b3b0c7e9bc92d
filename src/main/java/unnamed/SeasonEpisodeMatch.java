package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Season and episode numbers read from one filename token ("S01E02", "1x02", "S03", "E05"). */
public final class SeasonEpisodeMatch {
    /** 0 when the token names no season. */
    public final int season;
    /** 0 when the token names no episode. */
    public final int episode;
    /** The token from its episode mark ('e' or 'E') on, "" when no E-marked episode is named. */
    public final String title;

    public SeasonEpisodeMatch(int season, int episode) {
        this(season, episode, "");
    }

    public SeasonEpisodeMatch(int season, int episode, String title) {
        this.season = season;
        this.episode = episode;
        this.title = title;
    }

    public static final class Finder {
        /** S01E02, s1e2, S01E02E03 (the first episode counts), S01 alone, E05 / EP05 alone. */
        private static final Pattern SEASON_EPISODE =
                Pattern.compile("(?i)s(\\d{1,3})(?:e(\\d{1,4})(?:e\\d{1,4})*)?|e(?:p)?(\\d{1,4})");
        /** 1x02, 01x02. */
        private static final Pattern CROSS = Pattern.compile("(?i)(\\d{1,2})x(\\d{1,3})");

        private Finder() {
        }

        /** The numbers the whole token gives, or null when it is no season/episode token. */
        public static SeasonEpisodeMatch find(String token) {
            Matcher matcher = SEASON_EPISODE.matcher(token);
            if (matcher.matches()) {
                if (matcher.group(1) != null) {
                    int episode = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : 0;
                    String title = matcher.group(2) != null ? token.substring(matcher.start(2) - 1) : "";
                    return new SeasonEpisodeMatch(Integer.parseInt(matcher.group(1)), episode, title);
                }
                return new SeasonEpisodeMatch(0, Integer.parseInt(matcher.group(3)), token);
            }
            matcher = CROSS.matcher(token);
            if (matcher.matches()) {
                return new SeasonEpisodeMatch(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
            }
            return null;
        }
    }
}
