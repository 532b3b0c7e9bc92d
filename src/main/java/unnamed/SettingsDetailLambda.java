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
public final class SettingsDetailLambda implements Function1 {
    public final int kind;

    public SettingsDetailLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 14: // onClick of DefaultSettingsSet.java's keyless action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 15: // icon of DefaultSettingsSet.java's keyless group entry
                return IconRes.box(24);
            case 16: // visible of DefaultSettingsSet.java's keyless action entry
                return !((ActivityContext) payload).compact;
            case 26: // icon of DefaultSettingsSet.java's keyless group entry
                return IconRes.box(24);
            default:
                throw new IllegalStateException("SettingsDetailLambda has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
