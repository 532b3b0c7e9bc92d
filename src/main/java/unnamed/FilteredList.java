package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A pick list of titled entries (RecyclerOwner's list of the grid's titles): a sheet headed by the
 * title, one row per (text, value) pair; choosing a row hands its value to onPick.
 */
public final class FilteredList<T> {
    public final List<? extends KotlinPair<String, T>> entries;
    public final String title;
    public final Function1<? super T, ?> onPick;

    public FilteredList(List entries, String title, Function1<? super T, ?> onPick) {
        this.entries = (List<? extends KotlinPair<String, T>>) entries;
        this.title = title;
        this.onPick = onPick;
    }

    public void show(Activity activity) {
        OptionSheet sheet = new OptionSheet(14, null, title, false);
        for (final KotlinPair<String, T> entry : entries) {
            Action<UnitObject> pick = new Action<UnitObject>() {
                @Override
                public UnitObject invoke() {
                    onPick.invoke(entry.second);
                    return UnitObject.instance;
                }
            };
            OptionSheet.addOption(sheet, entry.first, null, null, false, false, null, null, null, null, null, null,
                    false, null, null, false, null, null, null, pick, 524286);
        }
        sheet.show(activity);
    }
}
