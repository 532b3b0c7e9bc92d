package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Whether a guide batch may grow past its size with the next programme (BatchingMultiMap asks
 * with the batch's last one): only while the next starts on the same day, so that a full batch
 * is handed on at a day's end and each stored day is merged at once.
 */
public final class KeyFactories implements Function2 {
    private static final long DAY_MS = 24 * 60 * 60 * 1_000L;

    public final int kind;

    public KeyFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object last, Object next) {
        return ((ProgramEntry) last).startTime / DAY_MS == ((ProgramEntry) next).startTime / DAY_MS;
    }
}
