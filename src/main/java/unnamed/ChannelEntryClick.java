package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * A pinned launcher slot's click (LauncherMenuController's ChannelEntryItem; the slot classes of
 * the other two slot groups extend it). The slot holds a channel id, a category key or a VOD item
 * id (what MenuHelper.promptPin pins, looked up in promptPin's order): a channel plays, a category
 * plays its first channel, a VOD item opens its card.
 */
public class ChannelEntryClick implements Function2 {
    public final int kind;
    public final Labels slot;

    public ChannelEntryClick(int kind, Labels slot) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object first, Object second) {
        open((Activity) first, slot.getValue());
        return UnitObject.instance;
    }

    /** Opens what the slot's value names; nothing for an empty slot or a value nothing matches. */
    public static void open(Activity activity, String value) {
        if (value == null) {
            return;
        }
        Channel channel = ChannelListManager.findChannel(Analytics.channelManager, value);
        if (channel != null) {
            PlayerLauncher.openChannel(activity, channel, null);
            return;
        }
        Category category = LauncherMenuController.MenuHelper.findSourceByName(value);
        if (category != null) {
            List channels = ChannelListManager.queryChannels(Analytics.channelManager, category, false, false, false, false, 0);
            if (!channels.isEmpty()) {
                PlayerLauncher.openChannel(activity, (Channel) channels.get(0), category);
            }
            return;
        }
        VodItem item = GlobalContext.repository != null ? GlobalContext.repository.findItem(value, null) : null;
        if (item != null) {
            PlayerFocusHost.Companion.showDetails(activity, item, null, item.kind != ContentGroup.Show, null, 0, null, 224);
        }
    }
}
