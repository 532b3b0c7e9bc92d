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
public final class ch0 implements Function1 {
    public final int kind;

    public ch0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // icon of ActionMenus.java's keyless group entry
                return IconRes.box(24);
            case 4: // title of ActionMenus.java's Prefs.j0 action entry
                return Prefs.j0.key;
            case 5: // title of ActionMenus.java's Prefs.O4 action entry
                return Prefs.O4.key;
            case 6: // options of ActionMenus.java's Prefs.D1 action entry
                return options(Prefs.D1.defaultText(), Prefs.readStringNow(Prefs.D1));
            case 7: // title of ActionMenus.java's Labels.M plain entry
                return Labels.M.key;
            default:
                throw new IllegalStateException("ch0 has no kind " + this.kind);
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
