package unnamed;

import kotlin.jvm.functions.Function1;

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
public final class ChoiceLambdas implements Function1 {
    public final int kind;

    public ChoiceLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        switch (this.kind) {
            case 11: { // title of the keyless group entry
                return "ChoiceLambdas.11";
            }
            case 12: { // title of the keyless group entry
                return "ChoiceLambdas.12";
            }
            case 19: { // title of the keyless group entry
                return "ChoiceLambdas.19";
            }
            default:
                throw new IllegalStateException("ChoiceLambdas has no kind " + this.kind);
        }
    }
}
