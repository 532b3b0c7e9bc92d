/*
 * Click listener that expands its CollapsibleOwner on every click, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final CollapsibleOwner owner;

    public ViewClickListener(CollapsibleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.setExpanded(true);
    }

}
