package unnamed;

import kotlin.jvm.functions.Function1;

/** Picks the channels that have a name to work on. */
public final class ChannelPredicate implements Function1<Object, Boolean> {
    public final int kind;

    public ChannelPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        String name = ((Channel) item).tag;
        return name != null && !StringUtils.isBlank(name);
    }
}
