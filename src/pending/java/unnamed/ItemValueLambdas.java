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
public final class ItemValueLambdas implements Function1 {
    public final int kind;

    public ItemValueLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        switch (this.kind) {
            case 8: { // onClick of the keyless action entry
                redraw(context);
                return UnitObject.instance;
            }
            case 9: { // icon of the keyless action entry; icon of the keyless group entry
                return IconRes.a(22);
            }
            case 17: { // title of the key Prefs.NESTED_OPTION plain entry
                return Prefs.NESTED_OPTION.key;
            }
            case 18: { // options of the key Prefs.SECTION_FIRST action entry
                Map<String, String> options = new LinkedHashMap<>();
                String fallback = Prefs.SECTION_FIRST.l();
                String stored = Prefs.o(Prefs.SECTION_FIRST);
                if (fallback != null) options.put(fallback, fallback);
                if (stored != null) options.put(stored, stored);
                return options;
            }
            default:
                throw new IllegalStateException("ItemValueLambdas has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
