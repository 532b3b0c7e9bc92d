package unnamed;

import kotlin.jvm.functions.Function1;

/** The condition of a hint rule that names none: the rule always applies. */
public final class RuleDefaults implements Function1<Object, Boolean> {
    public final int kind;

    public RuleDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object options) {
        return Boolean.TRUE;
    }
}
