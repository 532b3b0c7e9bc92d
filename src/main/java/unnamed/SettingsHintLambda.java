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
public final class SettingsHintLambda implements Function1 {
    public final int kind;

    public SettingsHintLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 17: // icon of DefaultSettingsSet.java's Prefs.TOP_OPTION_FOURTH plain entry
                return IconRes.box(23);
            case 18: // teaser of DefaultSettingsSet.java's Prefs.TOP_OPTION_FIRST action entry
                return !((ActivityContext) payload).premiumEnabled;
            case 19: // title of DefaultSettingsSet.java's keyless action entry
                return "SettingsHintLambda.19";
            case 21: // visible of DefaultSettingsSet.java's SettingsDefaults2.topFlagSecond plain entry
                return !((ActivityContext) payload).compact;
            default:
                throw new IllegalStateException("SettingsHintLambda has no kind " + this.kind);
        }
    }
}
