/*
 * Feeds playlist text to two parsers and records what they emit through an EpgRelationResolver
 * built from lambdas. One lambda collects guide headers and another collects each channel's
 * attribute map with its stream address. The XSPF test checks trimming, the choice of group, the
 * dropping of a local-file track and the extraction of the guide address. The JSON test checks
 * that a name is picked by the cached UI language, which is set and then restored around the
 * parse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XspfPlaylistParseTest {

    /**
     * An XSPF playlist gives each track with a title and a stream location (its group from category
     * or album, its logo from image), leaves out tracks without a stream address, and collects the
     * guide addresses of the tracks' extensions.
     */
    @Test
    public void playlistGivesTracksAndGuide() throws Exception {
        // The spaces around the first title and the first image must be trimmed. The escaped &amp;
        // becomes &, and only the part before it is expected as the guide address.
        String playlist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<playlist version=\"1\" xmlns=\"http://xspf.org/ns/0/\"><trackList>\n"
                + "<track><title> One TV </title><location>http://127.0.0.1:8080/one.ts</location>"
                + "<album>News</album><image> http://127.0.0.1:8080/one.png </image>"
                + "<extension application=\"http://www.videolan.org/vlc/playlist/0\">"
                + "<meta>#tv/url=http://127.0.0.1:8080/epg.xml&amp;x=1</meta></extension></track>\n"
                + "<track><title>Local file</title><location>file:///sdcard/a.mp4</location></track>\n"
                + "<track><title>Two</title><location>udp://127.0.0.1:1234</location>"
                + "<album>Other</album><category>Sports</category></track>\n"
                + "</trackList></playlist>\n";
        List<Map> headers = new ArrayList<>();
        List<Map> entries = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        EpgRelationResolver resolver = new EpgRelationResolver(header -> {
            headers.add((Map) header);
            return UnitObject.instance;
        }, null, (entry, address) -> {
            // Each entry is copied when the callback runs, so the checks see its contents as they
            // were passed.
            entries.add(new java.util.HashMap((Map) entry));
            addresses.add((String) address);
            return UnitObject.instance;
        }, null);

        XspfPlaylistParser.parsePlaylist(new BufferedReader(new StringReader(playlist)), resolver);

        assertEquals(2, entries.size());
        assertEquals("One TV", entries.get(0).get(M3uEntry.Attr.NAME));
        assertEquals("News", entries.get(0).get(M3uEntry.Attr.GROUP_TITLE));
        assertEquals("http://127.0.0.1:8080/one.png", entries.get(0).get(M3uEntry.Attr.TVG_LOGO));
        assertEquals("http://127.0.0.1:8080/one.ts", addresses.get(0));
        // The third track has both an album and a category; category wins, which gives Sports.
        assertEquals("Sports", entries.get(1).get(M3uEntry.Attr.GROUP_TITLE));
        assertEquals("udp://127.0.0.1:1234", addresses.get(1));
        // Only the first track carries an extension, so exactly one header is expected.
        assertEquals(1, headers.size());
        assertEquals("http://127.0.0.1:8080/epg.xml", headers.get(0).get(TvgKeys.Attribute.URL_TVG));
    }

    /** A JSON playlist's "name:en" gives the name in the UI language; a name in another language is skipped. */
    @Test
    public void jsonPlaylistTakesTheNameInTheUiLanguage() {
        String playlist = "{\"channels\":[{\"name\":\"One\",\"name:en\":\"One TV\",\"name:de\":\"Eins\","
                + "\"url\":\"http://127.0.0.1:8080/one.ts\"}]}";
        List<Map> entries = new ArrayList<>();
        EpgRelationResolver resolver = new EpgRelationResolver(null, (entry, address) -> {
            entries.add((Map) entry);
            return UnitObject.instance;
        }, 0);
        // The cached language is switched to en and restored in finally, so later tests keep the
        // value it had before.
        String language = LocaleUtil.cachedLanguage;
        LocaleUtil.cachedLanguage = "en";
        try {
            new LocalizedParser(resolver).parseStream(new BufferedReader(new StringReader(playlist)));
        } finally {
            LocaleUtil.cachedLanguage = language;
        }
        // The name:en value replaces the plain name, and name:de adds no second entry.
        assertEquals(1, entries.size());
        assertEquals("One TV", entries.get(0).get(M3uEntry.Attr.NAME));
    }
}
