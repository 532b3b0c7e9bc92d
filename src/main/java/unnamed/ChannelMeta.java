package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the user set for one channel category (ChannelRepository.groupInfos), stored as a JSON object
 * with the keys id, type, folder, hide, restricted, order, cnt and sort.
 */
public final class ChannelMeta {
    /** The category's id (its label, or "/sys/" and its kind, or "/grp/" and a group id). */
    public String text;
    /** The name of the ChannelCategory the user gave the category. */
    public String typeName;
    /** The folder the category is folded into. */
    public String folder;
    public Boolean hidden;
    /** Locked behind the parental code. */
    public Boolean restricted;
    /** The place in the category list (1 first). */
    public Integer position;
    public Integer count;
    /** The chosen sort order of the category's channels. */
    public Integer selection;
    /**
     * Whether the category is switched on (DispatchFunction kind 3 answers its listener with it);
     * the stored format has no key for it and nothing in the tree sets it, so it is not stored.
     */
    public transient Boolean enabled;
    /** Told when the category changes; not stored. */
    public transient Object listener;

    public ChannelMeta(String text) {
        this.text = text;
    }

    /** Nothing set: such an entry is not kept. */
    public final boolean isBlank() {
        return typeName == null && folder == null && hidden == null && restricted == null && position == null
                && count == null && selection == null;
    }

    public final String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", text);
            object.putOpt("type", typeName);
            object.putOpt("folder", folder);
            object.putOpt("hide", hidden);
            object.putOpt("restricted", restricted);
            object.putOpt("order", position);
            object.putOpt("cnt", count);
            object.putOpt("sort", selection);
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
