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
public final class ii implements Function1 {
    public final int kind;

    public ii(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 1: // onClick of SettingsScreen.java's Labels.o0 action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 2: // title of SettingsScreen.java's Labels.o0 action entry
                return Labels.o0.key;
            case 4: // visible of SettingsScreen.java's Labels.m0 plain entry
                return !((ActivityContext) payload).compact;
            case 19: // title of ActionMenus.java's Prefs.D4 action entry
                return Prefs.D4.key;
            case 25: // title of ActionMenus.java's Prefs.z1 plain entry
                return Prefs.z1.key;
            case 29: // title of SettingsScreen.java's Prefs.F1 plain entry
                return Prefs.F1.key;
            default:
                throw new IllegalStateException("ii has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
