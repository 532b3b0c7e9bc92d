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
public final class ye0 implements Function1 {
    public final int kind;

    public ye0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // icon of SettingsScreen.java's Prefs.F1 plain entry
                return IconRes.box(23);
            case 4: // title of SettingsScreen.java's Prefs.x1 plain entry
                return Prefs.x1.key;
            case 5: // title of SettingsScreen.java's Prefs.Q plain entry
                return Prefs.Q.key;
            case 6: // title of SettingsScreen.java's Prefs.O plain entry
                return Prefs.O.key;
            case 7: // options of SettingsScreen.java's Prefs.v3 plain entry
                return options(Prefs.v3.defaultText(), Prefs.readStringNow(Prefs.v3));
            case 13: // options of ActionMenus.java's Prefs.N4 plain entry
                return options(Prefs.N4.defaultText(), Prefs.readStringNow(Prefs.N4));
            case 14: // title of ActionMenus.java's Prefs.a3 action entry
                return Prefs.a3.key;
            default:
                throw new IllegalStateException("ye0 has no kind " + this.kind);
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
