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
public final class ItemStateLambdas implements Function1 {
    public final int kind;

    public ItemStateLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        switch (this.kind) {
            case 6: { // icon of the keyless action entry
                return IconRes.a(22);
            }
            case 7: { // onClick of the keyless action entry
                redraw(context);
                return UnitObject.instance;
            }
            case 14: { // icon of the key Prefs.NESTED_OPTION plain entry; icon of the key SettingConditions.NESTED_SECOND plain entry
                return IconRes.a(23);
            }
            case 15: { // onChanged of the key Prefs.SECTION_FIRST action entry
                Prefs.SECTION_FIRST.n(true);
                redraw(context);
                return UnitObject.instance;
            }
            case 20: { // icon of the key Prefs.VALUE_OPTION plain entry
                return IconRes.a(23);
            }
            default:
                throw new IllegalStateException("ItemStateLambdas has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
