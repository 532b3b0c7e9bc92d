/*
 * Turns one parsed playlist entry (a map keyed by M3uEntry.Attr) and a logo template into a
 * Channel, and appends it to a shared list when the source's shouldSkip check returns true. invoke
 * first decides whether the entry supports catch-up, which also marks the shared config and flag
 * holder. It then resolves a Category through groupCache, either from the GroupInfo map held in
 * groupsHolder or through BaseProvider, and fills in logo, EPG id, event times, channel number and
 * an extras map. The config, flags, groupCache and channels objects are the same on every call, so
 * a category built for one entry is reused by later entries with the same group key, and
 * config.enabled stays true once any entry turns catch-up on.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChannelMapper implements Function2 {

    public final PlaylistSource config;
    public final FlagHolder flags;
    public final Holder groupsHolder;
    /**
     * Maps a group key (the GROUP_TITLE value, or "Unsorted") to its Category; it is filled on
     * first use, so later entries in the same group share one Category object.
     */
    public final HashMap groupCache;

    /**
     * Receives only the channels that pass config.shouldSkip; invoke never removes anything from
     * it.
     */
    public final ArrayList channels;

    public ChannelMapper(PlaylistSource config, FlagHolder flags, Holder groupsHolder, HashMap groupCache, ArrayList channels) {
        this.config = config;
        this.flags = flags;
        this.groupsHolder = groupsHolder;
        this.groupCache = groupCache;
        this.channels = channels;
    }

    /**
     * Expects a Map keyed by M3uEntry.Attr and a String logo template, and returns
     * UnitObject.instance on every path; an entry with no NAME attribute is dropped before any
     * shared state is touched.
     */
    @Override
    public final Object invoke(Object entryArg, Object templateArg) {
        Map entry = (Map) entryArg;
        String logoTemplate = (String) templateArg;

        String name = (String) entry.get(M3uEntry.Attr.NAME);
        if (name == null) {
            return UnitObject.instance;
        }

        SynchronizedLazyImpl lazyValue = M3uEntry.lazyValue;
        String channelLogo = M3uEntry.Companion.resolve(logoTemplate, entry);

        // Catch-up is on only when none of CATCHUP_DAYS, TVG_REC, CATCHUP_ENABLE and TIMESHIFT
        // equals "0", and at least one catch-up attribute is present or CATCHUP_ENABLE is "1". For
        // example, an entry with only CATCHUP_DAYS="7" is enabled, while CATCHUP_DAYS="0" disables
        // it even when CATCHUP is also set.
        boolean enabled = (!Objects2.areEqual(entry.get(M3uEntry.Attr.CATCHUP_DAYS), "0")
                && !Objects2.areEqual(entry.get(M3uEntry.Attr.TVG_REC), "0")
                && !Objects2.areEqual(entry.get(M3uEntry.Attr.CATCHUP_ENABLE), "0")
                && !Objects2.areEqual(entry.get(M3uEntry.Attr.TIMESHIFT), "0")
                && (
                entry.containsKey(M3uEntry.Attr.CATCHUP)
                        || entry.containsKey(M3uEntry.Attr.CATCHUP_TYPE)
                        || entry.containsKey(M3uEntry.Attr.CATCHUP_DAYS)
                        || entry.containsKey(M3uEntry.Attr.CATCHUP_SOURCE)
                        || entry.containsKey(M3uEntry.Attr.CATCHUP_TIME)
                        || entry.containsKey(M3uEntry.Attr.TVG_REC)
                        || Objects2.areEqual(entry.get(M3uEntry.Attr.CATCHUP_ENABLE), "1")
                        || entry.containsKey(M3uEntry.Attr.TIMESHIFT)
        ));

        Integer hours = null;
        if (enabled) {
            PlaylistSource playlistSource = this.config;
            playlistSource.enabled = true;
            this.flags.value = true;
            // The archive window comes from CATCHUP_DAYS, then TIMESHIFT, then TVG_REC; a TVG_REC
            // of exactly "1" gives no window, so accumulateHours receives null.
            String fallbackWindow = (String) entry.get(M3uEntry.Attr.CATCHUP_DAYS);

            if (fallbackWindow == null) {
                fallbackWindow = (String) entry.get(M3uEntry.Attr.TIMESHIFT);
                if (fallbackWindow == null) {
                    fallbackWindow = (String) entry.get(M3uEntry.Attr.TVG_REC);
                    if (fallbackWindow == null || fallbackWindow.equals("1")) {
                        fallbackWindow = null;
                    }
                }

            }
            String start = (String) entry.get(M3uEntry.Attr.CATCHUP_TIME);
            // The returned hours are later turned into milliseconds for lastWatched; they stay
            // null whenever catch-up is off.
            hours = playlistSource.accumulateHours(fallbackWindow, start);
        }


        // PlaylistSource2 sources never get a custom name; for other sources TVG_NAME is used only
        // when it differs from the display name.
        String tvgName = this.config instanceof PlaylistSource2 ? null : (String) entry.get(M3uEntry.Attr.TVG_NAME);

        if (tvgName != null && tvgName.equals(name)) {
            tvgName = null;
        }

        Map group = (Map) groupsHolder.value;
        Category category;

        // A group map in groupsHolder means categories are built here from GroupInfo; without it,
        // BaseProvider creates or finds the category in the same cache.
        if (group != null) {
            String categoryKey = (String) entry.get(M3uEntry.Attr.GROUP_TITLE);
            if (categoryKey == null) {
                categoryKey = "Unsorted";
            }

            category = (Category) this.groupCache.get(categoryKey);
            if (category == null) {

                GroupInfo groupInfo = (GroupInfo) group.get(categoryKey);

                // Genre precedence: the GroupInfo adult flag, then the GroupInfo genre, then the
                // entry's PARENT_CODE or ADULT="1", then a lookup by the group title or key.
                GroupGenre category2 = null;
                if (groupInfo != null && groupInfo.adult) {
                    category2 = GroupGenre.ADULT;
                } else if ((groupInfo != null ? groupInfo.genre : null) != null) {
                    category2 = groupInfo.genre;
                } else if (entry.get(M3uEntry.Attr.PARENT_CODE) != null || Objects2.areEqual(entry.get(M3uEntry.Attr.ADULT), "1")) {
                    category2 = GroupGenre.ADULT;
                } else {
                    GroupGenre.Companion companion = GroupGenre.COMPANION;
                    String name2;

                    if (groupInfo == null || (name2 = groupInfo.title) == null) {
                        name2 = categoryKey;
                    }

                    GroupGenre result = ((GroupGenre.Companion) null).fromName(companion, name2);
                    if (result != null) {
                        category2 = result;
                    }
                }

                ChannelCategory categoryType;

                // A missing genre, or a genre with no channel category, falls back to Generic.
                if (category2 == null || (categoryType = category2.channelCategory) == null) {
                    categoryType = ChannelCategory.Generic;
                }

                String name3;

                // The display title prefers GroupInfo.title, while the cache key stays the raw
                // group key.
                if (groupInfo == null || (name3 = groupInfo.title) == null) {
                    name3 = categoryKey;
                }
                Category category3 = new Category(categoryType, categoryKey, name3);
                category3.logoUrl = groupInfo != null ? groupInfo.logo : null;
                this.groupCache.put(categoryKey, category3);
                category = category3;
            }
        } else {
            category = BaseProvider.getOrCreateGroup(entry, this.groupCache);
        }
        // A blank TVG_LOGO, or one ending in '/', is discarded. This value only feeds epgSource;
        // c.logo takes the template-resolved logo.
        String logo = AppUtils.trimToNull((String) entry.get(M3uEntry.Attr.TVG_LOGO));
        if (logo == null || StringUtils.endsWith(logo, '/')) {
            logo = null;
        } else if (this.config.catchupTemplate != null && !StringUtils.contains(logo, "://", false)) {
            // Relative logo paths are resolved against the playlist's base
            logo = PaddingUtils.concat(this.config.catchupTemplate, logo);
        }

        Channel c = new Channel();
        c.setName((String) entry.get(M3uEntry.Attr.CH_ID), name);
        c.tag = name;
        c.setCustomName(tvgName);
        c.category = category;
        c.logo = channelLogo;
        // The EPG id prefers TVG_ID and falls back to CH_ID; with neither present, epgId stays
        // null.
        String tvgId = (String) entry.get(M3uEntry.Attr.TVG_ID);
        if (tvgId == null) {
            tvgId = (String) entry.get(M3uEntry.Attr.CH_ID);
        }
        c.epgId = tvgId;
        // Only values with "://" that begin with "http" (so also "https") become epgSource; the
        // comparison is case-sensitive.
        if (logo != null && !StringUtils.isBlank(logo) && StringUtils.contains(logo, "://", false)
                && kotlin.text.StringsKt.startsWith(logo, "http", false)) {

            String epgSource = AppUtils.trimToNull(logo);
            if (epgSource != null)
                c.epgSource = epgSource;
        }
        // favorite mirrors the catch-up decision made above, and shouldSkip may read it.
        c.favorite = enabled;

        if (hours != null) {
            c.lastWatched = AppUtils.hoursToMillis(hours);
        }
        DateTimeFormatter formatter = EventTimes.FORMATTER;
        String eventStart = (String) entry.get(M3uEntry.Attr.EVENT_START);
        String eventEnd = (String) entry.get(M3uEntry.Attr.EVENT_END);
        String eventExpire = (String) entry.get(M3uEntry.Attr.EXPIRES);

        EventTimes.Parser parser2 = null;
        long startTimestamp = parser2.parseTimestamp(eventStart);
        long endTimestamp = parser2.parseTimestamp(eventEnd);
        long expireTimestamp = parser2.parseTimestamp(eventExpire);

        EventTimes schedule = null;
        // EventTimes is created only when at least one timestamp is nonzero. An end earlier than a
        // positive start is cleared to 0: start 1000 and end 500 give (1000, 0, expire).
        if (startTimestamp != 0L || endTimestamp != 0L || expireTimestamp != 0L) {
            long adjustedEnd = endTimestamp;
            if (startTimestamp > 0L && 1L <= endTimestamp && endTimestamp < startTimestamp) {
                adjustedEnd = 0L;
            }
            schedule = new EventTimes(startTimestamp, adjustedEnd, expireTimestamp);
        }
        c.access = schedule;
        String channelIndex = (String) entry.get(M3uEntry.Attr.CH_NUMBER);
        // A channel number that does not parse becomes 0; an absent one leaves channelIndex
        // untouched.
        if (channelIndex != null) {
            c.channelIndex = GeneralUtils.parseIntOrDefault(0, channelIndex);
        }
        // Keys whose value ends up null are still recorded, and are later written into c.extras as
        // explicit null entries.
        Map<String, String> extraAttributes = new HashMap<>(8);

        CatchupType.Parser catchupParser = CatchupType.PARSER;
        String catchupType = (String) entry.get(M3uEntry.Attr.CATCHUP_TYPE);
        CatchupType type1 = catchupParser.parse(catchupType);
        CatchupType type2 = CatchupType.PARSER.parse((String) entry.get(M3uEntry.Attr.CATCHUP));
        String timeshift = (String) entry.get(M3uEntry.Attr.TIMESHIFT);

        // Catch-up type precedence: CATCHUP_TYPE, then CATCHUP, then a bare TIMESHIFT attribute,
        // but only when config has no catchupType. The stored value under "c" is that type's first
        // alias.
        String catchupValue = null;
        if (type1 != null) {
            catchupValue = type1.aliases.get(0);
        } else if (type2 != null) {
            catchupValue = type2.aliases.get(0);
        } else if (timeshift != null && this.config.catchupType == null) {
            catchupValue = CatchupType.Timeshift.aliases.get(0);
        }
        if (catchupValue != null && StringUtils.isBlank(catchupValue)) {
            catchupValue = null;
        }
        extraAttributes.put("c", catchupValue);
        UnitObject unitObject = UnitObject.instance;

        // A parent code of "0000" counts as absent and adds no "p_k" key; a blank code is stored
        // under "p_k" as null.
        String parentCode = (String) entry.get(M3uEntry.Attr.PARENT_CODE);
        if (parentCode != null) {
            if (parentCode.equals("0000")) {
                parentCode = null;
            }
            if (parentCode != null) {
                if (StringUtils.isBlank(parentCode)) {
                    parentCode = null;
                }
                extraAttributes.put("p_k", parentCode);
            }
        }
        // Each Attr with an extraKey copies its entry value into extras under that key, with blank
        // values stored as null; attributes missing from the entry add nothing.
        for (M3uEntry.Attr key : (Iterable<M3uEntry.Attr>) M3uEntry.Attr.entries) {
            if (key.extraKey != null) {
                String value = (String) entry.get(key);
                if (value != null) {
                    String extraKey = key.extraKey;
                    String finalKey = (extraKey != null ? new ExtraKey(extraKey) : null).value;
                    extraAttributes.put(finalKey, StringUtils.isBlank(value) ? null : value);
                    UnitObject unitObject2 = UnitObject.instance;
                }
            }
        }

        String tvgShift = (String) entry.get(M3uEntry.Attr.TVG_SHIFT);
        String shift = null;
        // Normalizes TVG_SHIFT to a signed integer string: "+02" gives "2", "-3" gives "-3" and
        // "5" gives "5". "0", blank values and other forms such as "1.5" leave "sh" null.
        if (tvgShift != null && !StringUtils.isBlank(tvgShift) && !tvgShift.equals("0")) {
            if (StringUtils.startsWith(tvgShift, '-')) {
                int offset = GeneralUtils.parseIntOrDefault(0, tvgShift.substring(1));
                shift = "-" + offset;
            } else if (StringUtils.startsWith(tvgShift, '+')) {
                int offset = GeneralUtils.parseIntOrDefault(0, tvgShift.substring(1));
                shift = String.valueOf(offset);
            } else if (GeneralUtils.isAllDigits(tvgShift)) {
                int offset = GeneralUtils.parseIntOrDefault(0, tvgShift);
                shift = String.valueOf(offset);
            }
        }
        if (shift != null && StringUtils.isBlank(shift)) {
            shift = null;
        }
        extraAttributes.put("sh", shift);
        UnitObject unitObject3 = UnitObject.instance;

        String type3 = (String) entry.get(M3uEntry.Attr.TYPE);
        if (Objects2.areEqual(type3, "radio")) {
            ((Map) extraAttributes).put("type", StringUtils.isBlank("radio") ? null : "radio");

        }

        // Null-valued keys go into c.extras as they are met, and the non-null ones are collected
        // and added together with one putAll.
        if (!extraAttributes.isEmpty()) {

            Map filteredAttrs = new HashMap(extraAttributes.size());
            Iterator<Map.Entry<String, String>> iterator = extraAttributes.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> attr = iterator.next();
                String attrKey = attr.getKey();
                String attrValue = attr.getValue();
                if (attrValue != null) {
                    filteredAttrs.put(attrKey, attrValue);
                    continue;
                }
                c.extras.put(attrKey, null);
            }

            c.extras.putAll(filteredAttrs);
        }
        PlaylistSource playlistSource2 = this.config;
        // A true result keeps the channel. If no channel has set the flag yet, a kept catch-up
        // channel sets it.
        if (playlistSource2.shouldSkip(c, entry)) {
            if (!this.flags.value) {
                if (c.favorite)
                    this.flags.value = true;
            }
            this.channels.add(c);
        }

        return UnitObject.instance;
    }
}
