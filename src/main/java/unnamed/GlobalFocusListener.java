package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Follows focus in a programme card (ProgrammeDetailDialog): when focus lands on an airing's row,
 * or a view inside it such as its menu button, that airing becomes the focused one, and the
 * synopsis and the buttons follow it.
 */
public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final ProgrammeDetailDialog owner;

    public GlobalFocusListener(ProgrammeDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        ProgrammeDetailDialog owner = this.owner;
        DpadListController<ProgrammeDetailDialog.RowItem> rows = owner.rowList;
        if (rows == null || newFocus == null) {
            return;
        }
        RecyclerView list = rows.recyclerView;
        View item = list.findContainingItemView(newFocus);
        if (item == null) {
            return;
        }
        int position = list.getChildAdapterPosition(item);
        List<ProgrammeDetailDialog.RowItem> items = rows.getItems();
        if (position < 0 || position >= items.size()) {
            return;
        }
        int id = items.get(position).id;
        if (id != owner.focusIndex) {
            owner.focusIndex = id;
            owner.updateTitle();
            owner.updateButtons();
        }
    }
}
