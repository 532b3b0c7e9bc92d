/*
 * Catalog node for one registered provider entry. It copies the entry's id and name at
 * construction. Actions and child loading go to the entry's handler, and the entry's type serves
 * as the icon URL. loadItems checks the entry first, then wraps whatever the parent class loads
 * under one group item.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class GroupItem extends VodCatalogRoot {
    public final ProviderRegistry.ProviderEntry config;
    public final int kind;
    public final int groupId;
    public final String label;
    public final String title;

    public GroupItem(ProviderRegistry.ProviderEntry config) {
        // Kind is always 1; the same value becomes the position of the group item built in
        // loadItems.
        kind = 1;
        this.config = config;
        groupId = config.id;
        title = config.name;
        // The label is the group id passed through NumberText.withPrefix with an empty prefix.
        label = NumberText.withPrefix(groupId, "");
    }

    @Override
    public boolean isExpandable() {
        BaseProvider handler = config.handler;
        // Throws NullPointerException when the entry has no handler; otherwise the node always
        // reports itself expandable.
        Objects.requireNonNull(handler);
        return true;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getIconUrl() {
        return config.type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public boolean accept(ValueStore entrySink, ActivityNavigator.LoadContext requestContext) throws IOException, InterruptedException, XMLStreamException, XmlPullParserException {
        BaseProvider handler = config.handler;
        return handler.handleAction(entrySink, requestContext);
    }

    @Override
    public List<VodItem> loadChildren(ActivityNavigator.LoadContext requestContext) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        BaseProvider handler = config.handler;
        return handler.fetchItems(null, requestContext);
    }

    @Override
    public ArrayList<VodItem> loadItems(ActivityNavigator.LoadContext requestContext, boolean saveCache) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        ProviderRegistry.ProviderEntry providerEntry = config;
        // A disabled entry, or one that fails the profile check, yields an empty list before any
        // loading happens.
        if (!providerEntry.enabled) return new ArrayList<>();
        CopyOnWriteArrayList<Profile> copyOnWriteArrayList = ProfileManager.profiles;
        if (!ProfileManager.matchesProfileParam(providerEntry)) return new ArrayList<>();

        ArrayList<VodItem> originList = super.loadItems(requestContext, saveCache);
        // An empty result is returned as is, so no empty group is ever created.
        if (originList.isEmpty()) return originList;

        // The group item takes the entry name as title, the group id as index and kind as
        // position. Each loaded item is reparented to it. For example, three loaded items give a
        // list holding one group with three children.
        VodItem vodItem = new VodItem(null, ContentGroup.Group);
        vodItem.info.title = providerEntry.name;
        vodItem.index = groupId;
        vodItem.position = kind;

        ArrayList<VodItem> resList = new ArrayList<>();
        for (VodItem item : originList) {
            item.parent = vodItem;
            vodItem.children.add(item);
        }
        resList.add(vodItem);
        return resList;
    }
}
