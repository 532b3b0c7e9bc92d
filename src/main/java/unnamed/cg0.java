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
public final class cg0 implements Function1 {
    public final int kind;

    public cg0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 1: // icon of SettingsScreen.java's Prefs.I4 action entry
                return IconRes.box(22);
            case 2: // icon of SettingsScreen.java's Labels.h0 action entry
                return IconRes.box(22);
            case 3: // title of SettingsScreen.java's Prefs.S plain entry
                return Prefs.S.key;
            case 4: // icon of SettingsScreen.java's Prefs.y3 plain entry
                return IconRes.box(23);
            case 5: // icon of SettingsScreen.java's Prefs.a2 plain entry
                return IconRes.box(23);
            case 11: // visible of ActionMenus.java's keyless header entry
                return !((ActivityContext) payload).compact;
            case 12: // visible of ActionMenus.java's keyless action entry
                return !((ActivityContext) payload).compact;
            default:
                throw new IllegalStateException("cg0 has no kind " + this.kind);
        }
    }
}
