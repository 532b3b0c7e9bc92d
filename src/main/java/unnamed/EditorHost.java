package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * Opens what a ChannelEditor asks for over the given activity: the channel's edit menu (EPG
 * mapping, time shift, logo mapping: ChannelMenu.showChannelEpgMenu, as EditChannelAction kind 0
 * opens it from the channel's menu), with the request's callbacks.
 */
public final class EditorHost {
    public static final EditorHost launcher = new EditorHost();

    public void launch(ChannelEditor request, Activity activity) {
        ChannelMenu.showChannelEpgMenu(request.channel, activity, (Action) request.onDone, (Function1) request.onChannel, (Function1) request.onMenu);
    }
}
