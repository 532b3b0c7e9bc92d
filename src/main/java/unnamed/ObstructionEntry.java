package unnamed;

import android.view.View;
import java.lang.ref.WeakReference;

/** A view registered as a friendly obstruction, held weakly, with its purpose. */
public final class ObstructionEntry {
    public final WeakReference<View> viewRef;
    public final ObstructionPurpose purpose;

    public ObstructionEntry(View view, ObstructionPurpose purpose) {
        this.viewRef = new WeakReference<>(view);
        this.purpose = purpose;
    }
}
