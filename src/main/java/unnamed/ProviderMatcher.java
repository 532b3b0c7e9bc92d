package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Matches one channel with the channels of a guide source: each guide channel is a candidate
 * whose display names are scored against the channel's names.
 */
public final class ProviderMatcher {
    public final Channel channel;

    public ProviderMatcher(Channel channel) {
        this.channel = channel;
    }

    /** The channel's names to match: its name in the playlist and the one the user gave it. */
    public final List<String> channelNames() {
        ArrayList<String> names = new ArrayList<>(2);
        if (channel.tag != null && !channel.tag.isEmpty()) {
            names.add(channel.tag);
        }
        if (channel.customName != null && !channel.customName.isEmpty()) {
            names.add(channel.customName);
        }
        return names;
    }

    /** The lower-cased words (letters and digits) of a name. */
    static HashSet<String> words(String name) {
        HashSet<String> words = new HashSet<>();
        for (String word : name.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Dice coefficient of the two names' words: 1 for the same words, 0 for none shared. */
    static double similarity(String first, String second) {
        HashSet<String> a = words(first);
        HashSet<String> b = words(second);
        if (a.isEmpty() || b.isEmpty()) {
            return 0.0d;
        }
        int shared = 0;
        for (String word : a) {
            if (b.contains(word)) {
                shared++;
            }
        }
        return 2.0d * shared / (a.size() + b.size());
    }

    /** A guide source to match against: its title in the menu and its address. */
    public static final class Option {
        public final String title;
        public final String url;

        public Option(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Option && Objects.equals(url, ((Option) other).url);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(url);
        }
    }

    /** A channel of the guide source: its id, its display names and the source's label. */
    public static final class Candidate {
        public final ProviderMatcher matcher;
        public final String key;
        public final Collection<String> names;
        /** The line shown under the candidate: the guide entry airing while the feed was read (TimedLabelUpdater). */
        public String label;
        private double score = -1.0d;

        public Candidate(ProviderMatcher matcher, String key, Collection<String> names, String label) {
            this.matcher = matcher;
            this.key = key;
            this.names = names;
            this.label = label;
        }

        /** Scores the candidate: the best similarity of any of its names to the channel's. */
        public void apply() {
            double best = 0.0d;
            for (String own : matcher.channelNames()) {
                for (String name : names) {
                    best = Math.max(best, similarity(own, name));
                }
            }
            score = best;
        }

        public double getScore() {
            if (score < 0.0d) {
                apply();
            }
            return score;
        }
    }
}
