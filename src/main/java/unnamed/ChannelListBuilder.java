/*
 * Each invoke call receives one entry's attribute map and a logo string, and it adds at most one
 * Channel to the caller's list. Entries without a NAME attribute are skipped. The group title is
 * looked up in the caller's groupsByTitle map, so the map and the list both grow in place across
 * calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns parsed playlist entries into Channels, giving entries with the same group title one shared
 * Category.
 */
public final class ChannelListBuilder implements BiAction {
    public final HashMap groupsByTitle;
    public final ArrayList channels;

    public ChannelListBuilder(HashMap groups, ArrayList channelList) {
        this.groupsByTitle = groups;
        this.channels = channelList;
    }

    @Override
    public final Object invoke(Object attrs, Object logo) {
        Map attributes = (Map) attrs;
        String logoValue = (String) logo;
        String name = (String) attributes.get(M3uEntry.Attr.NAME);
        if (name == null) {
            return UnitObject.instance;
        }
        String groupTitle = (String) attributes.get(M3uEntry.Attr.GROUP_TITLE);
        Category channelSource = null;
        // Without a GROUP_TITLE the channel gets no category. A Category is created only the first
        // time a title appears, and later entries with that title reuse the same object.
        if (groupTitle != null) {
            HashMap groups = this.groupsByTitle;
            Category existing = (Category) groups.get(groupTitle);
            if (existing == null) {
                existing = new Category(ChannelCategory.Generic, groupTitle, groupTitle);
                groups.put(groupTitle, existing);
            }
            channelSource = existing;
        }
        Channel channel = new Channel();
        // The name is stored both through setName and as the channel tag.
        channel.setName((String) null, name);
        channel.tag = name;
        channel.epgSource = (String) attributes.get(M3uEntry.Attr.TVG_LOGO);
        channel.logo = logoValue;
        channel.category = channelSource;
        this.channels.add(channel);
        return UnitObject.instance;
    }
}
