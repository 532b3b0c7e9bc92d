package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the entries of a portal's live stream list into channels, as ChannelMapper turns playlist
 * entries: the stream id is the channel's key, its icon the picture, its category the group
 * (named from the provider's category list and ranked by its place there), an archive
 * (tv_archive) marks the channel for catch-up for tv_archive_duration days and the provider as
 * having an archive, as long in hours (getScore) as its longest. A stream seen before, or without
 * an id or a name, is skipped.
 */
public final class LiveStreamHandler {
    public final XtreamProvider provider;
    public final HashMap<String, Boolean> seenIds;
    public final HashMap<String, Integer> categoryPositions;
    public final HashMap<String, Category> categories;
    public final ArrayList<Channel> channels;

    public LiveStreamHandler(XtreamProvider provider, HashMap seenIds, HashMap categoryPositions, HashMap categories, ArrayList channels) {
        this.provider = provider;
        this.seenIds = seenIds;
        this.categoryPositions = categoryPositions;
        this.categories = categories;
        this.channels = channels;
    }

    public final void accept(Map<String, String> stream) {
        String id = AppUtils.trimToNull(stream.get("stream_id"));
        String name = AppUtils.trimToNull(stream.get("name"));
        if (id == null || name == null || seenIds.put(id, Boolean.TRUE) != null) {
            return;
        }
        Channel channel = new Channel();
        channel.setName(id, name);
        channel.tag = name;
        // The picture goes where ChannelMapper puts a playlist's tvg-logo (an http address only);
        // the stream's address is made from the key (XtreamProvider.getTitle).
        String icon = AppUtils.trimToNull(stream.get("stream_icon"));
        if (icon != null && StringUtils.contains(icon, "://", false) && icon.startsWith("http")) {
            channel.epgSource = icon;
        }
        channel.epgId = AppUtils.trimToNull(stream.get("epg_channel_id"));
        String number = stream.get("num");
        if (number != null) {
            channel.channelIndex = GeneralUtils.parseIntOrDefault(0, number);
        }
        channel.category = categoryOf(AppUtils.trimToNull(stream.get("category_id")));
        if ("1".equals(AppUtils.trimToNull(stream.get("tv_archive")))) {
            channel.favorite = true;
            String days = stream.get("tv_archive_duration");
            if (days != null) {
                int count = GeneralUtils.parseIntOrDefault(0, days.trim());
                channel.lastWatched = AppUtils.daysToMillis(count);
                provider.state.serverCount = Math.max(provider.state.serverCount, count * 24);
            }
            provider.state.hasArchive = true;
        }
        channels.add(channel);
    }

    private Category categoryOf(String categoryId) {
        String title = null;
        List<VodApiClient.LoginInfo> known = provider.state.channels;
        if (categoryId != null && known != null) {
            for (VodApiClient.LoginInfo info : known) {
                if (categoryId.equals(info.token)) {
                    title = AppUtils.trimToNull(info.url);
                    break;
                }
            }
        }
        Map<Object, Object> params = title == null ? Collections.emptyMap() : Collections.singletonMap(M3uEntry.Attr.GROUP_TITLE, title);
        Category category = BaseProvider.getOrCreateGroup(params, categories);
        Integer position = categoryId == null ? null : categoryPositions.get(categoryId);
        if (position != null) {
            category.rank = position;
        }
        return category;
    }
}
