package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * Opens the multiview studio. Kind 14 is the sports card's multiview row: the studio gets the
 * channels' keys as the comma-separated id list that StudioActivity loads from its start intent.
 */
public final class MultiViewAction implements Action<Object> {
    public final Activity activity;
    public final int kind;
    public final List<Channel> channels;

    public MultiViewAction(Activity activity, int kind, List<Channel> channels) {
        this.activity = activity;
        this.kind = kind;
        this.channels = channels;
    }

    @Override
    public final Object invoke() {
        StringBuilder ids = new StringBuilder();
        for (Channel channel : channels) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(channel.channelKey);
        }
        Intent intent = new Intent(activity, StudioActivity.class);
        intent.putExtra(StringKeys.get(0), ids.toString());
        activity.startActivity(intent);
        return UnitObject.instance;
    }
}
