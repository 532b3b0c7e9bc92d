package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * Two entries of the studio's menus, told apart by kind:
 * - 12 (a player's menu, "maximize"): that player becomes the focused one, so it takes the large
 *   part of the screen (as the direction keys focus a player, without moving the sound);
 * - 13 (the main menu, with more than one player): the players' channels are saved as a layout,
 *   their keys comma-joined (the form loadChannelIds and the restore menu read) under the first
 *   free key of "1" to "9" of the saved layouts (the last one is replaced when all are taken),
 *   and kept as the latest STUDIO_LAYOUTS event;
 * - 14 (the main menu, when layouts are saved): the restore menu of the saved layouts opens;
 * - 15 (the channel picker of a player, as a select handler): the picked channel plays in that
 *   player (playChannelOn), as the picker without a player adds one (DispatchingFunction 2).
 */
public final class ThemeHelperCallback implements Action<UnitObject>, KtFunction2<Category, Channel, UnitObject> {
    public final StudioActivity activity;
    public final int kind;
    public final Object payload;

    public ThemeHelperCallback(StudioActivity activity, int kind, Object payload) {
        this.activity = activity;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public UnitObject invoke() {
        StudioActivity activity = this.activity;
        if (kind == 14) {
            activity.showRestoreMenu();
            return UnitObject.instance;
        }
        if (kind == 12) {
            activity.focusedPlayer = (StudioVideoView) payload;
            activity.arrangePlayers();
            activity.refreshOverlays();
            return UnitObject.instance;
        }
        ArrayList<String> keys = new ArrayList<>();
        for (StudioVideoView player : activity.players) {
            Channel channel = player.getChannel();
            if (channel != null) {
                keys.add(channel.channelKey);
            }
        }
        if (keys.isEmpty()) {
            return UnitObject.instance;
        }
        LinkedHashMap<String, String> layouts = new LinkedHashMap<>();
        if (payload != null) {
            layouts.putAll((Map<String, String>) payload);
        }
        String slot = "9";
        for (int i = 1; i < 10; i++) {
            if (!layouts.containsKey(String.valueOf(i))) {
                slot = String.valueOf(i);
                break;
            }
        }
        layouts.put(slot, String.join(",", keys));
        LogHub.STUDIO_LAYOUTS.post(new LogEvent(null, layouts, null, 0));
        return UnitObject.instance;
    }

    /** A channel picked for a player (kind 8 from the search, else the picker): it plays there; kind 8 without a player adds one. */
    @Override
    public UnitObject invoke(Category category, Channel channel) {
        if (kind == 8 && payload == null) {
            StudioActivity.addPlayer(activity, channel, null, 6);
            return UnitObject.instance;
        }
        StudioActivity.playChannelOn(activity, (StudioVideoView) payload, channel, null, 4);
        return UnitObject.instance;
    }
}
