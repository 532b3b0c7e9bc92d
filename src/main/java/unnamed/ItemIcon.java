package unnamed;

import kotlin.jvm.functions.Function1;

/** Slot functions of DefaultSettings' entries (the codec page), as SettingsSummaryFunction's kinds work. */
public final class ItemIcon implements Function1 {
    public final int kind;

    public ItemIcon(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 7: // title of DefaultSettings.java's Prefs.leadingItemPref plain entry
                return Prefs.leadingItemPref.key;
            case 8: // options of DefaultSettings.java's Prefs.trailingActionPref plain entry
                return SettingsSummaryFunction.options(Prefs.trailingActionPref.defaultText(), Prefs.readStringNow(Prefs.trailingActionPref));
            default:
                throw new IllegalStateException("ItemIcon has no kind " + this.kind);
        }
    }
}
