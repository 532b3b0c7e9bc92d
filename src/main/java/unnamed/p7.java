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
public final class p7 implements Function1 {
    public final int kind;

    public p7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 5: // visible of SettingsScreen.java's Prefs.K plain entry
                return !((ActivityContext) payload).compact;
            case 6: // icon of SettingsScreen.java's Prefs.B plain entry
                return IconRes.box(23);
            case 9: // icon of SettingsScreen.java's Prefs.E plain entry
                return IconRes.box(23);
            case 18: // icon of SettingsScreen.java's Prefs.i4 plain entry
                return IconRes.box(23);
            case 23: // onChanged of ActionMenus.java's Prefs.D4 action entry
                Prefs.D4.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 27: // title of ActionMenus.java's keyless header entry
                return "p7.27";
            default:
                throw new IllegalStateException("p7 has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
