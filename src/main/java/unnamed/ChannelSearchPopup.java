package unnamed;

import android.app.Dialog;

/**
 * The search popup over channels and their programmes; SwitchLambda3 kind 3 is its item click: a
 * chosen programme whose channel is known closes the dialog and goes to playListener with that
 * channel.
 */
public final class ChannelSearchPopup {
    public final Dialog dialog;
    public final BiCallback<Channel, ListItem, KotlinUnit> playListener;

    public ChannelSearchPopup(Dialog dialog, BiCallback<Channel, ListItem, KotlinUnit> playListener) {
        this.dialog = dialog;
        this.playListener = playListener;
    }
}
