package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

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
public final class SettingsTitleLambda implements Function1 {
    public final int kind;

    public SettingsTitleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 14: // options of DefaultSettingsSet.java's Prefs.TOP_OPTION_FOURTH plain entry
                return options(Prefs.TOP_OPTION_FOURTH.defaultText(), Prefs.readStringNow(Prefs.TOP_OPTION_FOURTH));
            case 15: // title of DefaultSettingsSet.java's keyless header entry
                return "SettingsTitleLambda.15";
            case 26: // title of DefaultSettingsSet.java's Prefs.MAIN_SWITCH_FIFTH plain entry
                return Prefs.MAIN_SWITCH_FIFTH.key;
            default:
                throw new IllegalStateException("SettingsTitleLambda has no kind " + this.kind);
        }
    }

    /** The options of a setting: its default and its stored value, each shown as itself. */
    private static Map<String, String> options(String fallback, String stored) {
        Map<String, String> options = new LinkedHashMap<>();
        if (fallback != null) {
            options.put(fallback, fallback);
        }
        if (stored != null) {
            options.put(stored, stored);
        }
        return options;
    }
}
