/*
 * Rewrites the element equal to key from the given text, saves the list to preferences and then
 * runs vc0.b on the callback.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEntryUpdater implements KtFunction1 {
    public final ArrayList entries;
    public final String key;
    public final boolean append;
    public final String value;
    public final ActivityContext callback;

    public ListEntryUpdater(ArrayList entries, String key, boolean append, String value, ActivityContext callback) {
        this.entries = entries;
        this.key = key;
        this.append = append;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String input = (String) obj;
        ArrayList arrayList = this.entries;
        {
            int indexOf = arrayList.indexOf(this.key);
            // A key not in the list leaves the list and preferences unchanged, but the callback
            // still runs below.
            if (indexOf != -1) {
                // Strip the list separators from the entered text.
                String cleaned = AppUtils.T(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim((CharSequence) input).toString(), ";", "", false), "|", "", false));
                // Append mode stores the entry with a leading -.
                String prefix = this.append ? "-" : "";
                String entry = this.value;
                // If cleaned is not null, it is combined with value and | through
                // ConfigFunctions.d. Otherwise value is stored alone.
                if (cleaned != null) {
                    entry = ConfigFunctions.d(entry, "|", cleaned);
                }
                arrayList.set(indexOf, prefix + entry);
                // The list is saved joined by ; under Prefs.E4, which is why ; and | are stripped
                // from the input first.
                Prefs.TrackingState.b(Prefs.i, Prefs.E4, AppUtils.T(kotlin.collections.CollectionsKt.joinToString(arrayList, ";", "", "", -1, "...", null)));
            }
        }
        vc0.b(this.callback);
        return KotlinUnit.a;
    }
}
