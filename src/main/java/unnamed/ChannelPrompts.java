package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * A channel's aliases (the names its guide is matched by, ChannelData.aliases): a sheet lists
 * them, choosing one removes it, and the last entry asks for a new one (ConditionalTask kind 2,
 * whose answer MultiCaseAction kind 1 adds; an empty answer comes back here).
 */
public final class ChannelPrompts {
    private ChannelPrompts() {
    }

    public static void show(Activity activity, Channel channel, ConditionalAction onDone) {
        OptionSheet sheet = new OptionSheet(14, null, channel.displayName(), false);
        List<String> aliases = channel.getCachedInfo().getAliases();
        for (String alias : new ArrayList<>(aliases)) {
            OptionSheet.addOption$default(sheet, alias, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, () -> {
                ChannelData data = channel.getCachedInfo();
                ArrayList<String> left = new ArrayList<>(data.getAliases());
                left.remove(alias);
                data.setAliases(left);
                ChannelRepository repository = Analytics.channelRepository;
                repository.pendingLists = null;
                repository.changeNotifier.notifyChanged();
                ChannelListManager.refreshTags(Analytics.channelStore);
                onDone.invoke();
                return UnitObject.instance;
            }, 524286);
        }
        OptionSheet.addOption$default(sheet, BaseApplication.context.getString(R.string.add_new_item), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null,
                new ConditionalTask(activity, channel, onDone, 2), 524286);
        sheet.show(activity);
    }
}
