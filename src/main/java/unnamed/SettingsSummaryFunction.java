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
public final class SettingsSummaryFunction implements Function1 {
    public final int kind;

    public SettingsSummaryFunction(int kind) {
        this.kind = kind;
    }

    /**
     * A provider's list was switched on or off (SwitchTask2; the holder is not needed): kind 30,
     * which tells a lifecycle listener to reload as when the app is ready (as SettingsFunction's
     * provider form does).
     */
    public SettingsSummaryFunction(Object playlistHolder) {
        this.kind = 30;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 30:
                ((LifecycleDispatcher.LifecycleListener) payload).onReady();
                return UnitObject.instance;
            case 10: // title of DefaultSettings.java's Prefs.trailingActionPref plain entry
                return Prefs.trailingActionPref.key;
            case 11: // options of DefaultSettings.java's Prefs.sectionActionPref plain entry
                return options(Prefs.sectionActionPref.defaultText(), Prefs.readStringNow(Prefs.sectionActionPref));
            case 12: // options of PlayerDefaults.java's Prefs.GROUP_FOUR_THIRD plain entry
                return options(Prefs.GROUP_FOUR_THIRD.defaultText(), Prefs.readStringNow(Prefs.GROUP_FOUR_THIRD));
            case 17: // title of DefaultSettingsSet.java's Prefs.TOP_OPTION_FIRST action entry
                return Prefs.TOP_OPTION_FIRST.key;
            case 18: // icon of DefaultSettingsSet.java's SettingsDefaults2.topFlagFirst action entry
                return IconRes.box(22);
            case 19: // onChanged of PlayerDefaults.java's Prefs.SUBGROUP_FOURTH action entry
                Prefs.SUBGROUP_FOURTH.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 21: // onChanged of PresetTable.java's PrefOptions.f0 action entry
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 22: // title of PlayerDefaults.java's Prefs.GROUP_TWO_SECOND plain entry
                return Prefs.GROUP_TWO_SECOND.key;
            case 23: // icon of PlayerDefaults.java's keyless group entry
                return IconRes.box(24);
            case 24: // onChanged of PlayerDefaults.java's Prefs.GROUP_THREE_SEVENTH action entry
                Prefs.GROUP_THREE_SEVENTH.readString(true);
                redraw((ActivityContext) payload);
                return UnitObject.instance;
            case 27: // icon of ThunkRunner.java's keyless action entry
                return IconRes.box(22);
            default:
                throw new IllegalStateException("SettingsSummaryFunction has no kind " + this.kind);
        }
    }

    /** The options of a setting: its default and its stored value, each shown as itself. */
    static Map<String, String> options(String fallback, String stored) {
        Map<String, String> options = new LinkedHashMap<>();
        if (fallback != null) {
            options.put(fallback, fallback);
        }
        if (stored != null) {
            options.put(stored, stored);
        }
        return options;
    }

    /** Redraws the settings page after a change. */
    private static void redraw(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
