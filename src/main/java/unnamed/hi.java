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
public final class hi implements Function1 {
    public final int kind;

    public hi(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 1: // icon of SettingsScreen.java's Labels.o0 action entry
                return IconRes.box(22);
            case 2: // visible of SettingsScreen.java's Prefs.V0 action entry
                return !((ActivityContext) payload).compact;
            case 5: // title of SettingsScreen.java's Prefs.C plain entry
                return Prefs.C.key;
            case 20: // icon of SettingsScreen.java's Prefs.v3 plain entry
                return IconRes.box(23);
            case 21: // title of ActionMenus.java's Prefs.A action entry
                return Prefs.A.key;
            case 25: // title of ActionMenus.java's keyless action entry
                return "hi.25";
            case 29: // desc of SettingsScreen.java's Prefs.E1 plain entry
                return Prefs.readStringNow(Prefs.E1);
            default:
                throw new IllegalStateException("hi has no kind " + this.kind);
        }
    }
}
