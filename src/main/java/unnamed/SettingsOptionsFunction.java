package unnamed;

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
public final class SettingsOptionsFunction implements Function1 {
    public final int kind;

    public SettingsOptionsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 0: // visible of DefaultSettingsSet.java's Prefs.MAIN_CHOICE_FIFTH plain entry
                return !((ActivityContext) payload).compact;
            case 1: // title of DefaultSettingsSet.java's Prefs.MAIN_CHOICE_FOURTH action entry
                return Prefs.MAIN_CHOICE_FOURTH.key;
            case 7: // title of DefaultConfig.java's Prefs.GROUP_MENU_ENTRY action entry
                return Prefs.GROUP_MENU_ENTRY.key;
            case 8: // icon of DefaultConfig.java's Prefs.PLAYER_MENU_OPTION plain entry
                return IconRes.box(23);
            case 9: // icon of LazyValueSupplier.java's keyless group entry
                return IconRes.box(24);
            case 11: // icon of PresetTable.java's keyless group entry
                return IconRes.box(24);
            case 12: // onChanged of PresetTable.java's Prefs.X0 action entry
                Prefs.X0.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 13: // icon of SortOrderMenu.java's keyless action entry
                return IconRes.box(22);
            case 15: // icon of PresetTable.java's keyless action entry; icon of PresetTable.java's keyless group entry
                return IconRes.box(24);
            case 16: // desc of PresetTable.java's Prefs.e3 plain entry
                return Prefs.readStringNow(Prefs.e3);
            case 26: // title of DialogClickHandler.java's Prefs.primaryPlayerKey plain entry
                return Prefs.primaryPlayerKey.key;
            default:
                throw new IllegalStateException("SettingsOptionsFunction has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
