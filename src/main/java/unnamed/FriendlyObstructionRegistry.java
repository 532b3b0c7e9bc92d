/*
 * Keeps a list of views registered as friendly obstructions together with their purpose, holding
 * each view at most once. add logs a warning and stores nothing when the view is null or when the
 * fixed reason text fails REASON_PATTERN.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class FriendlyObstructionRegistry {
    public static final Pattern REASON_PATTERN = Pattern.compile("");
    public final ArrayList obstructions = new ArrayList<>();

    public final void add(View view, ObstructionPurpose purpose) {
        ObstructionEntry entry;
        if (view == null) {
            Preconditions4.logWarning("FriendlyObstruction is null");
        } else if (REASON_PATTERN.matcher("Ad overlay").matches()) {
            ArrayList arrayList = this.obstructions;
            int size = arrayList.size();
            int i = 0;
            // Look for an entry already registered for this view.
            while (true) {
                if (i >= size) {
                    entry = null;
                    break;
                }
                Object obj = arrayList.get(i);
                i++;
                entry = (ObstructionEntry) obj;
                // Identity comparison: a view counts as already registered only if it is the very
                // same object.
                if (entry.viewRef.get() == view) {
                    break;
                }
            }
            // A repeated add for the same view keeps the first purpose and discards the new one.
            if (entry == null) {
                arrayList.add(new ObstructionEntry(view, purpose));
            }
        } else {
            Preconditions4.logWarning("FriendlyObstruction has detailed reason that contains characters not in [a-z][A-Z][0-9] or space");
        }
    }
}
