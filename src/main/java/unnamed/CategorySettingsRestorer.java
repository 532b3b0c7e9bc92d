package unnamed;

import org.json.JSONObject;

/**
 * Reads one stored state (a LogHub) back from a profile sync's states object: the entry that the
 * export (StateFunction kind 2) wrote under the state's tag, or under "<profile id>/<tag>" for a
 * profile's own copy, and hands its text to the handler. invoke takes the profile id, "<none>" for
 * the app-wide entry; an absent entry is left alone. The int is the callers' mask of left-out
 * arguments.
 */
public final class CategorySettingsRestorer implements KtFunction1 {
    public final JSONObject states;
    public final LogHub hub;
    public final SyncEntryHandler handler;

    public CategorySettingsRestorer(JSONObject states, LogHub hub, SyncEntryHandler handler, int defaults) {
        this.states = states;
        this.hub = hub;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object profileId) {
        String id = (String) profileId;
        String key = Objects2.areEqual(id, "<none>") ? this.hub.tag : id + "/" + this.hub.tag;
        String encoded = this.states.isNull(key) ? null : this.states.optString(key, null);
        if (encoded != null) {
            this.handler.restore(this.hub, id, encoded);
        }
        return UnitObject.instance;
    }
}
