package unnamed;

import kotlin.jvm.functions.Function1;

/** How one entry of a list setting shows in its summary (SettingsOption kind 28): its text, trimmed. */
public final class ItemFormatter implements Function1<Object, String> {
    public final int kind;

    public ItemFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String invoke(Object item) {
        return String.valueOf(item).trim();
    }
}
