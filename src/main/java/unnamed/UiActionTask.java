/*
 * Wraps one of two UI calls as an Action, chosen by the constructor used: kind 0 opens the player
 * menu on a StudioActivity, and kind 1 shows a VOD card's watch progress. Both constructors store
 * their arguments in the same three slots, which invoke casts back by kind.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class UiActionTask implements Action {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    public UiActionTask(StudioActivity host, int menuMode, StudioVideoView info) {
        this.kind = 0;
        this.target = host;
        this.index = menuMode;
        this.payload = info;
    }

    public UiActionTask(VodCardViewHolder holder, VodItem mediaGroup, int totalMs) {
        this.kind = 1;
        this.target = holder;
        this.payload = mediaGroup;
        this.index = totalMs;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                StudioActivity host = (StudioActivity) target;
                StudioVideoView info = (StudioVideoView) payload;
                int menuMode = index;
                host.showPlayerMenu(menuMode, info);
                return UnitObject.instance;
            }

            // Any kind other than 0 takes this branch; the card's progress comes from the history
            // for that item, measured against totalMs.
            default: {
                VodCardViewHolder holder = (VodCardViewHolder) target;
                VodItem mediaGroup = (VodItem) payload;
                int totalMs = index;
                holder.cardActions.bindProgress(Analytics.history.progressOf(mediaGroup, totalMs), null);
                return UnitObject.instance;
            }
        }
    }
}
