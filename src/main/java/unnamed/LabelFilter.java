package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Which settings a backup writes (kind 1, the only kind its caller builds): a full export writes
 * every one, another leaves out the hidden ones (those a reset leaves alone too).
 */
public final class LabelFilter implements Function1<Labels, Boolean> {
    public final boolean full;
    public final int kind;

    public LabelFilter(boolean full, int kind) {
        this.full = full;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Labels label) {
        return Boolean.valueOf(full || !label.hidden);
    }
}
