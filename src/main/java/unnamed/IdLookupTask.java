package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Finds the VOD item that a player was started for by its id ("vod_id"), in the app's stream
 * repository, when the navigator had no matching item at hand; the item then becomes the state's
 * item on the main thread and its sources are resolved, unless an item was found meanwhile.
 */
public final class IdLookupTask implements Action<UnitObject> {
    public final VodPlayer.PlaybackState state;
    public final int kind;
    public final String id;

    public IdLookupTask(VodPlayer.PlaybackState state, int kind, String id) {
        this.state = state;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public UnitObject invoke() {
        StreamRepository repository = GlobalContext.repository;
        VodItem found = repository != null ? repository.findItem(this.id, null) : null;
        if (found != null) {
            TaskUtils.mainHandler.getValue().post(() -> {
                if (this.state.item == null) {
                    this.state.item = found;
                    this.state.resolveSources();
                }
            });
        }
        return UnitObject.instance;
    }
}
