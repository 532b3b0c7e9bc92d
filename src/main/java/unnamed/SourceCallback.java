package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * The channel picker's long-select handler for a studio player. ChannelPickerDialog only stores it
 * (nothing calls onLongSelect), so what it should do can't be told: it does nothing.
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
        return UnitObject.instance;
    }
}
