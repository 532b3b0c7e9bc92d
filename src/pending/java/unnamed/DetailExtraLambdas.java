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
public final class DetailExtraLambdas implements Function1 {
    public final int kind;

    public DetailExtraLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        switch (this.kind) {
            case 28: { // onChanged of the key Prefs.DETAIL_EXTRA action entry
                Prefs.DETAIL_EXTRA.n(true);
                redraw(context);
                return UnitObject.instance;
            }
            case 29: { // visible of the key Prefs.DETAIL_EXTRA action entry
                return !context.compact;
            }
            default:
                throw new IllegalStateException("DetailExtraLambdas has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
