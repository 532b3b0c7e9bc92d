package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One channel entry of an M3U playlist: the #EXTINF attributes and the title. */
public final class M3uEntry {
    private M3uEntry() {
    }

    /** The attributes by each name they are written under, lower-cased. */
    public static final SynchronizedLazyImpl lazyValue = new SynchronizedLazyImpl(new Action() {
        @Override
        public Object invoke() {
            Map<String, Attr> byName = new HashMap<>();
            for (Attr attr : Attr.values()) {
                for (String name : attr.names) {
                    byName.put(name, attr);
                }
            }
            return byName;
        }
    });

    public static final Resolver Companion = new Resolver();

    public enum Attr {
        /** The title after the last comma of the #EXTINF line. */
        NAME(null),
        TVG_ID(null, "tvg-id"),
        TVG_NAME(null, "tvg-name"),
        TVG_LOGO(null, "tvg-logo", "logo"),
        GROUP_TITLE(null, "group-title"),
        GROUP_LOGO(null, "group-logo"),
        CH_ID(null, "cuid", "ch-id", "channel-id"),
        CH_NUMBER(null, "tvg-chno", "channel-number", "ch-number"),
        CATCHUP(null, "catchup"),
        CATCHUP_TYPE(null, "catchup-type"),
        CATCHUP_DAYS(null, "catchup-days"),
        CATCHUP_SOURCE("c-s", "catchup-source"),
        CATCHUP_TIME(null, "catchup-time"),
        CATCHUP_ENABLE(null, "catchup-enable"),
        TIMESHIFT(null, "timeshift"),
        TVG_REC(null, "tvg-rec"),
        TVG_SHIFT(null, "tvg-shift"),
        PARENT_CODE(null, "parent-code"),
        ADULT(null, "adult"),
        TYPE(null, "type"),
        EXPIRES(null, "expires"),
        EVENT_START(null, "event-start"),
        EVENT_END(null, "event-end"),
        USER_AGENT("ua", "user-agent", "http-user-agent"),
        REFERER("ref", "referer", "http-referrer", "http-referer"),
        CONTENT_TYPE(null, "content-type"),
        SERIE_TITLE(null, "serie-title", "series-title"),
        TVG_SERIE(null, "tvg-serie", "tvg-series"),
        TVG_SEASON(null, "tvg-season"),
        TVG_EPISODE(null, "tvg-episode"),
        TVG_IMDB("imdb", "tvg-imdb"),
        TVG_TMDB("tmdb", "tvg-tmdb"),
        /* Read from JSON playlists only. */
        ARCHIVE_DAYS(null),
        SOURCE_FORMAT(null),
        LAZY_ATTRS_URL(null),
        AUDIO_TRACK(null),
        VIDEO_TRACK(null),
        BL_AUDIO_TRACK(null),
        BL_VIDEO_TRACK(null),
        DRM_DATA(null),
        DRM_TYPE(null),
        DRM_KEY(null),
        EXT_HTTP(null),
        HTTP_HEADERS(null),
        CODEC(null),
        SEEK_PREVIEW(null),
        EXTRA_VALUE(null);

        public static final List<Attr> entries = Arrays.asList(values());
        public static final List<Attr> ENTRIES = entries;

        /** The key of the channel's (or media item's) extras that keeps the value, or null. */
        public final String extraKey;
        public final String key;
        public final String[] names;

        Attr(String extraKey, String... names) {
            this.extraKey = extraKey;
            this.key = extraKey;
            this.names = names;
        }

        /** The attribute written as {@code name} (any case), or null for an unknown one. */
        public static Attr forName(String name) {
            return (Attr) ((Map) lazyValue.getValue()).get(name.toLowerCase(Locale.ROOT));
        }
    }

    /**
     * Reads one tag line of a playlist into the pending attributes of the next entry: #EXTINF
     * (its key="value" attributes and the title after the first comma outside quotes), #EXTGRP
     * (the group, unless #EXTINF named one) and #EXTVLCOPT (user agent, referrer). Other lines
     * leave the attributes as they are.
     */
    public static void parseTags(String line, Map attributes) {
        String text = line.trim();
        if (text.startsWith("#EXTINF")) {
            attributes.clear();
            ChannelTextParser.readExtinf(text, attributes);
        } else if (text.startsWith("#EXTGRP:")) {
            String group = text.substring(8).trim();
            if (!group.isEmpty() && !attributes.containsKey(Attr.GROUP_TITLE)) {
                attributes.put(Attr.GROUP_TITLE, group);
            }
        } else if (text.startsWith("#EXTVLCOPT:")) {
            String option = text.substring(11);
            int equals = option.indexOf('=');
            if (equals > 0) {
                Attr key = Attr.forName(option.substring(0, equals).trim());
                if (key != null) {
                    attributes.put(key, option.substring(equals + 1).trim());
                }
            }
        }
    }

    /** The logo that an entry gives its group, or null. */
    public static String groupLogo(Map attributes) {
        String logo = (String) attributes.get(Attr.GROUP_LOGO);
        return logo == null || logo.trim().isEmpty() ? null : logo.trim();
    }

    public static final class Resolver {
        /** The stream address of an entry: its address line, trimmed, or null when blank. */
        public final String resolve(String address, Map entry) {
            if (address == null) {
                return null;
            }
            String trimmed = address.trim();
            return trimmed.isEmpty() ? null : trimmed;
        }
    }
}
