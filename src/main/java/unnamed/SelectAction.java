package unnamed;

import android.app.Activity;

/**
 * The held confirm on one source of the source picker (SourcePickerAction): that source's channel
 * menu, as the picker's own back action (EditChannelAction) opens the menu of the current one.
 */
public final class SelectAction implements Action<UnitObject> {
    public final Channel channel;
    public final Activity activity;

    public SelectAction(Channel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public UnitObject invoke() {
        ChannelMenu.showChannelMenu(channel, activity, null, null, null);
        return UnitObject.instance;
    }
}
