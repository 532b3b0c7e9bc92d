package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The title of a settings entry, chosen by kind (DialogClickHandler kind 1 builds kind 27).
 * The tree gives no text for it: a title is its own name, as a hidden string's (shape only).
 */
public final class PlayerOptionLabel implements Function1<ActivityContext, String> {
    public final int kind;

    public PlayerOptionLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(ActivityContext context) {
        return "PlayerOptionLabel_" + kind;
    }
}
