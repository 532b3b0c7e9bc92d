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
public final class SettingsLabelProvider implements Function1 {
    public final int kind;

    public SettingsLabelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // title of DefaultConfig.java's Prefs.GROUP_LABELED_VALUE action entry
                return Prefs.GROUP_LABELED_VALUE.key;
            case 4: // title of DefaultConfig.java's Prefs.LABELED_VALUE action entry
                return Prefs.LABELED_VALUE.key;
            case 5: // title of LazyValueSupplier.java's keyless action entry
                return "SettingsLabelProvider.5";
            case 7: // icon of PresetTable.java's Prefs.Y0 action entry
                return IconRes.box(22);
            case 8: // desc of PresetTable.java's Prefs.m3 plain entry
                return Prefs.readStringNow(Prefs.m3);
            case 11: // desc of PresetTable.java's keyless action entry
                return null;
            case 12: // icon of PresetTable.java's Prefs.g3 plain entry
                return IconRes.box(23);
            default:
                throw new IllegalStateException("SettingsLabelProvider has no kind " + this.kind);
        }
    }
}
