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
public final class e20 implements Function1 {
    public final int kind;

    public e20(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 5: // options of SettingsScreen.java's Prefs.F3 plain entry
                return options(Prefs.F3.defaultText(), Prefs.readStringNow(Prefs.F3));
            case 12: // icon of ActionMenus.java's keyless action entry
                return IconRes.box(22);
            case 19: // onChanged of ActionMenus.java's Prefs.C4 action entry
                Prefs.C4.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 24: // visible of ActionMenus.java's keyless header entry
                return !((ActivityContext) payload).compact;
            case 25: // desc of ActionMenus.java's keyless action entry
                return null;
            case 26: // title of ActionMenus.java's keyless plain entry
                return "e20.26";
            case 28: // onChanged of SettingsScreen.java's Prefs.I4 action entry
                Prefs.I4.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 29: // title of SettingsScreen.java's Labels.i0 plain entry
                return Labels.i0.key;
            default:
                throw new IllegalStateException("e20 has no kind " + this.kind);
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
