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
public final class oh0 implements Function1 {
    public final int kind;

    public oh0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 0: // title of ActionMenus.java's keyless header entry
                return "oh0.0";
            case 1: // visible of ActionMenus.java's keyless header entry
                return !((ActivityContext) payload).compact;
            case 2: // options of ActionMenus.java's Prefs.a1 action entry
                return options(Prefs.a1.defaultText(), Prefs.readStringNow(Prefs.a1));
            case 3: // onChanged of ActionMenus.java's Prefs.P4 action entry
                Prefs.P4.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 4: // icon of ActionMenus.java's keyless action entry
                return IconRes.box(22);
            default:
                throw new IllegalStateException("oh0 has no kind " + this.kind);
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
