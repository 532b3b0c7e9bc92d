/*
 * Reads an XSPF playlist with a pull parser and reports each usable track, then the guide URLs
 * found in the playlist's extensions. Two flags record whether the parser is inside a track or an
 * extension. One map and one location string collect the current track's data and are reset at
 * each closing track tag. Guide URLs gather in an insertion-ordered set and are joined into a
 * single URL_TVG entry after the document ends. Both results go to callbacks on the
 * EpgRelationResolver, and each callback is skipped when it is null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XspfPlaylistParser {
    
    public static final Set<String> VIDEO_EXTENSIONS;
    public static final List<String> HTTP_PREFIXES;
    public static final List<String> STREAM_PREFIXES;
    public static final List<String> IMAGE_EXTENSIONS;
    
    static {
        // A location must start with one of these prefixes for its track to be reported.
        STREAM_PREFIXES = Arrays.asList("http://", "https://", "udp://", "rtsp://", "rtmp://", "acestream://", "rtp://");
        HTTP_PREFIXES = Arrays.asList("http://", "https://");
        IMAGE_EXTENSIONS = Arrays.asList(".png", ".jpg", ".gif", ".png");
        VIDEO_EXTENSIONS = SetFactory.setOf(new String[]{"mp4", "mkv", "avi", "wmv", "flv"});
    }
    
    public static final void parsePlaylist(final BufferedReader bufferedReader, final EpgRelationResolver callbackSet) throws IOException, XMLStreamException, XmlPullParserException {
        // The handle is closed in the finally block even when parsing throws, and in that case the
        // guide URL callback is not reached.
        final XmlReader handle = XmlReaders.open(XmlReaders.shared, bufferedReader);
        final XmlPullParser xmlPullParser = handle.parser;
        // Holds the current track's attributes keyed by M3uEntry.Attr. The same map is cleared
        // after each track, so a callback that keeps it must copy it.
        final LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        final LinkedHashSet<String> set = new LinkedHashSet<>();
        boolean inExtension = false;
        boolean inTrack = false;
        String location = null;
        try {
        while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
            final int eventType = xmlPullParser.getEventType();
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG) {
                    final String name = xmlPullParser.getName();
                    if (name.equals("extension")) {
                        inExtension = false;
                    }
                    else if (name.equals("track")) {
                        // A finished track is reported only when it has a title and a supported stream location.
                        trackDone: {
                            // A track without a title, or with a null location, is dropped without
                            // a callback.
                            if (linkedHashMap.get(M3uEntry.Attr.NAME) != null) {
                                final Iterable<String> iterable = STREAM_PREFIXES;
                                if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                                    final Iterator<String> iterator = iterable.iterator();
                                    String prefix;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break trackDone;
                                        }
                                        prefix = iterator.next();
                                    } while (location == null || !StringUtils.startsWith(location, prefix, false));
                                    // onErrorCallback receives the attribute map and the raw,
                                    // untrimmed location.
                                    final Function2 onErrorCallback = callbackSet.onErrorCallback;
                                    if (onErrorCallback != null) {
                                        onErrorCallback.invoke(linkedHashMap, location);
                                    }
                                }
                            }
                        }
                        // This reset runs at every closing track tag, reported or not, so nothing
                        // carries over into the next track.
                        linkedHashMap.clear();
                        inTrack = false;
                        location = null;
                    }
                }
            }
            else if (inExtension) {
                if (xmlPullParser.getName().equals("meta")) {
                    // nextText consumes the element's text up to its end tag.
                    final String nextText = xmlPullParser.nextText();
                    if (StringUtils.startsWith(nextText, "#tv/url=", false)) {
                        String url = StringUtils.substringAfter(nextText, "url=", nextText);
                        if (!StringUtils.containsChar(url, '?')) {
                            url = StringUtils.substringBefore('&', url, url);
                        }
                        set.add(url);
                    }
                }
            }
            else if (inTrack) {
                switch (xmlPullParser.getName()) {
                    case "extension": {
                        inExtension = true;
                        break;
                    }
                    case "category": {
                        // category always sets the group title, while album sets it only when none
                        // is set yet. With album A and category C, in either order, the group is
                        // C.
                        linkedHashMap.put(M3uEntry.Attr.GROUP_TITLE, xmlPullParser.nextText());
                        break;
                    }
                    case "album": {
                        final M3uEntry.Attr groupTitle = M3uEntry.Attr.GROUP_TITLE;
                        if (!linkedHashMap.containsKey(groupTitle)) {
                            linkedHashMap.put(groupTitle, xmlPullParser.nextText());
                        }
                        break;
                    }
                    case "image": {
                        final String logo = StringUtils.trimToNull(xmlPullParser.nextText());
                        if (logo != null) {
                            linkedHashMap.put(M3uEntry.Attr.TVG_LOGO, logo);
                        }
                        break;
                    }
                    case "title": {
                        linkedHashMap.put(M3uEntry.Attr.NAME, StringUtils.trim(xmlPullParser.nextText()).toString());
                        break;
                    }
                    case "location": {
                        location = xmlPullParser.nextText();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            else if (xmlPullParser.getName().equals("track")) {
                inTrack = true;
            }
            handle.next();
        }
        } finally {
            handle.close();
        }
        final EnumMap enumMap = new EnumMap<>(TvgKeys.Attribute.class);
        if (!set.isEmpty()) {
            enumMap.put(TvgKeys.Attribute.URL_TVG, ListUtils.joinToString(set, ";", null, null, null, 62));
        }
        // With no guide URLs the map stays empty and onLabelsChanged is not called.
        if (!enumMap.isEmpty()) {
            final Function1 onLabelsChanged = callbackSet.onLabelsChanged;
            if (onLabelsChanged != null) {
                onLabelsChanged.invoke(enumMap);
            }
        }
    }
}
