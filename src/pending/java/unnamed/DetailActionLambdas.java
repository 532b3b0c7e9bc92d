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
public final class DetailActionLambdas implements Function1 {
    public final int kind;

    public DetailActionLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        switch (this.kind) {
            case 27: { // options of the key SettingConditions.DETAIL_FIRST action entry
                Map<String, String> options = new LinkedHashMap<>();
                String fallback = SettingConditions.DETAIL_FIRST.getDefault();
                String stored = SettingConditions.DETAIL_FIRST.getCurrent();
                if (fallback != null) options.put(fallback, fallback);
                if (stored != null) options.put(stored, stored);
                return options;
            }
            default:
                throw new IllegalStateException("DetailActionLambdas has no kind " + this.kind);
        }
    }
}
