package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Functions that fill the slots of settings entries (AppLifecycle), one per kind; each kind works
 * on the setting of the entry it is handed to (the Prefs or Labels setting beside it), as its slot
 * implies: a title gives the setting's key, since the function captures nothing (an entry without a
 * setting shows the function's own name, as a hidden string shows its own name); a description the
 * stored value; an icon the glyph ActionMenus gives that kind of row (24 group, 23 plain, 22 action);
 * options the default and the stored value; a visibility test hides the entry in the page's compact
 * form (as ContextActionFunction's test does); a change or a tap reads the setting afresh and
 * redraws the page (ActivityContext.onComplete).
 */
public final class PlayerProviderFunction implements Function1 {
    public final int kind;

    public PlayerProviderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 10: // title of PlayerDefaults.java's Prefs.GROUP_FOUR_FIRST plain entry
                return Prefs.GROUP_FOUR_FIRST.key;
            case 11: // options of PlayerDefaults.java's Prefs.GROUP_FOUR_SEVENTH plain entry
                return options(Prefs.GROUP_FOUR_SEVENTH.defaultText(), Prefs.readStringNow(Prefs.GROUP_FOUR_SEVENTH));
            case 18: // visible of PlayerDefaults.java's Prefs.SUBGROUP_SECOND action entry
                return !((ActivityContext) payload).compact;
            case 22: // title of PlayerDefaults.java's keyless header entry
                return "PlayerProviderFunction.22";
            case 23: // title of PlayerDefaults.java's Labels.GROUP_THREE_FOURTH plain entry
                return Labels.GROUP_THREE_FOURTH.key;
            case 24: // options of PlayerDefaults.java's Labels.GROUP_ONE_SECOND plain entry
                return options(Labels.GROUP_ONE_SECOND.getDefault(), Labels.GROUP_ONE_SECOND.getCurrent());
            default:
                throw new IllegalStateException("PlayerProviderFunction has no kind " + this.kind);
        }
    }

    /** The options of a setting: its default and its stored value, each shown as itself. */
    private static Map<String, String> options(String fallback, String stored) {
        Map<String, String> options = new LinkedHashMap<>();
        if (fallback != null) {
            options.put(fallback, fallback);
        }
        if (stored != null) {
            options.put(stored, stored);
        }
        return options;
    }
}
