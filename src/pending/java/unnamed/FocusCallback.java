package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * The selection of a browse row moved: the time is recorded, so that description updates wait
 * until scrolling pauses (showItemDescription skips those within 50 ms of a move).
 */
public final class FocusCallback implements Function2<Integer, Integer, UnitObject> {
    public final BrowseRowsController owner;
    public final int kind;
    public final RecyclerView view;
    public final View listHeader;

    public FocusCallback(BrowseRowsController owner, int kind, RecyclerView view, View listHeader) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
        this.listHeader = listHeader;
    }

    @Override
    public final UnitObject invoke(Integer previous, Integer position) {
        if (!previous.equals(position)) {
            owner.lastScrollTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        }
        return UnitObject.instance;
    }
}
