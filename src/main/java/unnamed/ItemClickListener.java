/*
 * Handles a click by fetching the item at a fixed position from a shared list and invoking its
 * callback; if the lookup returns null, the click is ignored. The list is held by reference, so
 * the item used is the one at that position when the click happens.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(int position, ArrayList items) {
        this.items = items;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NamedCallback namedCallback = (NamedCallback) ListUtils.getOrNull(this.position, this.items);
        if (namedCallback != null) {
            namedCallback.callback.invoke();
        }
    }

    public final ArrayList items;
    public final int position;
}
