/*
 * Click listener with two modes chosen by constructor: a catalog handler pauses its RecyclerOwner,
 * and a dialog handler asks its ProgrammeDetailDialog to show the context menu for the stored
 * position.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ProgrammeDetailDialog owner;
    public final int position;
    /** The catalog's jump button (kind 2, RecyclerOwner): the pick list of the grid's titles. */
    public final RecyclerOwner catalog;

    public ClickHandler(ProgrammeDetailDialog owner, int position) {
        this.owner = owner;
        this.position = position;
        this.catalog = null;
    }

    public ClickHandler(int kind, RecyclerOwner catalog) {
        this.owner = null;
        this.position = kind;
        this.catalog = catalog;
    }

    @Override
    public final void onClick(View view) {
        // A non-null catalog wins, so the owner, which is null in this mode, is never touched.
        if (catalog != null) {
            catalog.onPause();
            return;
        }
        owner.showContextMenu(position);
    }
}
