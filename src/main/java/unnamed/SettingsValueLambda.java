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
public final class SettingsValueLambda implements Function1 {
    public final int kind;

    public SettingsValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 15: // visible of DefaultSettingsSet.java's Prefs.TOP_OPTION_SECOND action entry
                return !((ActivityContext) payload).compact;
            case 16: // title of DefaultSettingsSet.java's Prefs.LAST_GROUP_THIRD action entry
                return Prefs.LAST_GROUP_THIRD.key;
            case 17: // onClick of DefaultSettingsSet.java's keyless action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 20: // title of DefaultSettingsSet.java's Prefs.TOP_OPTION_FIFTH action entry
                return Prefs.TOP_OPTION_FIFTH.key;
            case 27: // title of DefaultSettingsSet.java's SettingsDefaults2.mainFlagSecond plain entry
                return SettingsDefaults2.mainFlagSecond.key;
            case 28: // visible of DefaultSettingsSet.java's Prefs.MAIN_CHOICE_FOURTH action entry
                return !((ActivityContext) payload).compact;
            default:
                throw new IllegalStateException("SettingsValueLambda has no kind " + this.kind);
        }
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
