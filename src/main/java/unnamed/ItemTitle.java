package unnamed;

import kotlin.jvm.functions.Function1;

/** Slot functions of DefaultSettings' entries (the codec page), as SettingsSummaryFunction's kinds work. */
public final class ItemTitle implements Function1 {
    public final int kind;

    public ItemTitle(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 6: // icon of DefaultSettings.java's keyless group entry and of its Prefs.leadingItemPref plain entry
                return IconRes.box(23);
            case 7: // title of DefaultSettings.java's keyless group entry
                return "ItemTitle.7";
            default:
                throw new IllegalStateException("ItemTitle has no kind " + this.kind);
        }
    }
}
