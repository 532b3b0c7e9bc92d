package unnamed;

import android.view.View;

/**
 * A click on a sports screen card (kind 1): opens the event's details with its broadcasts to tune
 * to, as a long press does (LongClickHandler kind 1).
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ItemClickHandler(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        ((SportsScreen) this.target).showDetails((SportsGuideUpdater.EventGroup) this.payload);
    }
}
