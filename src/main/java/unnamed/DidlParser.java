/*
 * Walks DIDL-Lite XML with a pull parser and turns each item or container element into a VodItem,
 * which it hands to the onItem callback wrapped in a DidlItemResult. A start tag for an item or
 * container creates a fresh VodItem and resets the per-element state kept in local variables.
 * Child tags such as title, date, genre and res then fill that item or those variables, and the
 * matching end tag finishes and emits it. At an item's end the collected res streams choose the
 * playback URL and, through buildVideoStream entries, a multi-quality source list.
 * updateItemFields then applies the series and episode values.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses DIDL-Lite XML (from UPnP ContentDirectory Browse responses) into {@link VodItem} objects.
 */
public final class DidlParser {

    /**
     * Passed to VodItem.parseTitle each time a title element is read; a linked set keeps insertion
     * order and holds each value once.
     */
    public static final Set<String> ignoredTags = kotlin.collections.SetsKt.linkedSetOf(new String[]{"", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""});

    /**
     * One emitted element: the built item, the parent id (set only for containers, null for items)
     * and the raw text of the last title element read for it.
     */
    public static final class DidlItemResult {
        public final VodItem item;
        public final String parentId;
        public final String title;

        public DidlItemResult(VodItem item, String parentId, String title) {
            this.item = item;
            this.parentId = parentId;
            this.title = title;
        }
    }

    /**
     * Applies parsed episode data; when a series title is known, it becomes the item title and the
     * previous title is kept as the episode title.
     */
    public static void updateItemFields(VodItem item, int season, int episode, String seriesTitle) {
        // Non-positive values mean nothing was parsed, since parseIntOrDefault yields 0, so they
        // leave existing numbers alone.
        if (episode > 0) {
            item.info.episodeNumber = episode;
        }
        if (season > 0) {
            item.info.seasonNumber = season;
        }
        // The series title replaces the title only when an episode number is known (from this call
        // or set earlier), the series title is non-blank, and it differs exactly from the current
        // title.
        if (item.info.episodeNumber > 0 && seriesTitle != null && !StringUtils.isBlank(seriesTitle)
                && !Objects2.areEqual(item.info.title, seriesTitle)) {
            ProgramEntry info = item.info;
            String previousTitle = info.title;
            info.title = seriesTitle;
            String episodeTitle = info.episodeTitle;
            // The old title becomes the episode title only if none is set, it is non-blank, and it
            // doesn't already begin with the series title ignoring case. For example, title Pilot,
            // series Lost and episode 1 give title Lost and episode title Pilot, while an old
            // title "Lost: Pilot" is replaced and not kept.
            if ((episodeTitle == null || StringUtils.isBlank(episodeTitle)) && !StringUtils.isBlank(previousTitle)
                    && !kotlin.text.StringsKt.startsWith(previousTitle, seriesTitle, true)) {
                item.info.episodeTitle = previousTitle;
            }
        }
    }

    /**
     * onItem runs synchronously for each finished element while parsing; parser errors propagate
     * after the finally block has closed a StaxXmlPullParser's reader.
     */
    public static void parseDidl(String didlXml, kotlin.jvm.functions.Function1 onItem) throws IOException, XMLStreamException,
            JSONException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing on, getName returns the local name; the cut after the last ':'
        // below still strips any prefix that remains.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(didlXml));

        try {
            int eventType = parser.getEventType();
            // Keyed by a string built from the res resolution, bitrate and duration attributes, so
            // res elements with identical attributes keep only the last URL. Insertion order makes
            // the first key's URL the item's primary stream.
            LinkedHashMap<String, String> collectedVideoStreamMap = new LinkedHashMap<>();
            // Video stream descriptors used to build a multi-quality source list
            ArrayList<VideoSourceUtils.SourceEntry> collectedVideoStreams = new ArrayList<>();
            // Per-element state. An item start resets all of it; a container start resets all but
            // the episode, season and series fields, which only the item end reads.
            String currentTitle = "";
            VodItem currentItem = null;
            String currentParentId = null;
            // Text of the first res element that has no protocolInfo; it is used as the stream URL
            // when no video res was collected.
            String subtitle = null;
            int itemEpisodeNumber = 0;
            int itemSeasonNumber = 0;
            String itemSeriesTitle = null;

            // nextText() in a case leaves the parser on that child's end tag, so the next() at the
            // bottom moves past it and the END_TAG branch never sees it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // Matching uses the lowercased local name, so tag case doesn't matter.
                    switch (StringUtils.substringAfterLast(':', name, name).toLowerCase(Locale.ROOT)) {
                        case "container": {
                            collectedVideoStreamMap.clear();
                            collectedVideoStreams.clear();
                            // Containers become group items; the attribute read below, when
                            // present, is both the title and the parent id emitted at the
                            // container's end.
                            VodItem photo = new VodItem(null, ContentGroup.Group);
                            currentItem = photo;
                            currentParentId = parser.getAttributeValue(null, "");
                            if (currentParentId != null) {
                                photo.setTitle(currentParentId);
                            }
                            subtitle = null;
                            currentTitle = "";
                            break;
                        }

                        case "item": {
                            collectedVideoStreamMap.clear();
                            collectedVideoStreams.clear();
                            // An item start replaces any open container as currentItem. A
                            // container whose children include an item is therefore not emitted,
                            // because the item's end clears currentItem before the container's end
                            // is reached.
                            VodItem parsedItem = new VodItem(null, ContentGroup.Show);
                            currentItem = parsedItem;
                            String titleAttribute = parser.getAttributeValue(null, "");
                            if (titleAttribute != null) {
                                parsedItem.info.title = titleAttribute;
                            }
                            currentTitle = "";
                            currentParentId = null;
                            subtitle = null;
                            itemEpisodeNumber = 0;
                            itemSeasonNumber = 0;
                            itemSeriesTitle = null;
                            break;
                        }

                        case "title": {
                            if (currentItem != null) {
                                // currentTitle keeps the raw text for the result, while parseTitle
                                // may rewrite info.title using ignoredTags.
                                currentTitle = parser.nextText();
                                currentItem.info.title = currentTitle;
                                currentItem.parseTitle(ignoredTags);
                            }
                            break;
                        }

                        case "description": {
                            if (currentItem != null) {
                                currentItem.info.summary = parser.nextText();
                            }
                            break;
                        }

                        case "albumarturi": {
                            if (currentItem != null) {
                                // albumArtURI always overwrites the poster, whereas icon and image
                                // res only fill an empty one.
                                currentItem.info.posterUrl = parser.nextText();
                            }
                            break;
                        }

                        case "creator": {
                            if (currentItem != null) {
                                // addIfAbsent returns the list with the name added unless it is
                                // already present; the result is stored back on the item.
                                currentItem.info.directors = ProgramEntry.addIfAbsent(parser.nextText(),
                                        currentItem.info.getDirectors());
                            }
                            break;
                        }

                        case "artist": {
                            if (currentItem != null) {
                                currentItem.info.actors = ProgramEntry.addIfAbsent(parser.nextText(),
                                        currentItem.info.getActors());
                            }
                            break;
                        }

                        case "date": {
                            if (currentItem != null) {
                                String dateStr = parser.nextText();
                                // Only text containing '-' sets the year. The first piece is
                                // parsed and kept only within 1950 to 2050 inclusive, so a parsed
                                // 1949 or 2051 stores 0.
                                if (StringUtils.containsChar(dateStr, '-')) {
                                    String yearStr = StringUtils.split(dateStr, new char[]{}, 0, 6).get(0);
                                    int year = GeneralUtils.parseIntOrDefault(0, yearStr);
                                    if (1950 > year || year >= 2051) {
                                        year = 0;
                                    }
                                    currentItem.info.year = year;
                                }
                            }
                            break;
                        }

                        case "icon": {
                            if (currentItem != null) {
                                if (currentItem.info.posterUrl == null) {
                                    currentItem.info.posterUrl = parser.nextText();
                                }
                            }
                            break;
                        }

                        case "seriestitle": {
                            if (currentItem != null) {
                                // Series, episode and season values are held until the item's end,
                                // so they apply after the title element whatever the tag order.
                                itemSeriesTitle = StringUtils.trim(parser.nextText()).toString();
                            }
                            break;
                        }

                        case "episodenumber": {
                            if (currentItem != null) {
                                // Non-numeric text yields 0, which updateItemFields treats as
                                // absent.
                                itemEpisodeNumber = GeneralUtils.parseIntOrDefault(0,
                                        StringUtils.trim(parser.nextText()).toString());
                            }
                            break;
                        }

                        case "episodeseason": {
                            if (currentItem != null) {
                                itemSeasonNumber = GeneralUtils.parseIntOrDefault(0,
                                        StringUtils.trim(parser.nextText()).toString());
                            }
                            break;
                        }

                        case "class": {
                            if (currentItem != null) {
                                String classValue = parser.nextText();
                                // Case-sensitive prefix checks on the UPnP class, tried in the
                                // order video, audio, container; any other class adds no category.
                                if (kotlin.text.StringsKt.startsWith(classValue, "object.item.videoItem", false)) {
                                    currentItem.info.categories =
                                            ProgramEntry.addIfAbsent("video", currentItem.info.getCategories());
                                } else if (kotlin.text.StringsKt.startsWith(classValue, "object.item.audioItem", false)) {
                                    currentItem.info.categories =
                                            ProgramEntry.addIfAbsent("audio", currentItem.info.getCategories());
                                } else if (kotlin.text.StringsKt.startsWith(classValue, "object.container", false)) {
                                    currentItem.info.categories =
                                            ProgramEntry.addIfAbsent("container", currentItem.info.getCategories());
                                }
                            }
                            break;
                        }

                        case "genre": {
                            if (currentItem != null) {
                                // DistinctList.split breaks the text into genres, and each is
                                // added as a category once.
                                ArrayList genres = DistinctList.split(parser.nextText());
                                for (Object genre : genres) {
                                    ProgramEntry info = currentItem.info;
                                    info.categories = ProgramEntry.addIfAbsent((String) genre, info.getCategories());
                                }
                            }
                            break;
                        }

                        case "res": {
                            if (currentItem != null) {
                                VodItem parsedItem = currentItem;
                                // Each res with a duration overwrites endTime, so the last such
                                // res wins.
                                String duration = parser.getAttributeValue(null, "duration");
                                if (duration != null && duration.length() > 0) {
                                    ProgramEntry info = parsedItem.info;
                                    if (info != null) {
                                        info.endTime = DateFormats.parseTimeOffset(duration);
                                    }
                                }

                                String resolution = parser.getAttributeValue(null, "resolution");
                                // For a resolution containing 'x', the second piece is taken as
                                // the height and added as a category when it parses to a positive
                                // number.
                                if (resolution != null && StringUtils.containsChar(resolution, 'x')
                                        && parsedItem.info != null) {
                                    String currentHeight =
                                            StringUtils.split(resolution, new char[]{}, 0, 6).get(1);
                                    if (GeneralUtils.parseIntOrDefault(0, currentHeight) > 0) {
                                        ProgramEntry info = parsedItem.info;
                                        info.categories =
                                                ProgramEntry.addIfAbsent(currentHeight + "", info.getCategories());
                                    }
                                }

                                String currentBitrate = parser.getAttributeValue(null, "bitrate");
                                String protocolInfo = parser.getAttributeValue(null, "protocolInfo");
                                // A res without protocolInfo only supplies the fallback URL, with
                                // the first one winning; none of the branches below runs.
                                if (protocolInfo == null) {
                                    if (subtitle == null) {
                                        subtitle = parser.nextText();
                                    }
                                    break;
                                }
                                // Video res text is the stream URL. It goes into the map used to
                                // choose the primary URL and, when non-blank, into the list used
                                // for the quality choices.
                                if (StringUtils.containsText(protocolInfo, ":video/", false)) {
                                    String streamUrl = parser.nextText();
                                    collectedVideoStreamMap.put("res: " + resolution + "" + currentBitrate + ""
                                            + duration, streamUrl);
                                    VideoSourceUtils.SourceEntry entry =
                                            buildVideoStream(streamUrl, resolution, protocolInfo);
                                    if (entry != null) {
                                        collectedVideoStreams.add(entry);
                                    }
                                    break;
                                }
                                // Image res fills the poster only when none is set; any other
                                // protocol adds nothing beyond the attributes read above.
                                if (StringUtils.containsText(protocolInfo, ":image/", false)) {
                                    ProgramEntry info = parsedItem.info;
                                    if (info.posterUrl == null) {
                                        info.posterUrl = parser.nextText();
                                    }
                                }
                            }
                            break;
                        }

                        default:
                            break;
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    String tag = StringUtils.substringAfterLast(':', name, name).toLowerCase(Locale.ROOT);
                    if (tag.equals("item")) {
                        if (currentItem != null) {
                            VodItem parsedItem = currentItem;
                            // Both non-empty cases take the first-inserted video URL; with no
                            // video res the protocol-less fallback text is used, which may be
                            // null.
                            if (collectedVideoStreamMap.size() == 1) {
                                parsedItem.subtitle = kotlin.collections.CollectionsKt.first(collectedVideoStreamMap.values());
                            } else if (collectedVideoStreamMap.isEmpty()) {
                                parsedItem.subtitle = subtitle;
                            } else {
                                parsedItem.subtitle = kotlin.collections.CollectionsKt.first(collectedVideoStreamMap.values());
                            }

                            // Build a source list from all collected video streams, one entry per distinct URL
                            HashSet<String> seenUrls = new HashSet<>();
                            ArrayList<VideoSourceUtils.SourceEntry> videoStreamList = new ArrayList<>();
                            // HashSet.add returns false for a repeated URL, so the first entry per
                            // URL is kept, in input order.
                            for (VideoSourceUtils.SourceEntry entry : collectedVideoStreams) {
                                if (seenUrls.add(entry.url)) {
                                    videoStreamList.add(entry);
                                }
                            }
                            if (videoStreamList.size() < 2) {   // only when multiple qualities exist
                                videoStreamList = null;
                            }
                            if (videoStreamList != null) {
                                String ref = parsedItem.subtitle;
                                ArrayList<VideoSourceUtils.SourceEntry> sources =
                                        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(videoStreamList, 10));
                                // Copies each entry and sets its primary flag where its URL equals
                                // the chosen URL. For example, of a 720 and a 1080 entry whose
                                // 1080 URL was inserted first, only the 1080 one is flagged.
                                for (VideoSourceUtils.SourceEntry entry : videoStreamList) {
                                    // Flag the entry that is the item's primary stream
                                    sources.add(new VideoSourceUtils.SourceEntry(entry.label, entry.height, entry.url,
                                            null, Objects2.areEqual(entry.url, ref)));
                                }
                                // The serialized list is attached to the item as an attribute; it
                                // is never written when fewer than two distinct URLs exist.
                                parsedItem.setAttribute("", VideoSourceUtils.serializeSources(sources));
                            }

                            // Fallback: if title is still blank, derive it from the stream URL
                            if (StringUtils.isBlank(parsedItem.info.title)) {
                                // Uses the text before the last '/' of the chosen URL; a URL with
                                // no '/' is used whole.
                                String fallbackUrl = parsedItem.subtitle;
                                if (fallbackUrl != null && !StringUtils.isBlank(fallbackUrl)) {
                                    parsedItem.info.title =
                                            StringUtils.substringBeforeLast('/', fallbackUrl, fallbackUrl);
                                }
                            }

                            // Patch episode info if it was parsed
                            updateItemFields(parsedItem, itemSeasonNumber, itemEpisodeNumber, itemSeriesTitle);

                            // Items still untitled after both fallbacks are dropped; emitted items
                            // carry a null parent id.
                            if (!StringUtils.isBlank(parsedItem.info.title)) {
                                onItem.invoke(new DidlItemResult(parsedItem, null, currentTitle));
                            }
                            // Clearing currentItem makes child tags after this point, and an
                            // enclosing container's end, do nothing.
                            currentItem = null;
                        }
                    } else if (tag.equals("container") && currentItem != null) {
                        // A container is emitted only when its parent-id attribute was present,
                        // and it never goes through the episode update.
                        if (currentParentId != null) {
                            onItem.invoke(new DidlItemResult(currentItem, currentParentId, currentTitle));
                        }
                        currentItem = null;
                    }
                }
                eventType = parser.next();
            }
        } finally {
            // Runs on success and on failure; only a StaxXmlPullParser exposes a reader to close
            // here.
            if (parser instanceof StaxXmlPullParser) {
                ((StaxXmlPullParser) parser).reader.close();
            }
        }
    }

    /**
     * Returns null for a blank URL and otherwise an entry that is never marked primary; parseDidl
     * sets that flag later when it copies the entry.
     */
    public static VideoSourceUtils.SourceEntry buildVideoStream(String url, String resolution, String protocolInfo) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        // A resolution without 'x' is ignored for both the height and the label.
        if (resolution == null || !StringUtils.containsChar(resolution, 'x')) {
            resolution = null;
        }
        int height = 0;
        if (resolution != null) {
            // For example, 1280x720 gives height 720; unparsable text gives 0.
            String heightText = StringUtils.substringAfterLast('x', resolution, resolution);
            if (heightText != null) {
                height = GeneralUtils.parseIntOrDefault(0, heightText);
            }
        }
        // The MIME subtype is the text after ':video/' up to the next ':' (the whole remainder if
        // there is none), then cut again by substringBeforeText.
        String afterVideo = StringUtils.substringAfter(protocolInfo, ":video/", "");
        String mime = StringUtils.substringBeforeText(StringUtils.substringBefore(':', afterVideo, afterVideo), "");
        // A hash check followed by equals picks the display type: matroska maps to MKV, msvideo to
        // AVI, and a subtype without its own case is uppercased.
        int hashCode = mime.hashCode();
        String streamType;
        if (hashCode == 0 && mime.equals("")) {
            streamType = null;
        } else if (hashCode == 3356517 && mime.equals("")) {
            streamType = "";
        } else if (hashCode == 310992972 && mime.equals("matroska")) {
            streamType = "MKV";
        } else if (hashCode == 1256514188 && mime.equals("")) {
            streamType = "";
        } else if (hashCode == 1358208661 && mime.equals("msvideo")) {
            streamType = "AVI";
        } else {
            streamType = mime.toUpperCase(Locale.ROOT);
        }
        // Combines the resolution, shown with '×' in place of 'x', and the stream type, skipping
        // nulls; for example, 1920x1080 with matroska contributes 1920×1080 and MKV.
        String streamDetails = ListUtils.joinToString(kotlin.collections.ArraysKt.filterNotNull(
                new String[]{resolution != null ? resolution.replace('x', '×') : null, streamType}), "", null,
                null, null, 62);
        // With neither a resolution nor a type the join is empty, and the label stays null.
        String label = streamDetails.length() == 0 ? null : streamDetails;
        return new VideoSourceUtils.SourceEntry(label, height, url, null, false);
    }
}
