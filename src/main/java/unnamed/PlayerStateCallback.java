package unnamed;

import android.app.Activity;

/**
 * The live screen's select handler (ChannelPresenter's onChannelSelected): the chosen channel
 * starts playing live in its category, through PlayerLauncher.openChannel as the other channel
 * lists start it.
 */
public final class PlayerStateCallback implements KtFunction2<Category, Channel, UnitObject> {
    public final LiveFragment fragment;
    public final Activity activity;

    public PlayerStateCallback(LiveFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke(Category category, Channel channel) {
        PlayerLauncher.openChannel(this.activity, channel, category);
        return UnitObject.instance;
    }
}
