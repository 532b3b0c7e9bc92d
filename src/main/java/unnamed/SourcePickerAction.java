/*
 * Shows an option sheet for choosing among alternative sources of a channel. The title comes from
 * a string resource, and the current channel's display name becomes the summary. Each candidate
 * becomes an option with a SelectAction, and the sheet-level callback is an EditChannelAction
 * built from the same channel, activity, action and both callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SourcePickerAction implements Action {
    public final Channel channel;
    public final List channels;
    public final Activity activity;
    public final Action action;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    @Override // unnamed.Action
    public final Object invoke() {
        Context context = BaseApplication.instance;
        String string = (context == null ? null : context).getString(appnovatica.stbp.R.string.select_another_media_source);
        Channel channel = this.channel;
        Activity activity = this.activity;
        Action action = this.action;
        Function1 function1 = this.firstCallback;
        Function1 function12 = this.secondCallback;
        EditChannelAction callback = new EditChannelAction(channel, activity, action, function1, function12);
        OptionSheet menu = new OptionSheet(12, callback, string, false);
        OptionSheet.addSummary$default(menu, channel.displayName(), null, 2);
        // An option is marked selected only when the candidate equals the current channel. Its
        // DeferredAction3 gets both channels, the action and mode 1.
        for (Channel channel2 : (List<Channel>) this.channels) {
            OptionSheet.addOption$default(menu, channel2.displayName(), null, null, false, false, null, null, null, null, null, channel2.equals(channel), false, new SelectAction(channel2, activity), null, false, null, null, null, new DeferredAction3(channel, channel2, action, 1), 519166);
        }
        // The sheet is shown after the loop, so every candidate option is already present.
        menu.show(activity);
        return UnitObject.instance;
    }

    public SourcePickerAction(Channel channel, List channels, Activity activity, Action action, Function1 function1, Function1 function12) {
        this.channel = channel;
        this.channels = channels;
        this.activity = activity;
        this.action = action;
        this.firstCallback = function1;
        this.secondCallback = function12;
    }
}
