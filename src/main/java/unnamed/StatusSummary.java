package unnamed;

import kotlin.jvm.functions.Function1;

/** The summary slot of the VOD page's second fixed entry (ThunkRunner kind 4): the tree gives it no text, so none. */
public final class StatusSummary implements Function1<Object, CharSequence> {
    public final int kind;

    public StatusSummary(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object context) {
        return null;
    }
}
