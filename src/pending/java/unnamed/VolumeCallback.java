package unnamed;

import android.app.Activity;

/**
 * The live screen's programme handler (ChannelPresenter's onLongSelect): the programme held on
 * plays in the player with its channel and category, through PlayerLauncher.openPlayer, which
 * takes those three.
 */
public final class VolumeCallback implements TripleHandler<Category, Channel, ListItem, UnitObject> {
    public final Activity activity;

    public VolumeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke(Category category, Channel channel, ListItem item) {
        PlayerLauncher.openPlayer(this.activity, channel, item, category);
        return UnitObject.instance;
    }
}
