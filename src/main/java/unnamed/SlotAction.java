package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * A slot of the studio's saved layouts (LogHub.STUDIO_LAYOUTS: attributes "1" to "9", each the
 * comma-joined keys of the players' channels), as the slot sheet of ThunkRunner 13 offers it. Kind 2
 * saves the players' channels of now under the slot, over what it held; with no channel playing
 * nothing is saved.
 */
public final class SlotAction implements Action<UnitObject> {
    public final int slot;
    public final int kind;
    public final StudioActivity activity;

    public SlotAction(int slot, int kind, StudioActivity activity) {
        this.slot = slot;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public UnitObject invoke() {
        if (this.kind == 2) {
            ArrayList<String> keys = new ArrayList<>();
            for (StudioVideoView player : this.activity.players) {
                Channel channel = player.getChannel();
                if (channel != null) {
                    keys.add(channel.channelKey);
                }
            }
            if (keys.isEmpty()) {
                return UnitObject.instance;
            }
            LinkedHashMap<String, String> layouts = new LinkedHashMap<>();
            LogEvent latest = LogHub.STUDIO_LAYOUTS.getLatest();
            Map<String, String> saved = latest != null ? latest.parameters : null;
            if (saved != null) {
                layouts.putAll(saved);
            }
            layouts.put(String.valueOf(this.slot), String.join(",", keys));
            LogHub.STUDIO_LAYOUTS.post(new LogEvent(null, layouts, null, 0));
        }
        return UnitObject.instance;
    }
}
