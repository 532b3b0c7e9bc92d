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
public final class hh0 implements Function1 {
    public final int kind;

    public hh0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 2: // onClick of ActionMenus.java's Prefs.X1 action entry
                Prefs.X1.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 3: // title of ActionMenus.java's keyless header entry
                return "hh0.3";
            case 4: // icon of ActionMenus.java's Prefs.w4 action entry
                return IconRes.box(22);
            case 5: // visible of ActionMenus.java's Prefs.P4 action entry
                return !((ActivityContext) payload).compact;
            case 6: // title of ActionMenus.java's keyless action entry
                return "hh0.6";
            default:
                throw new IllegalStateException("hh0 has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
