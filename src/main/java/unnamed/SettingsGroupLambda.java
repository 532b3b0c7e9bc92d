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
public final class SettingsGroupLambda implements Function1 {
    public final int kind;

    public SettingsGroupLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 16: // title of DefaultSettingsSet.java's keyless header entry
                return "SettingsGroupLambda.16";
            case 17: // title of DefaultSettingsSet.java's keyless group entry
                return "SettingsGroupLambda.17";
            case 18: // icon of DefaultSettingsSet.java's keyless action entry
                return IconRes.box(22);
            case 28: // title of DefaultSettingsSet.java's keyless group entry
                return "SettingsGroupLambda.28";
            default:
                throw new IllegalStateException("SettingsGroupLambda has no kind " + this.kind);
        }
    }
}
