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
public final class r7 implements Function1 {
    public final int kind;

    public r7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // icon of SettingsScreen.java's Prefs.K plain entry; icon of SettingsScreen.java's Prefs.V0 action entry
                return IconRes.box(22);
            case 5: // title of SettingsScreen.java's Prefs.D plain entry
                return Prefs.D.key;
            case 11: // icon of SettingsScreen.java's Labels.i0 plain entry
                return IconRes.box(23);
            case 14: // icon of ActionMenus.java's keyless action entry
                return IconRes.box(22);
            case 20: // visible of ActionMenus.java's Prefs.x0 action entry
                return !((ActivityContext) payload).compact;
            case 24: // icon of SettingsScreen.java's Prefs.b2 plain entry; icon of SettingsScreen.java's Prefs.x3 plain entry; icon of SettingsScreen.java's keyless group entry
                return IconRes.box(23);
            case 29: // title of SettingsScreen.java's keyless group entry
                return "r7.29";
            default:
                throw new IllegalStateException("r7 has no kind " + this.kind);
        }
    }
}
