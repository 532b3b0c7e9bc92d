package unnamed;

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
                // EpgInfoDialog's record button: the programme is recorded (RecordingDialogs, not as
                // archive) on its channel, found by the key the programme keeps (as the dialog finds
                // it for its channel icon).
                ProgramEntry programme = ((EpgInfoDialog) this.payload).channel;
                Channel programmeChannel = ChannelListManager.findChannel(Analytics.appContext, programme.separator);
                studio.daldefen.ottnavigator.recording.RecordingDialogs.showArchiveRecordingOptions((Activity) this.target, programmeChannel, false, programme);
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                DialogController controller = (DialogController) this.payload;
                dialog.dismiss();
                Player4TV player4TV = controller.panel.owner;
                PlayerKeyHandler keyHandler = player4TV.keyHandler;
                if (keyHandler == null) {
                    keyHandler = null;
                }
                keyHandler.performAction(InputEvent2.DISMISS, null);
                return;
            default:
                ListItem source = (ListItem) this.target;
                ChannelPresenter presenter = (ChannelPresenter) this.payload;
                new EpgInfoDialog(source, source.program, false).show(presenter.context);
                return;
        }
    }
}
