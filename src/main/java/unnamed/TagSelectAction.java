/*
 * Takes a tag through a text dialog, then shows the category's channels (computed on first use
 * through the lazy holder) in a multi-select with the tag's current holders pre-ticked. Confirming
 * rewrites each channel's cached tag list, then saves and announces the change once for all
 * channels, refreshes the tag lists and runs the follow-up action.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import appnovatica.stbp.R;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The bulk menu's tags entry (ChannelMenus): asks for a tag, then shows the category's channels in
 * a tick list, ticked where they carry it; confirming adds the tag to the ticked channels and
 * takes it from the rest, then action runs. Cancelling goes back to the bulk menu.
 */
public final class TagSelectAction implements Action {
    public final Activity activity;
    public final ChannelListAction back;
    public final SynchronizedLazyImpl channels;
    public final Action action;
    public final int kind;

    public TagSelectAction(Activity activity, ChannelListAction back, SynchronizedLazyImpl channels, Action action, int kind) {
        this.activity = activity;
        this.back = back;
        this.channels = channels;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String title = BaseApplication.context.getString(R.string.select_tags);
        TextInputDialog dialog = new TextInputDialog(title, false, null, null, 30);
        dialog.buildDialog(activity, back, text -> {
            String tag = AppUtils.trimToNull(text);
            // A null from trimToNull means no tag was named, so the bulk menu comes back and no
            // list is shown.
            if (tag == null) {
                back.invoke();
                return UnitObject.instance;
            }
            showChannels(tag, title);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }

    private void showChannels(String tag, String title) {
        List<Channel> list = (List<Channel>) channels.getValue();
        ArrayList<Channel> ticked = new ArrayList<>();
        for (Channel channel : list) {
            // Matching uses the list's equals, so a tag that differs in case from the one typed
            // counts as a different tag.
            if (channel.getCachedInfo().getTags().contains(tag)) {
                ticked.add(channel);
            }
        }
        Function1<Channel, String> label = Channel::displayName;
        // The list's title is the dialog title followed by ": " and the tag; back is also the
        // list's way out.
        new MultiSelectDialogBuilder<Channel>(activity, list, title + ": " + tag, back, label).showDialog(ticked, (on, off) -> {
            for (Channel channel : (Collection<Channel>) on) {
                ChannelData data = channel.getCachedInfo();
                // Changes go to a copy, and setTags runs only when the list really changed, so
                // untouched channels keep their stored list.
                List<String> tags = new ArrayList<>(data.getTags());
                // This check keeps a channel that already has the tag from getting it twice.
                if (!tags.contains(tag)) {
                    tags.add(tag);
                    data.setTags(tags);
                }
            }
            for (Channel channel : (Collection<Channel>) off) {
                ChannelData data = channel.getCachedInfo();
                List<String> tags = new ArrayList<>(data.getTags());
                // remove returns false when the tag is absent, so only channels that had it are
                // rewritten; it drops just the first occurrence.
                if (tags.remove(tag)) {
                    data.setTags(tags);
                }
            }
            // Saving and notifying happen here once, after every ticked and unticked channel has
            // been changed, not once for each channel.
            ChannelRepository repository = Analytics.channelRepository;
            repository.pendingLists = null;
            repository.save();
            repository.changes.notifyChanged();
            ChannelListManager.refreshTags(Analytics.channelStore);
            // With a null action the work ends once the channel data is updated.
            if (action != null) {
                action.invoke();
            }
            return UnitObject.instance;
        });
    }
}
