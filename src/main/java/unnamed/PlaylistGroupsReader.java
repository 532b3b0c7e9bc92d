package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Kind 1 (PlaylistProvider.fetchGroups): handed the answer's reader, it appends a ChannelRecord for
 * each object of the answer's list, read from the fields named after its members.
 */
public final class PlaylistGroupsReader implements KtFunction1<Object, UnitObject> {
    public final int kind;
    public final ArrayList items;

    public PlaylistGroupsReader(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final UnitObject invoke(Object answer) {
        for (JSONObject object : ListCollector.answerObjects((Reader) answer)) {
            Map<String, String> fields = ListCollector.fieldsOf(object);
            PlaylistProvider.ChannelRecord record = new PlaylistProvider.ChannelRecord();
            record.categoryId = AppUtils.parseIntOrDefault(0, fields.get("category_id"));
            record.favoriteFlag = AppUtils.parseIntOrDefault(0, fields.get("favorite_flag"));
            if (fields.get("name") != null) {
                record.name = fields.get("name");
            }
            if (fields.get("tag") != null) {
                record.tag = fields.get("tag");
            }
            items.add(record);
        }
        return UnitObject.instance;
    }
}
