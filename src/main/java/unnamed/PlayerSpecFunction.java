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
public final class PlayerSpecFunction implements Function1 {
    public final int kind;

    public PlayerSpecFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 10: // title of DefaultSettings.java's keyless header entry
                return "PlayerSpecFunction.10";
            case 11: // title of DefaultSettings.java's Prefs.sectionActionPref plain entry
                return Prefs.sectionActionPref.key;
            case 12: // title of PlayerDefaults.java's Prefs.GROUP_FOUR_THIRD plain entry
                return Prefs.GROUP_FOUR_THIRD.key;
            case 20: // title of PlayerDefaults.java's Prefs.SUBGROUP_FOURTH action entry
                return Prefs.SUBGROUP_FOURTH.key;
            case 23: // icon of PlayerDefaults.java's Prefs.GROUP_TWO_FIRST plain entry
                return IconRes.box(23);
            case 24: // onClick of PlayerDefaults.java's keyless action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 25: // icon of PlayerDefaults.java's Labels.GROUP_ONE_FOURTH plain entry
                return IconRes.box(23);
            case 26: // title of PlayerDefaults.java's Labels.GROUP_ONE_SIXTH plain entry
                return Labels.GROUP_ONE_SIXTH.key;
            default:
                throw new IllegalStateException("PlayerSpecFunction has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
