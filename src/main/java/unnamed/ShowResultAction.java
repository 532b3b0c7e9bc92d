/*
 * Action that asks the shared navigator for a VOD item's progress at the given position and binds
 * the result to the card's actions, passing null as the second argument. It returns the unit
 * instance.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class ShowResultAction implements Action {
    public final VodCardViewHolder host;
    public final VodItem item;
    public final int position;

    public ShowResultAction(VodCardViewHolder vodCardViewHolder, VodItem vodItem, int i) {
        this.host = vodCardViewHolder;
        this.item = vodItem;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        this.host.cardActions.bindProgress(Analytics.navigator.progressOf(this.item, this.position), null);
        return UnitObject.instance;
    }
}
