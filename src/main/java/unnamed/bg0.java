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
public final class bg0 implements Function1 {
    public final int kind;

    public bg0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 1: // title of SettingsScreen.java's Prefs.I4 action entry
                return Prefs.I4.key;
            case 2: // icon of SettingsScreen.java's Prefs.n1 plain entry
                return IconRes.box(23);
            case 3: // icon of SettingsScreen.java's keyless group entry
                return IconRes.box(24);
            case 4: // title of SettingsScreen.java's Prefs.t3 plain entry
                return Prefs.t3.key;
            case 5: // title of SettingsScreen.java's Prefs.a2 plain entry
                return Prefs.a2.key;
            case 12: // title of ActionMenus.java's keyless header entry
                return "bg0.12";
            case 13: // icon of ActionMenus.java's keyless action entry
                return IconRes.box(22);
            default:
                throw new IllegalStateException("bg0 has no kind " + this.kind);
        }
    }
}
