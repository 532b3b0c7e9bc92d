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
public final class ji implements Function1 {
    public final int kind;

    public ji(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 1: // title of SettingsScreen.java's Prefs.K plain entry
                return Prefs.K.key;
            case 2: // visible of SettingsScreen.java's Prefs.y plain entry
                return !((ActivityContext) payload).compact;
            case 5: // title of SettingsScreen.java's keyless header entry
                return "ji.5";
            case 21: // icon of ActionMenus.java's Prefs.D4 action entry
                return IconRes.box(22);
            case 22: // onChanged of ActionMenus.java's Prefs.A action entry
                Prefs.A.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 27: // visible of ActionMenus.java's keyless action entry
                return !((ActivityContext) payload).compact;
            default:
                throw new IllegalStateException("ji has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
