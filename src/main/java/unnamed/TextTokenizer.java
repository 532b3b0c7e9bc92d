/*
 * Turns text into lowercase word tokens: it lowercases with the root locale, splits on runs of
 * characters that are neither letters nor digits and keeps only non-empty pieces; null input gives
 * the empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TextTokenizer {

    public static final Set<String> STOP_WORDS = SetUtils.setOf(new String[]{"the", "a", "an"});

    public static List tokenize(String str) {
        if (str == null) {
            return EmptyList.INSTANCE;
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);

        Iterable<String> parts = (Iterable<String>) new kotlin.text.Regex("[^\\p{L}\\p{N}]+").split(lowerCase, 0);
        List tokens = new ArrayList();
        // A leading separator yields an empty first piece, which this filter drops: "(The Matrix)"
        // gives the and matrix, and then only matrix, while "The" alone stays as the.
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                tokens.add(part);
            }
        }
        // A leading article is dropped when more words follow.
        return (tokens.size() <= 1 || !STOP_WORDS.contains(ListUtils.first(tokens))) ? tokens : ListUtils.drop(tokens, 1);
    }

    public static final class Token {

        public final String text;
        public final int start;
        public final int end;

        public Token(String text, int start, int end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }
}
