package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings page SettingsDefaults3 builds its entries from these functions, one per kind; each
 * kind fills one slot of an entry (AppLifecycle) and works on that entry's setting:
 * a title gives the setting's key (the holder captures nothing, so the key is its text source; an
 * entry without a key shows the holder's own name, as a hidden string shows its own name), a
 * subtitle or description the stored value, an icon the glyph ActionMenus gives that kind of row
 * (24 group, 23 plain, 22 action), options the default and the stored value, a visibility test hides
 * the entry in the page's compact form (as ContextActionFunction's test does), and a change or tap
 * reads the setting afresh and redraws the page (ActivityContext.onComplete).
 */
public final class EntryActionLambdas implements Function1 {
    public final int kind;

    public EntryActionLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        switch (this.kind) {
            case 9: { // onClick of the keyless action entry
                redraw(context);
                return UnitObject.instance;
            }
            case 10: { // title of the keyless action entry
                return "EntryActionLambdas.10";
            }
            case 17: { // title of the key SettingConditions.NESTED_FIRST plain entry
                return SettingConditions.NESTED_FIRST.key;
            }
            case 18: { // stateIcon of the key Prefs.SECTION_SECOND action entry
                return IconRes.a(22);
            }
            case 23: { // options of the key Prefs.VALUE_OPTION plain entry
                Map<String, String> options = new LinkedHashMap<>();
                String fallback = Prefs.VALUE_OPTION.l();
                String stored = Prefs.o(Prefs.VALUE_OPTION);
                if (fallback != null) options.put(fallback, fallback);
                if (stored != null) options.put(stored, stored);
                return options;
            }
            default:
                throw new IllegalStateException("EntryActionLambdas has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
