package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The portal's answer to StreamCatalogProvider's request for the whole channel list (FocusRunnable
 * kind 1, through CallbackAdapter kind 8). Kind 2: the entries sit where a page of the paged reader
 * has them (ProbeResultMapper: the answer's object, then its data array), and each is parsed as
 * the paged channel lists parse theirs (ActionResultProcessor kind 1), into pending.
 */
public final class PendingCatalogTask implements UnaryFunction<Object, UnitObject> {
    public final int kind;
    public final ArrayList pending;
    public final StreamCatalogProvider provider;
    public final List items;
    public final HashMap map;

    public PendingCatalogTask(int kind, ArrayList pending, StreamCatalogProvider provider, List items, HashMap map) {
        this.kind = kind;
        this.pending = pending;
        this.provider = provider;
        this.items = items;
        this.map = map;
    }

    @Override
    public final UnitObject invoke(Object answer) {
        JSONObject response = PortalApiClient.optJsonObject(ResponseKeys.get(2), (JSONObject) answer);
        Object data = response == null ? null : response.opt(JsonKeys2.get(4));
        if (data instanceof JSONArray) {
            new ActionResultProcessor(this.provider, this.items, this.map, this.pending).invoke(data);
        }
        return UnitObject.instance;
    }
}
