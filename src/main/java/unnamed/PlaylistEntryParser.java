/*
 * Per-line callback for an M3U playlist that turns each stream URL and the tags before it into a
 * movie or series-episode item written to the ValueStore. Lines starting with '#' only add to the
 * shared attribute map. A stream line sorts the pending entry into movie or series and finds or
 * creates its group, and for episodes its series node. It then builds the item from those tags and
 * clears the map. The group maps, the per-group series indexes and the word list are fields, so
 * groups and series created for one line are reused by later lines of the same parse.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;

public final class PlaylistEntryParser implements Function1 {
    /**
     * Tags of the pending entry, keyed by M3uEntry.Attr; it is cleared only once a stream line
     * with a non-blank name has been handled.
     */
    public final EnumMap $attributes;
    /**
     * Passed to M3uParser.movieRoot, which yields the root that movies and movie groups hang
     * under.
     */
    public final Holder $movieFactory;
    /**
     * Movie groups keyed by trimmed group title, created on first use and reused for every later
     * line with that title.
     */
    public final HashMap $movieGroups;
    public final EntryNormalizer $output;
    /**
     * Passed to M3uParser.seriesRoot, the counterpart of the movie root for series entries.
     */
    public final Holder $seriesFactory;
    /**
     * Series groups keyed by trimmed group title, kept apart from the movie groups so one title
     * can name a group in both.
     */
    public final HashMap $seriesGroups;
    /**
     * One SeriesIndex per group key, so series are matched only within their own group.
     */
    public final HashMap $seriesByGroup;
    /**
     * Receives the words of a title from GeneralUtils.splitWords before the season/episode scan.
     */
    public final ArrayList $prefixes;
    public final ValueStore $store;

    public PlaylistEntryParser(M3uParser parser, EnumMap $attributes, HashMap $movieGroups, HashMap $seriesGroups, ArrayList $prefixes, HashMap $seriesByGroup, EntryNormalizer $output, ValueStore $store, Holder $movieFactory, Holder $seriesFactory) {
        this.$attributes = $attributes;
        this.$movieGroups = $movieGroups;
        this.$seriesGroups = $seriesGroups;
        this.$prefixes = $prefixes;
        this.$seriesByGroup = $seriesByGroup;
        this.$output = $output;
        this.$store = $store;
        this.$movieFactory = $movieFactory;
        this.$seriesFactory = $seriesFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        String line = (String) obj;
        // Blank lines are skipped and leave the pending attributes as they are.
        if (StringUtils.isBlank(line)) {
            return UnitObject.INSTANCE;
        }
        EnumMap attributes = this.$attributes;
        // Lines starting with '#' carry the attributes of the next entry.
        if (line.charAt(0) == '#') {
            M3uEntry.parseTags(line, attributes);
        } else {
            // Set when the line starts with one of the stream prefixes, compared case-sensitively.
            boolean z = false;
            Iterable<String> iterable = (Iterable) XspfPlaylistParser.STREAM_PREFIXES;
            // With an empty prefix collection the loop is skipped, so no line counts as a stream.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (String prefix : iterable) {
                    if (kotlin.text.StringsKt.startsWith(line, prefix, false)) {
                        z = true;
                        break;
                    }
                }
            }
            // Lines that are neither tags nor streams return here without clearing the attributes.
            if (!z) {
                return UnitObject.INSTANCE;
            }
            M3uEntry.Attr nameKey = M3uEntry.Attr.NAME;
            CharSequence name = (CharSequence) attributes.get(nameKey);
            // A stream line with a missing or blank name is ignored and its tags stay in the map
            // for the next stream line.
            if (!(name == null || StringUtils.isBlank(name))) {
                KotlinPair pair2;
                if (StringUtils.contains(line, "/movie/", false)) {
                    pair2 = new KotlinPair(Boolean.TRUE, Boolean.FALSE);
                } else if (StringUtils.contains(line, "/movies/", false)) {
                    pair2 = new KotlinPair(Boolean.TRUE, Boolean.FALSE);
                } else if (StringUtils.contains(line, "/series/", false)) {
                    pair2 = new KotlinPair(Boolean.FALSE, Boolean.TRUE);
                } else if (Objects2.areEqual(attributes.get(M3uEntry.Attr.TYPE), "movie")) {
                    pair2 = new KotlinPair(Boolean.TRUE, Boolean.FALSE);
                } else if (Objects2.areEqual(attributes.get(M3uEntry.Attr.TYPE), "series")) {
                    pair2 = new KotlinPair(Boolean.FALSE, Boolean.TRUE);
                } else if (Objects2.areEqual(attributes.get(M3uEntry.Attr.TYPE), "series")) {
                    pair2 = new KotlinPair(Boolean.FALSE, Boolean.TRUE);
                } else {
                    // Last resort: take the URL part before the StringTable delimiter and its text
                    // after the final '.', lowercased, so a URL ending in "clip.MP4" is checked as
                    // "mp4" against VIDEO_EXTENSIONS.
                    Iterable extensions = (Iterable) XspfPlaylistParser.VIDEO_EXTENSIONS;
                    String path = StringUtils.substringBefore(line, StringTable.decryptString(3));
                    String extension;
                    if (path != null) {
                        extension = StringUtils.substringAfterLast('.', path, path);
                        if (extension != null) {
                            if (extension.length() != 0) {
                                extension = extension.toLowerCase(Locale.ROOT);
                            }
                        } else {
                            extension = null;
                        }
                    } else {
                        extension = null;
                    }
                    pair2 = new KotlinPair(ListUtils.contains(extensions, extension), Boolean.FALSE);
                }
                boolean booleanValue = (Boolean) pair2.first;
                boolean booleanValue2 = (Boolean) pair2.second;
                // An entry that is neither kind writes nothing, but its tags are still dropped so
                // they cannot attach to the next URL.
                if (!booleanValue && !booleanValue2) {
                    attributes.clear();
                    return UnitObject.INSTANCE;
                }
                // The presence of a PARENT_CODE tag, whatever its value, marks the new group and
                // the item as adult.
                boolean z2 = attributes.get(M3uEntry.Attr.PARENT_CODE) != null;
                String trimToNull = AppUtils.trimToNull((String) attributes.get(M3uEntry.Attr.GROUP_TITLE));
                String logo = AppUtils.trimToNull((String) attributes.get(M3uEntry.Attr.TVG_LOGO));
                String title = StringUtils.trim((String) attributes.get(nameKey)).toString();
                // Strip a three-character prefix followed by '|'.
                if (StringUtils.containsChar(title, '|') && title.length() > 5 && title.charAt(3) == '|') {
                    // For a name such as "ABC|Film X" this keeps "Film X"; the '|' must sit at
                    // index 3 and the name must be longer than five characters.
                    title = StringUtils.trim(title.substring(4)).toString();
                }
                ValueStore valueStore = this.$store;
                Holder holder = this.$movieFactory;
                Holder holder2 = this.$seriesFactory;
                M3uParser.ChannelEntry group;
                // Without a group title the entry goes straight under the movie or series root.
                if (trimToNull == null) {
                    group = booleanValue ? M3uParser.movieRoot(holder, valueStore) : M3uParser.seriesRoot(holder2, valueStore);
                } else if (booleanValue) {
                    HashMap hashMap = this.$movieGroups;
                    Object existing = hashMap.get(trimToNull);
                    if (existing == null) {
                        M3uParser.ChannelEntry root = M3uParser.movieRoot(holder, valueStore);
                        VodItem groupItem = new VodItem(null, ContentGroup.Group);
                        groupItem.setTitle(trimToNull);
                        if (z2) {
                            groupItem.adult = Boolean.TRUE;
                        }
                        String poster = M3uEntry.groupLogo(attributes);
                        if (poster != null) {
                            groupItem.info.posterUrl = poster;
                        }
                        // The store call, given the new group and the root's key, yields the key
                        // stored in the ChannelEntry that later children use as their parent.
                        M3uParser.ChannelEntry created = new M3uParser.ChannelEntry(groupItem, valueStore.readValue(groupItem, root.key));
                        hashMap.put(trimToNull, created);
                        existing = created;
                    }
                    group = (M3uParser.ChannelEntry) existing;
                } else {
                    // Same lazy creation as for movies, but under the series root and in the
                    // series map.
                    HashMap hashMap2 = this.$seriesGroups;
                    Object existing = hashMap2.get(trimToNull);
                    if (existing == null) {
                        M3uParser.ChannelEntry root = M3uParser.seriesRoot(holder2, valueStore);
                        VodItem groupItem = new VodItem(null, ContentGroup.Group);
                        groupItem.setTitle(trimToNull);
                        if (z2) {
                            groupItem.adult = Boolean.TRUE;
                        }
                        String poster = M3uEntry.groupLogo(attributes);
                        if (poster != null) {
                            groupItem.info.posterUrl = poster;
                        }
                        M3uParser.ChannelEntry created = new M3uParser.ChannelEntry(groupItem, valueStore.readValue(groupItem, root.key));
                        hashMap2.put(trimToNull, created);
                        existing = created;
                    }
                    group = (M3uParser.ChannelEntry) existing;
                }
                int season;
                int episode;
                // Season and episode come from the tags when they parse as base-10 ints; missing
                // or unparsable values give 0.
                if (booleanValue2) {
                    String seasonText = (String) attributes.get(M3uEntry.Attr.TVG_SEASON);
                    Number number;
                    if (seasonText != null && (number = NumberParser.toIntOrNull(10, seasonText)) != null) {
                        season = number.intValue();
                    } else {
                        season = 0;
                    }
                    String episodeText = (String) attributes.get(M3uEntry.Attr.TVG_EPISODE);
                    Number number1;
                    if (episodeText != null && (number1 = NumberParser.toIntOrNull(10, episodeText)) != null) {
                        episode = number1.intValue();
                    } else {
                        episode = 0;
                    }
                    // Only when neither tag gave a number is the title scanned word by word. Each
                    // word that SeasonEpisodeMatch recognises sets the positive numbers it holds
                    // and is cut out of the title. If Finder read season 2, episode 5 from
                    // "S02E05" in "Show S02E05", the result would be season 2, episode 5, title
                    // "Show".
                    if (season == 0 && episode == 0) {
                        ArrayList list = this.$prefixes;
                        GeneralUtils.splitWords(title, list);
                        int size = list.size();
                        int position = 0;
                        while (position < size) {
                            String word = (String) list.get(position);
                            position++;
                            SeasonEpisodeMatch numbers = SeasonEpisodeMatch.Finder.find(word);
                            if (numbers == null) {
                                continue;
                            }
                            int parsedSeason = numbers.season;
                            if (parsedSeason > 0) {
                                season = parsedSeason;
                            }
                            int parsedEpisode = numbers.episode;
                            if (parsedEpisode > 0) {
                                episode = parsedEpisode;
                            }
                            title = StringUtils.trim(kotlin.text.StringsKt.replace(title, word, "", false)).toString();
                        }
                    }
                    // A series is looked up by its TVG_SERIE code when present, otherwise by
                    // SERIE_TITLE, falling back to the cleaned episode title.
                    String serieId = (String) attributes.get(M3uEntry.Attr.TVG_SERIE);
                    M3uEntry.Attr serieTitleKey = M3uEntry.Attr.SERIE_TITLE;
                    String serieTitle = (String) attributes.get(serieTitleKey);
                    if (serieTitle == null) {
                        serieTitle = title;
                    }
                    // Series are indexed per group key, so equal series titles in different groups
                    // become separate series nodes.
                    String groupId = group.key;
                    HashMap hashMap3 = this.$seriesByGroup;
                    Object indexObject = hashMap3.get(groupId);
                    if (indexObject == null) {
                        indexObject = new M3uParser.SeriesIndex();
                        hashMap3.put(groupId, indexObject);
                    }
                    M3uParser.SeriesIndex seriesIndex = (M3uParser.SeriesIndex) indexObject;
                    HashMap<String, M3uParser.ChannelEntry> byTitle = seriesIndex.titleByName;
                    // A new series goes under the entry's group, with the entry's logo, and is
                    // found again by its code and its title.
                    final M3uParser.ChannelEntry seriesGroup = group;
                    // Builds the series node under the current group with this episode's logo.
                    // putIfAbsent keeps an existing mapping, so the first series stored for a code
                    // or title stays the one found.
                    kotlin.jvm.functions.Function2 factory = (seriesTitle, seriesCode) -> {
                        VodItem seriesItem = new VodItem(null, ContentGroup.Group);
                        seriesItem.setTitle((String) seriesTitle);
                        if (logo != null) {
                            seriesItem.info.posterUrl = logo;
                        }
                        M3uParser.ChannelEntry created = new M3uParser.ChannelEntry(seriesItem, valueStore.readValue(seriesItem, seriesGroup.key));
                        if (seriesCode != null) {
                            seriesIndex.seriesByName.putIfAbsent((String) seriesCode, created);
                        }
                        seriesIndex.titleByName.putIfAbsent((String) seriesTitle, created);
                        return created;
                    };
                    // A series created through its code is also registered under its title, so
                    // later code-less lines with that title join it.
                    if (serieId != null) {
                        group = seriesIndex.seriesByName.get(serieId);
                        if (group == null) {
                            group = (M3uParser.ChannelEntry) factory.invoke(serieTitle, serieId);
                        }
                    } else {
                        group = byTitle.get(serieTitle);
                        if (group == null) {
                            group = (M3uParser.ChannelEntry) factory.invoke(serieTitle, null);
                        }
                    }
                    VodItem serieItem = group.item;
                    // When a SERIE_TITLE tag differs from the stored title, for example for a
                    // series first met by code under another title, the node is renamed and also
                    // indexed under the new title; its old title key stays in the map.
                    if (attributes.get(serieTitleKey) != null && !Objects2.areEqual(serieItem.info.title, serieTitle)) {
                        serieItem.setTitle(serieTitle);
                        byTitle.putIfAbsent(serieTitle, group);
                    }
                } else {
                    // Movies carry season and episode 0.
                    season = 0;
                    episode = 0;
                }
                VodItem vodItem = new VodItem(null, ContentGroup.Show);
                vodItem.setTitle(title);
                // The name is cleaned (EntryNormalizer, as M3uParser does) before season, episode
                // and poster are set, so those assignments override anything it wrote there.
                this.$output.normalize(vodItem.info, 0);
                ProgramEntry programEntry = vodItem.info;
                programEntry.seasonNumber = season;
                programEntry.episodeNumber = episode;
                // logo may be null, which clears any poster set by the normalizer.
                programEntry.posterUrl = logo;
                // The trimmed stream URL line is kept as the item's subtitle.
                vodItem.subtitle = StringUtils.trim(line).toString();
                if (z2) {
                    vodItem.adult = Boolean.TRUE;
                }
                // Copies every tag whose Attr has a non-null key into the item's attributes.
                for (M3uEntry.Attr attribute : (Iterable<M3uEntry.Attr>) M3uEntry.Attr.entries) {
                    if (attribute.key != null) {
                        String value = (String) attributes.get(attribute);
                        if (value != null) {
                            vodItem.setAttribute(attribute.key, value);
                        }
                    }
                }
                // The TMDB tag goes to iconUrl and the IMDB tag to coverUrl.
                String tmdb = (String) attributes.get(M3uEntry.Attr.TVG_TMDB);
                if (tmdb != null) {
                    vodItem.info.iconUrl = tmdb;
                }
                String imdb = (String) attributes.get(M3uEntry.Attr.TVG_IMDB);
                if (imdb != null) {
                    vodItem.info.coverUrl = imdb;
                }
                // Written under the series node's key for episodes and under the group's key for
                // movies.
                valueStore.writeValue(vodItem, group.key);
                // Clearing here keeps this entry's tags from leaking into the next stream line.
                attributes.clear();
            }
        }
        return UnitObject.INSTANCE;
    }
}
