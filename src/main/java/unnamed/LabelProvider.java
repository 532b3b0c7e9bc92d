package unnamed;

import kotlin.jvm.functions.Function1;

/** A settings entry's title that a label action gives (kind 2: SourceFactory's time-shift label): the label's text, whatever the entry hands in. */
public final class LabelProvider implements Function1 {
    public final int kind;
    public final Action label;

    public LabelProvider(int kind, Action label) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Object invoke(Object ignored) {
        return label.invoke();
    }
}
