package unnamed;

import kotlin.jvm.functions.Function1;

/** Whether the VOD library's header entry shows in its settings page (ThunkRunner kind 4): it is built only when there is a header, so always. */
public final class HeaderFlag implements Function1<Object, Boolean> {
    public final int kind;

    public HeaderFlag(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object context) {
        return Boolean.TRUE;
    }
}
