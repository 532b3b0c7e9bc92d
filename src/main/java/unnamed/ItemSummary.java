package unnamed;

import kotlin.jvm.functions.Function1;

/** Slot functions of DefaultSettings' entries (the codec page), as SettingsSummaryFunction's kinds work. */
public final class ItemSummary implements Function1 {
    public final int kind;

    public ItemSummary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 9: // options of DefaultSettings.java's Prefs.leadingItemPref plain entry
                return SettingsSummaryFunction.options(Prefs.leadingItemPref.defaultText(), Prefs.readStringNow(Prefs.leadingItemPref));
            case 10: // title of DefaultSettings.java's SettingsDefaults2.sectionListSetting plain entry
                return SettingsDefaults2.sectionListSetting.key;
            default:
                throw new IllegalStateException("ItemSummary has no kind " + this.kind);
        }
    }
}
