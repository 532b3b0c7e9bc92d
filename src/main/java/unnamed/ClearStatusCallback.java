/*
 * Removes a channel's logo mapping and returns to the channel menu. invoke nulls the logo file in
 * the cached channel data, clears the repository's pendingLists, schedules its save, and sets the
 * "if" attribute to null. It then calls ChannelMenu.showChannelMenu with the callbacks it was
 * built with. BuildSourceListTask adds it as the remove entry only while a logo is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import studio.daldefen.ottnavigator.AppGlobals;

public final class ClearStatusCallback implements Action {
    public final Channel $channel;
    public final Activity $fragment;
    public final Function1<OptionSheet, UnitObject> $onAction;
    public final Action<UnitObject> $onDismiss;
    public final Function1<Channel, UnitObject> $onNext;

    public ClearStatusCallback(Channel channel, Activity activity, Action<UnitObject> action, Function1<? super Channel, UnitObject> function1, Function1<? super OptionSheet, UnitObject> function12) {
        this.$channel = channel;
        this.$fragment = activity;
        this.$onDismiss = action;
        this.$onNext = (Function1<Channel, UnitObject>) function1;
        this.$onAction = (Function1<OptionSheet, UnitObject>) function12;
    }

    @Override
    public final Object invoke() {
        ChannelData cfg = this.$channel.getCachedInfo();
        cfg.setLogoFile(null);
        ChannelRepository channelRepository = AppGlobals.channelRepository;
        channelRepository.pendingLists = null;
        channelRepository.saveTask.schedule();
        this.$channel.setAttribute("if", null);
        // The reopened menu goes through showChannelMenu's checks again, so it can be skipped or
        // prompted.
        ChannelMenu.showChannelMenu(this.$channel, this.$fragment, this.$onDismiss, this.$onNext, this.$onAction);
        return UnitObject.instance;
    }
}
