/*
 * invoke loads the category's channels, ticks those whose flag isSet reports, and hands both to a
 * MultiSelectDialogBuilder. The dialog's answer comes back as ticked and unticked collections,
 * which apply writes before the optional action runs. flag chooses the ChannelData boolean that
 * isSet, apply and titleRes use. The public constructor fixes it at FAVORITE; the package one lets
 * other entries choose it.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import appnovatica.stbp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * A flag entry of a category's bulk-action menu: the category's channels in a tick list, ticked
 * where the flag is set; confirming sets the flag on the ticked channels and clears it on the
 * rest, then runs action. Cancelling goes back to the bulk menu (back). This class is the
 * favourites entry; RestrictAccessAction and ChildModeAction are the others.
 */
public class FavoriteChannelsAction implements Action {
    /**
     * The three values flag can take.
     */
    static final int FAVORITE = 0;
    static final int RESTRICTED = 1;
    static final int CHILD = 2;

    public final Activity activity;
    public final Action back;
    public final SynchronizedLazyImpl channels;
    public final Action action;
    final int flag;

    public FavoriteChannelsAction(Activity activity, ChannelListAction back, SynchronizedLazyImpl channels, Action action, int kind) {
        this(activity, back, channels, action, kind, FAVORITE);
    }

    FavoriteChannelsAction(Activity activity, Action back, SynchronizedLazyImpl channels, Action action, int kind, int flag) {
        this.activity = activity;
        this.back = back;
        this.channels = channels;
        this.action = action;
        this.flag = flag;
    }

    /**
     * A channel is ticked only when its cached value equals Boolean.TRUE, so a null value and
     * FALSE both leave it unticked.
     */
    boolean isSet(Channel channel) {
        ChannelData data = channel.getCachedInfo();
        switch (flag) {
            case RESTRICTED:
                return Objects2.equal(data.getRestricted(), Boolean.TRUE);
            case CHILD:
                return Objects2.equal(data.getChild(), Boolean.TRUE);
            default:
                return Objects2.equal(data.getFavorite(), Boolean.TRUE);
        }
    }

    /**
     * Favourites are set one channel at a time through ChannelRepository.setFlag. The other two
     * flags are written straight into each channel's cached data: TRUE when ticked and null, not
     * FALSE, when unticked. After that the shared repository's pendingLists is set to null, the
     * repository is saved once, and its change notifier fires.
     */
    void apply(Collection<Channel> on, Collection<Channel> off) {
        if (flag == FAVORITE) {
            for (Channel channel : on) {
                ChannelRepository.setFlag(channel, true);
            }
            for (Channel channel : off) {
                ChannelRepository.setFlag(channel, false);
            }
        } else {
            for (Channel channel : on) {
                set(channel.getCachedInfo(), Boolean.TRUE);
            }
            for (Channel channel : off) {
                set(channel.getCachedInfo(), null);
            }
            ChannelRepository repository = Analytics.channelRepository;
            repository.pendingLists = null;
            repository.save();
            repository.changes.notifyChanged();
        }
    }

    /**
     * apply calls this only when flag is not FAVORITE, so any value other than RESTRICTED writes
     * the child flag.
     */
    private void set(ChannelData data, Boolean value) {
        if (flag == RESTRICTED) {
            data.setRestricted(value);
        } else {
            data.setChild(value);
        }
    }

    /**
     * The dialog's title resource; any flag other than RESTRICTED or CHILD gets the favourites
     * title.
     */
    int titleRes() {
        switch (flag) {
            case RESTRICTED:
                return R.string.ch_man_restrict_access;
            case CHILD:
                return R.string.ch_manage_child_on;
            default:
                return R.string.category_fav_channels;
        }
    }

    @Override
    public final Object invoke() {
        // Example: with channels A, B and C and only B flagged, the dialog opens with B ticked. If
        // the user ends with A and C ticked, apply gets on = A, C and off = B.
        List<Channel> list = (List<Channel>) channels.getValue();
        ArrayList<Channel> ticked = new ArrayList<>();
        for (Channel channel : list) {
            if (isSet(channel)) {
                ticked.add(channel);
            }
        }
        Function1<Channel, String> label = Channel::displayName;
        // The flag change is made before action runs, so action sees the new state. A null action
        // is skipped.
        Function2<Collection<? extends Channel>, Collection<? extends Channel>, UnitObject> onSelected = (on, off) -> {
            apply((Collection<Channel>) on, (Collection<Channel>) off);
            if (action != null) {
                action.invoke();
            }
            return UnitObject.instance;
        };
        // The title string is looked up through the application context each time the entry is
        // invoked.
        new MultiSelectDialogBuilder<Channel>(activity, list, BaseApplication.context.getString(titleRes()), back, label)
                .showDialog(ticked, onSelected);
        return UnitObject.instance;
    }
}
