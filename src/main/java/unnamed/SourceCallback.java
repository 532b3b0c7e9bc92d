package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * The replace picker's programme handler (ChannelPickerDialog's onLongSelect) for a studio player:
 * the programme's channel and programme play on that player (StudioActivity.playChannelOn).
 */
public final class SourceCallback implements TripleHandler {
    public final StudioActivity activity;
    public final StudioVideoView player;

    public SourceCallback(StudioActivity activity, StudioVideoView player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final Object invoke(Object category, Object channel, Object item) {
        StudioActivity.playChannelOn(activity, player, (Channel) channel, ((ListItem) item).program, 0);
        return UnitObject.instance;
    }
}
