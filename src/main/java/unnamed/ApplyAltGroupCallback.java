/*
 * Maps a channel to one logo record from the unranked list and then goes back to the channel menu.
 * invoke stores the record title as the logo file in the channel's cached data, clears the
 * repository's pendingLists and schedules its save, and records where the logo comes from in the
 * "if" attribute. It then reopens ChannelMenu.showChannelMenu with the callbacks it was built
 * with. BuildSourceListTask creates one of these for each record in its full list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import studio.daldefen.ottnavigator.AppGlobals;
import android.net.Uri;

public final class ApplyAltGroupCallback implements Action {
    public final Channel $channel;
    public final Activity $fragment;
    public final Function1<OptionSheet, UnitObject> $onAction;
    public final Action<UnitObject> $onDismiss;
    public final Function1<Channel, UnitObject> $onNext;
    public final LogoRepository.ChannelRecord $rec;

    /**
     * The wildcard Function1 arguments are cast to exact types. The cast is unchecked, so it only
     * changes the static type.
     */
    public ApplyAltGroupCallback(Channel channel, LogoRepository.ChannelRecord channelRecord, Activity activity, Action<UnitObject> action, Function1<? super Channel, UnitObject> function1, Function1<? super OptionSheet, UnitObject> function12) {
        this.$channel = channel;
        this.$rec = channelRecord;
        this.$fragment = activity;
        this.$onDismiss = action;
        this.$onNext = (Function1<Channel, UnitObject>) function1;
        this.$onAction = (Function1<OptionSheet, UnitObject>) function12;
    }

    @Override
    public final Object invoke() {
        ChannelData cfg = this.$channel.getCachedInfo();
        LogoRepository.ChannelRecord channelRecord = this.$rec;
        cfg.setLogoFile(channelRecord.title);
        ChannelRepository channelRepository = AppGlobals.channelRepository;
        channelRepository.pendingLists = null;
        channelRepository.saveTask.schedule();
        Channel channel = this.$channel;
        // remember where the chosen logo comes from
        String str = this.$rec.path;
        if (str == null) {
            Uri uri = this.$rec.uri;
            str = uri != null ? uri.toString() : null;
        }
        // When the record has neither a path nor a uri, the attribute is set to null, the same
        // value ClearStatusCallback writes.
        channel.setAttribute("if", str);
        ChannelMenu.showChannelMenu(this.$channel, this.$fragment, this.$onDismiss, this.$onNext, this.$onAction);
        return UnitObject.instance;
    }
}
