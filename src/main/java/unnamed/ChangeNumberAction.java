/*
 * An Action that, when invoked, builds a TextInputDialog from the ch_opt_change_number string,
 * sets its input text from the stored position and shows it on the stored activity. The dialog's
 * handler is a ChannelConfigAction built from the same channel, activity and three callbacks. The
 * constructor only stores its arguments, and all work happens in invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ChangeNumberAction implements Action {
    public final Action onConfirmed;
    public final Activity activity;
    public final Channel channelSource;
    public final Function1 onCancelled;
    public final Function1 onDismissed;
    public final int position;

    public ChangeNumberAction(int pos, Channel c, Action handler, Function1 p, Function1 onContentChanged, Activity f) {
        this.position = pos;
        this.activity = f;
        this.channelSource = c;
        this.onConfirmed = handler;
        this.onCancelled = p;
        this.onDismissed = onContentChanged;
    }

    @Override
    public final Object invoke() {
        Context appContext = BaseApplication.instance;
        String hasPin = appContext.getString(R.string.ch_opt_change_number).concat("");
        TextInputDialog d = new TextInputDialog(hasPin, true, null, null, 28);
        // The int position becomes text by concatenation with an empty string; the second argument
        // is passed through unchanged.
        d.setInputText(this.position + "", "123");
        Channel channelSource = this.channelSource;
        // ChannelConfigAction receives onConfirmed, onCancelled and onDismissed in that order, so
        // the constructor's handler and two Function1 arguments must keep that mapping.
        d.buildDialog(this.activity, null, new ChannelConfigAction(channelSource, this.activity, this.onConfirmed, this.onCancelled, this.onDismissed));
        return UnitObject.instance;
    }
}
