package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Gives the text that a regex match is replaced with (kind 27: VttParser.ENTITY_PATTERN's
 * direction marks, &lrm; and &rlm;, as their characters).
 */
public final class MatchTransformer implements Function1<MatchResult, CharSequence> {
    public final int kind;

    public MatchTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        return "&rlm;".equals(match.getValue()) ? "\u200F" : "\u200E";
    }
}
