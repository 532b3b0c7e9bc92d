package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The description update that a browse row asked for 100 ms ago: it applies on the main thread
 * only if no newer request came since and the row is still the focused one.
 */
public final class DelayedDescriptionUpdate implements Action<UnitObject> {
    public final int requestId;
    public final BrowseRowsController owner;
    public final int position;
    public final Object item;

    public DelayedDescriptionUpdate(int requestId, BrowseRowsController owner, int position, Object item) {
        this.requestId = requestId;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final UnitObject invoke() {
        TaskUtils.mainHandler.getValue().post(new Runnable() {
            @Override
            public void run() {
                BrowseRowsController owner = DelayedDescriptionUpdate.this.owner;
                if (owner.requestCounter.get() != requestId || owner.selectedRow != position) {
                    return;
                }
                ShowDescriptionView view = owner.presenter.descriptionView;
                if (view == null) {
                    return;
                }
                if (item == null) {
                    view.refresh(false);
                } else {
                    ShowDescriptionView.scheduleUpdate(view, item, null, 14);
                }
            }
        });
        return UnitObject.instance;
    }
}
