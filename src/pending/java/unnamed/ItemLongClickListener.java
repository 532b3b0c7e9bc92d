package unnamed;

import android.view.View;

/**
 * A long press on a programme row of ProgrammeDetailDialog opens that row's context menu, as the
 * row's menu button does (ClickHandler).
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ProgrammeDetailDialog owner;
    public final int position;

    public ItemLongClickListener(ProgrammeDetailDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        owner.showContextMenu(position);
        return true;
    }
}
