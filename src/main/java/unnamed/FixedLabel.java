package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A settings entry's title that does not depend on the page: whatever ActivityContext asks, the
 * text it was made with (the VOD library's header entry, ThunkRunner). kind is the callers' lambda
 * number; 0 is the only one made.
 */
public final class FixedLabel implements Function1<Object, String> {
    public final String text;
    public final int kind;

    public FixedLabel(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final String invoke(Object context) {
        return this.text;
    }
}
