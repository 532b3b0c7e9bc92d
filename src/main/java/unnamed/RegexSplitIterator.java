/*
 * Split points come from the Matcher held in matcherHolder.source. Each search starts at the
 * current position, and -1 signals that there is no further separator.
 */
package unnamed;

import java.util.regex.Matcher;

/** Splits a CharSequence at the separators found by a Matcher. */
public final class RegexSplitIterator extends DelimitedSplitIterator {
    public final TrackLabelFormatter matcherHolder;

    public RegexSplitIterator(CharSequence input, TrackLabelFormatter matcherHolder) {
        super(input);
        this.matcherHolder = matcherHolder;
    }

    @Override
    public final int findSeparatorStart(int currentPosition) {
        Matcher matcher = (Matcher) this.matcherHolder.source;
        if (matcher.find(currentPosition)) return matcher.start();
        return -1;
    }

    @Override
    public final int findSeparatorEnd(int i) {
        Matcher matcher = (Matcher) this.matcherHolder.source;
        // Returns the end of the match found by the preceding findSeparatorStart call, so that
        // call must have succeeded first.
        return matcher.end();
    }
}
