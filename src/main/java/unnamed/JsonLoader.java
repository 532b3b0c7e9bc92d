package unnamed;

import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a JSON media playlist (the format that PlaylistSource's detector gives 4: the document
 * starts with "{"). Its entries stand in the "channels" array; each becomes a VodItem under the
 * container, read field by field as ActionDispatcher8's case 10 reads them (title, logo_30x30,
 * description, playlist_url, stream_url, details, submenu, search_on). An entry starts as a
 * deferred group: a playlist_url makes it load later through its etag, a stream_url makes it a
 * show and a submenu a group.
 */
public final class JsonLoader {

    /**
     * The entries of the playlist at url, as children of container (null for a top level). With
     * no answer from the url, the context's log says so and the list is empty. defaults is the
     * callers' defaults mask; nothing here is optional.
     */
    public final List<VodItem> load(String url, VodItem container, ActivityNavigator.LoadContext context, int defaults) throws IOException {
        ArrayList<VodItem> items = new ArrayList<>();
        BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, null, null, null, 30);
        if (reader == null) {
            if (context != null) {
                context.log.append("no playlist from " + TextUtils2.substringBeforeChar('?', url, url));
            }
            return items;
        }
        try {
            JsonReader json = JsonUtils.createLenientReader(reader);
            JsonUtils.forEachField(json, name -> {
                try {
                    if (!"channels".equals(name)) {
                        json.skipValue();
                        return UnitObject.instance;
                    }
                    JsonUtils.forEachArrayItem(json, () -> {
                        VodItem item = new VodItem(container, ContentGroup.DeferredGroup);
                        JsonUtils.forEachField(json, new ActionDispatcher8(item, 10, json));
                        items.add(item);
                        return UnitObject.instance;
                    });
                    return UnitObject.instance;
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        } finally {
            reader.close();
        }
        return items;
    }
}
