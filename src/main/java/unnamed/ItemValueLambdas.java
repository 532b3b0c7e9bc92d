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
public final class ItemValueLambdas implements Function1 {
    public final int kind;

    public ItemValueLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 8: // onClick of SettingsDefaults3.java's keyless action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 9: // icon of SettingsDefaults3.java's keyless action entry; icon of SettingsDefaults3.java's keyless group entry
                return IconRes.box(22);
            case 17: // title of SettingsDefaults3.java's Prefs.NESTED_OPTION plain entry
                return Prefs.NESTED_OPTION.key;
            case 18: // options of SettingsDefaults3.java's Prefs.SECTION_FIRST action entry
                return options(Prefs.SECTION_FIRST.defaultText(), Prefs.readStringNow(Prefs.SECTION_FIRST));
            default:
                throw new IllegalStateException("ItemValueLambdas has no kind " + this.kind);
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
