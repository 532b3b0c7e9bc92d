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
public final class ig0 implements Function1 {
    public final int kind;

    public ig0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 0: // options of SettingsScreen.java's Prefs.n1 plain entry
                return options(Prefs.n1.defaultText(), Prefs.readStringNow(Prefs.n1));
            case 1: // title of SettingsScreen.java's Prefs.Z0 plain entry
                return Prefs.Z0.key;
            case 2: // options of SettingsScreen.java's Prefs.f2 plain entry
                return options(Prefs.f2.defaultText(), Prefs.readStringNow(Prefs.f2));
            case 3: // options of SettingsScreen.java's Prefs.Z1 plain entry
                return options(Prefs.Z1.defaultText(), Prefs.readStringNow(Prefs.Z1));
            case 10: // options of ActionMenus.java's Prefs.y1 plain entry
                return options(Prefs.y1.defaultText(), Prefs.readStringNow(Prefs.y1));
            case 11: // icon of ActionMenus.java's Prefs.N4 plain entry
                return IconRes.box(23);
            case 29: // visible of ActionMenus.java's Prefs.q4 action entry
                return !((ActivityContext) payload).compact;
            default:
                throw new IllegalStateException("ig0 has no kind " + this.kind);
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
