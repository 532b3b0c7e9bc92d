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
public final class xh implements Function1 {
    public final int kind;

    public xh(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 4: // icon of SettingsScreen.java's Prefs.F3 plain entry
                return IconRes.box(23);
            case 18: // icon of ActionMenus.java's Labels.y0 plain entry; icon of ActionMenus.java's Prefs.C4 action entry
                return IconRes.box(23);
            case 22: // title of ActionMenus.java's keyless header entry
                return "xh.22";
            case 23: // title of ActionMenus.java's keyless action entry
                return "xh.23";
            case 25: // onClick of ActionMenus.java's keyless action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 27: // options of SettingsScreen.java's Prefs.I4 action entry
                return options(Prefs.I4.defaultText(), Prefs.readStringNow(Prefs.I4));
            case 28: // onClick of SettingsScreen.java's Labels.h0 action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 29: // options of SettingsScreen.java's Prefs.S plain entry
                return options(Prefs.S.defaultText(), Prefs.readStringNow(Prefs.S));
            default:
                throw new IllegalStateException("xh has no kind " + this.kind);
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

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
