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
public final class wf0 implements Function1 {
    public final int kind;

    public wf0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 2: // icon of SettingsScreen.java's Prefs.E1 plain entry
                return IconRes.box(23);
            case 3: // options of SettingsScreen.java's Labels.k0 plain entry
                return options(Labels.k0.getDefault(), Labels.k0.getCurrent());
            case 4: // options of SettingsScreen.java's Prefs.P plain entry
                return options(Prefs.P.defaultText(), Prefs.readStringNow(Prefs.P));
            case 5: // icon of SettingsScreen.java's Prefs.f2 plain entry
                return IconRes.box(23);
            case 6: // icon of SettingsScreen.java's Prefs.Z1 plain entry
                return IconRes.box(23);
            case 13: // icon of ActionMenus.java's Prefs.y1 plain entry
                return IconRes.box(23);
            case 14: // title of ActionMenus.java's Prefs.N4 plain entry
                return Prefs.N4.key;
            default:
                throw new IllegalStateException("wf0 has no kind " + this.kind);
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
