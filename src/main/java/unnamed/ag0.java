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
public final class ag0 implements Function1 {
    public final int kind;

    public ag0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 1: // visible of SettingsScreen.java's keyless header entry
                return !((ActivityContext) payload).compact;
            case 2: // title of SettingsScreen.java's Labels.h0 action entry
                return Labels.h0.key;
            case 3: // title of SettingsScreen.java's keyless group entry
                return "ag0.3";
            case 4: // options of SettingsScreen.java's Prefs.u3 plain entry
                return options(Prefs.u3.defaultText(), Prefs.readStringNow(Prefs.u3));
            case 5: // visible of SettingsScreen.java's Prefs.O plain entry
                return !((ActivityContext) payload).compact;
            case 12: // title of ActionMenus.java's keyless plain entry
                return "ag0.12";
            case 13: // desc of ActionMenus.java's keyless action entry
                return null;
            default:
                throw new IllegalStateException("ag0 has no kind " + this.kind);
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
