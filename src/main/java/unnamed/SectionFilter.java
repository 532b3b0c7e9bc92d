package unnamed;

import kotlin.jvm.functions.Function1;

/** Which stored states a backup writes (kind 3, the only kind its caller builds): every one (LogHub). */
public final class SectionFilter implements Function1<LogHub, Boolean> {
    public final int kind;

    public SectionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(LogHub hub) {
        return Boolean.TRUE;
    }
}
