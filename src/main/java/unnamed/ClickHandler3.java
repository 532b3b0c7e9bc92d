/*
 * One click listener serves three actions, picked by actionKind, with target and payload cast to
 * match: play a programme's channel, close a dialog and tell the player, or open a programme info
 * dialog.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {
    public final int actionKind;
    public final Object target;
    public final Object payload;

    public ClickHandler3(Object obj, int i, Object obj2) {
        this.actionKind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionKind) {
            case 0:
                AppPanel.SettingKey key = AppPanel.KEY;
                // The programme's channel, found by the key the programme keeps (as the dialog finds
                // it for its channel icon), plays.
                AppPanel.launcher.open((Activity) this.target, ChannelListManager.findChannel(Analytics.appContext, ((EpgInfoDialog) this.payload).channel.separator), false);
                return;
            case 1:
                // Case 1 expects a Dialog and a DialogController; the dialog is dismissed first,
                // then DISMISS goes to the key handler of the player activity that owns the
                // controller's panel.
                Dialog dialog = (Dialog) this.target;
                DialogController controller = (DialogController) this.payload;
                dialog.dismiss();
                PlayerActivity player4TV = controller.panel.owner;
                PlayerKeyHandler keyHandler = player4TV.keyHandler;
                if (keyHandler == null) {
                    keyHandler = null;
                }
                keyHandler.performAction(InputEvent2.DISMISS, null);
                return;
            default:
                // The default case expects a ListItem and a ChannelPresenter, and shows a new
                // EpgInfoDialog for the item's programme in the presenter's context.
                ListItem source = (ListItem) this.target;
                ChannelPresenter presenter = (ChannelPresenter) this.payload;
                new EpgInfoDialog(source, source.program, false).show(presenter.context);
                return;
        }
    }
}
