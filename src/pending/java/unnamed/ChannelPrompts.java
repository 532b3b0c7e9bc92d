package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The channel menu's tags entry (DeferredAction3 kind 2; the entry shows the tags joined with
 * ", "): asks for the channel's tags in that form, stores them (ChannelData.setTags, which saves),
 * then runs the follow-up. An empty answer removes them all.
 */
public final class ChannelPrompts {
    private ChannelPrompts() {
    }

    public static void show(Activity activity, Channel channel, Action then) {
        String current = CollectionUtils.joinToString((Iterable) channel.getCachedInfo().getTags(), ", ", null, null, null, 62);
        TextInputDialog dialog = new TextInputDialog(BaseApplication.context.getString(NPFog.d(2138596495)), false, null, null, 14);
        TextInputDialog.setInputTextDefaults(dialog, current, 2);
        dialog.buildDialog(activity, null, text -> {
            List<String> tags = new ArrayList<>();
            if (text != null) {
                for (String part : text.split(",")) {
                    String tag = part.trim();
                    if (!tag.isEmpty() && !tags.contains(tag)) {
                        tags.add(tag);
                    }
                }
            }
            channel.getCachedInfo().apply(data -> {
                data.setTags(tags);
                return UnitObject.instance;
            });
            if (then != null) {
                then.invoke();
            }
            return UnitObject.instance;
        });
    }
}
