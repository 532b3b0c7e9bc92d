package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The selection of a browse row moved: the time is recorded, so that description updates wait
 * until scrolling pauses (showItemDescription skips those within 50 ms of a move).
 */
public final class FocusCallback implements Function2<Integer, Integer, UnitObject>, Function1<Object, UnitObject> {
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

    /**
     * Kind 1 (DispatchingLambda 21): called when the item a details card opened has loaded; it
     * refreshes the card as FocusAction does for the card's show root.
     */
    public PlayerFocusHost host;

    public FocusCallback(PlayerFocusHost host, int kind) {
        this(null, kind, null, null);
        this.host = host;
    }

    @Override
    public final UnitObject invoke(Object loaded) {
        new FocusAction(kind, host).invoke(loaded);
        return UnitObject.instance;
    }

    @Override
    public final UnitObject invoke(Integer previous, Integer position) {
        if (!previous.equals(position)) {
            owner.lastScrollTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        }
        return UnitObject.instance;
    }
}
