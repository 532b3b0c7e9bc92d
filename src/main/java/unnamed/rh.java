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
public final class rh implements Function1 {
    public final int kind;

    public rh(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // visible of SettingsScreen.java's keyless group entry
                return !((ActivityContext) payload).compact;
            case 4: // options of SettingsScreen.java's Prefs.V0 action entry
                return options(Prefs.V0.defaultText(), Prefs.readStringNow(Prefs.V0));
            case 7: // title of SettingsScreen.java's Prefs.U1 plain entry
                return Prefs.U1.key;
            case 10: // icon of ActionMenus.java's Prefs.S4 plain entry
                return IconRes.box(23);
            case 23: // visible of SettingsScreen.java's Prefs.N plain entry
                return !((ActivityContext) payload).compact;
            case 27: // options of ActionMenus.java's Prefs.S4 plain entry
                return options(Prefs.S4.defaultText(), Prefs.readStringNow(Prefs.S4));
            default:
                throw new IllegalStateException("rh has no kind " + this.kind);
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
