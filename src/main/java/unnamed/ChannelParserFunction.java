/*
 * Packs two playlist callbacks into one two-argument Kotlin function and picks one by mode. Mode 0
 * turns an attribute map and a string into a Channel, appends it to a shared list and may set the
 * source's seekable flag. Any other mode builds a series entry around a VodItem and records it in
 * the SeriesIndex lookup maps. Each call casts the three constructor objects to the types its
 * branch expects, so pairing a mode with the wrong objects fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// This is a 2-arg closure like an anonymous inner-class instance.
public final class ChannelParserFunction implements Function2 {
    /**
     * 0 selects the channel branch; any other value selects the series branch.
     */
    public final int mode;

    public final Object source;
    public final Serializable key;
    public final Object output;

    public ChannelParserFunction(Object receiver, Serializable registry2, Object list, int itemType) {
        this.mode = itemType;
        this.source = receiver;
        this.key = registry2;
        this.output = list;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                OttPlayerSource ottPlayerSource = (OttPlayerSource) source;
                HashMap<String, Category> map = (HashMap<String, Category>) key;
                ArrayList x = (ArrayList) output;
                Map attributes = (Map) a;
                String url = (String) b;
                String attr = (String) attributes.get(M3uEntry.Attr.NAME);
                // Entries without a name attribute are skipped: nothing is added and Unit is
                // returned.
                if (attr == null) {
                    return UnitObject.instance;
                }
                // Once set, seekable is never cleared here, so a single entry with any of the four
                // catch-up keys marks the whole source.
                if (!ottPlayerSource.seekable) {
                    if (attributes.containsKey(M3uEntry.Attr.CATCHUP) || attributes.containsKey(M3uEntry.Attr.TIMESHIFT) || attributes.containsKey(M3uEntry.Attr.CATCHUP_TIME) || attributes.containsKey(M3uEntry.Attr.TVG_REC)) {
                        ottPlayerSource.seekable = true;
                    }
                }
                String logo = null;
                if (attributes.get(M3uEntry.Attr.TVG_LOGO) != null) {
                    String str = ottPlayerSource.playlistUrl;
                    if (str != null) {
                        // The logo path is appended to playlistUrl with no separator, so base
                        // "abc" and logo "d.png" give "abcd.png". If either value is null, logo
                        // stays null and no epgSource is set.
                        logo = str + attributes.get(M3uEntry.Attr.TVG_LOGO);
                    }
                }
                String epg = (String) attributes.get(M3uEntry.Attr.TVG_NAME);
                Category group = BaseProvider.getOrCreateGroup(attributes, map);
                Channel channel = new Channel();
                String network = (String) attributes.get(M3uEntry.Attr.CH_ID);
                channel.setName(null, attr);
                channel.group = network;
                channel.tag = attr;
                channel.setCustomName(epg);
                channel.category = group;
                channel.logo = url;
                String id = (String) attributes.get(M3uEntry.Attr.TVG_ID);
                if (id == null) {
                    // Falls back to the CH_ID attribute, which may also be null.
                    id = network;
                }
                channel.epgId = id;
                // The combined string becomes epgSource only if it is non-blank, contains :// and
                // starts with http. Both text checks are case-sensitive.
                if (logo != null && !StringUtils.isBlank(logo) && StringUtils.contains(logo, "://", false) && kotlin.text.StringsKt.startsWith(logo, "http", false)) {
                    String value = AppUtils.trimToNull(logo);
                    if (value != null) {
                        channel.epgSource = value;
                    }
                }
                // The channel is a favorite when TVG_REC is exactly "1", or when a CATCHUP key is
                // present, even if its value is null.
                channel.favorite = Objects2.areEqual(attributes.get(M3uEntry.Attr.TVG_REC), "1") || attributes.containsKey(M3uEntry.Attr.CATCHUP);
                x.add(channel);
                return UnitObject.instance;
            }
            default: {
                ValueStore valueStore = (ValueStore) source;
                String str = (String) key;
                M3uParser.SeriesIndex seriesIndex = (M3uParser.SeriesIndex) output;
                String name = (String) a;
                String logo2 = (String) b;
                VodItem mediaItem = new VodItem(null, ContentGroup.Group);
                mediaItem.setTitle(name);
                mediaItem.cover = logo2;
                M3uParser.ChannelEntry t = new M3uParser.ChannelEntry(mediaItem, valueStore.readValue(mediaItem, str));
                if (logo2 != null) {
                    // putIfAbsent keeps the first entry stored under a key, but the new entry t is
                    // returned either way, so a repeated cover or title yields an entry that the
                    // index does not hold.
                    M3uParser.ChannelEntry t2 = seriesIndex.seriesByName.putIfAbsent(logo2, t);
                }
                seriesIndex.titleByName.putIfAbsent(name, t);
                return t;
            }
        }
    }
}
