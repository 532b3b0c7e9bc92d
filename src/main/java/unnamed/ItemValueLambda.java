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
public final class ItemValueLambda implements Function1 {
    public final int kind;

    public ItemValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 12: // icon of PlayerDefaults.java's Prefs.GROUP_FOUR_THIRD plain entry
                return IconRes.box(23);
            case 20: // icon of PlayerDefaults.java's Prefs.SUBGROUP_FOURTH action entry
                return IconRes.box(22);
            case 23: // options of PlayerDefaults.java's Prefs.GROUP_TWO_FIRST plain entry
                return options(Prefs.GROUP_TWO_FIRST.defaultText(), Prefs.readStringNow(Prefs.GROUP_TWO_FIRST));
            case 24: // title of PlayerDefaults.java's keyless group entry
                return "ItemValueLambda.24";
            case 25: // visible of PlayerDefaults.java's Prefs.GROUP_THREE_SEVENTH action entry
                return !((ActivityContext) payload).compact;
            default:
                throw new IllegalStateException("ItemValueLambda has no kind " + this.kind);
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
