package unnamed;

import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * A compiled regular expression with the matching helpers its callers use. The Java pattern is
 * public for callers that match on it directly; the rest goes through Kotlin's Regex over the same
 * pattern.
 */
public final class PatternHolder2 {
    public final Pattern pattern;
    private final Regex regex;

    public PatternHolder2(String pattern) {
        this(pattern, 0);
    }

    /** flags are java.util.regex.Pattern flags; 0 for none. */
    public PatternHolder2(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
        this.regex = new Regex(this.pattern);
    }

    public final boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    /** Replaces each match with what transform returns for it. */
    public final String replace(CharSequence input, Function1<? super MatchResult, ? extends CharSequence> transform) {
        return regex.replace(input, (Function1<MatchResult, CharSequence>) transform);
    }

    /** Replaces each match with replacement (VttParser's markup patterns). */
    public final String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** replace with a transform, under the name VttCueParser calls. */
    public final String replaceWith(CharSequence input, Function1<? super MatchResult, ? extends CharSequence> transform) {
        return replace(input, transform);
    }

    /** Splits input around the matches; limit 0 means no limit. */
    public final List<String> split(int limit, CharSequence input) {
        return regex.split(input, limit);
    }

    /** The first match in input, or null. */
    public static MatchResult find(PatternHolder2 holder, CharSequence input) {
        return holder.regex.find(input, 0);
    }

    /** All matches in input, found one after the other as the sequence is read. */
    public static Sequence<MatchResult> findAll(PatternHolder2 holder, CharSequence input) {
        return holder.regex.findAll(input, 0);
    }

    @Override
    public final String toString() {
        return pattern.toString();
    }
}
