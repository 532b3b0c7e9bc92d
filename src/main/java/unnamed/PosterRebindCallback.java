package unnamed;

import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

/**
 * The retry of a packed row's card overlays (RecyclerOwner's tile rebind): once the progress store
 * has loaded, the card's overlays are bound again from the row's state.
 */
public final class PosterRebindCallback implements Action<UnitObject> {
    public final VodCardViewHolder card;
    public final ItemEntry entry;
    public final int local;

    public PosterRebindCallback(VodCardViewHolder card, ItemEntry entry, int local) {
        this.card = card;
        this.entry = entry;
        this.local = local;
    }

    @Override
    public UnitObject invoke() {
        card.cardActions.bindProgress(AppServices.navigator.entryState(entry, local), null);
        return UnitObject.instance;
    }
}
