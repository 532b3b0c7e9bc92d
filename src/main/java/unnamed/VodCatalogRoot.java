package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A root of the VOD catalog (a provider's library, a local media folder): its id, its key and
 * title, and how its items load, either all at once or written one by one into a store. The
 * pairs of names (getGroupId/getTaskId, getLabel/getKey, accept/load, loadChildren/getItems)
 * answer through each other, so a root gives one of each pair.
 */
public abstract class VodCatalogRoot {

    public abstract String getTitle();

    public int getGroupId() {
        return getTaskId();
    }

    public int getTaskId() {
        return getGroupId();
    }

    public String getLabel() {
        return getKey();
    }

    public String getKey() {
        return getLabel();
    }

    /** The key the root's cached items are kept under. */
    public final String key() {
        return getKey();
    }

    public int getKind() {
        return getTaskId();
    }

    /** Whether the root opens into groups; a root that only lists items does not. */
    public boolean isExpandable() {
        return false;
    }

    /** The root's icon; a root without one shows its title alone. */
    public String getIconUrl() {
        return null;
    }

    /** The line under the title; a root without one shows none. */
    public String getSubtitle() {
        return null;
    }

    /** Writes the root's items into the store; false when the root has nothing to write. */
    public boolean accept(ValueStore store, ActivityNavigator.LoadContext context)
            throws IOException, InterruptedException, XMLStreamException, XmlPullParserException, JSONException {
        return load(store, context);
    }

    public boolean load(ValueStore store, ActivityNavigator.LoadContext context)
            throws IOException, InterruptedException, XMLStreamException, XmlPullParserException, JSONException {
        return accept(store, context);
    }

    public List<VodItem> loadChildren(ActivityNavigator.LoadContext context)
            throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return getItems(context);
    }

    public List<VodItem> getItems(ActivityNavigator.LoadContext context)
            throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return loadChildren(context);
    }

    /** The root's top items, loaded now. */
    public ArrayList<VodItem> loadItems(ActivityNavigator.LoadContext context, boolean saveCache)
            throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        List<VodItem> items = loadChildren(context);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
