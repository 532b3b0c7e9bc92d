/*
 * Parses an M3U text with ChannelTextParser, whose constructor alone reads the whole reader.
 * Results go to the callbacks of an EpgRelationResolver: the first gets the #EXTM3U header's
 * attribute map, the third gets each entry's attribute map with its stream address. The test
 * collects these into lists and checks them, then checks that a space-separated event time is
 * parsed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class M3uPlaylistParseTest {

    /**
     * An M3U playlist gives its header attributes, then each channel's attributes, title and stream
     * address: quoted values may hold commas, #EXTGRP names the group, #EXTVLCOPT the user agent.
     */
    @Test
    public void playlistGivesHeaderAndChannels() throws Exception {
        // The blank line between entries is skipped, and both -1 and 0 are accepted as #EXTINF
        // durations. The second entry gets its group from #EXTGRP instead of group-title.
        String playlist = "#EXTM3U url-tvg=\"http://127.0.0.1:8080/epg.xml.gz\" catchup=\"shift\"\n"
                + "#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News, World\" catchup-days=\"3\",One TV\n"
                + "#EXTVLCOPT:http-user-agent=TestAgent/1.0\n"
                + "http://127.0.0.1:8080/one.m3u8\n"
                + "\n"
                + "#EXTINF:0,Two\n"
                + "#EXTGRP:Sports\n"
                + "http://127.0.0.1:8080/two.ts\n";
        List<Map> headers = new ArrayList<>();
        List<Map> entries = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        // Each callback returns UnitObject.instance as its result.
        EpgRelationResolver resolver = new EpgRelationResolver(header -> {
            headers.add((Map) header);
            return UnitObject.instance;
        }, null, (entry, address) -> {
            entries.add((Map) entry);
            addresses.add((String) address);
            return UnitObject.instance;
        }, null);

        // Nothing else is called; building the parser drives every callback.
        new ChannelTextParser(new BufferedReader(new StringReader(playlist)), resolver);

        assertEquals(1, headers.size());
        assertEquals("http://127.0.0.1:8080/epg.xml.gz", headers.get(0).get(TvgKeys.Attribute.URL_TVG));
        assertEquals("shift", headers.get(0).get(TvgKeys.Attribute.CATCHUP));
        assertEquals(2, entries.size());
        Map first = entries.get(0);
        assertEquals("One TV", first.get(M3uEntry.Attr.NAME));
        assertEquals("one.tv", first.get(M3uEntry.Attr.TVG_ID));
        // The comma inside the quoted group value stays in the value, and the title is split off
        // at the comma after the last attribute.
        assertEquals("News, World", first.get(M3uEntry.Attr.GROUP_TITLE));
        assertEquals("3", first.get(M3uEntry.Attr.CATCHUP_DAYS));
        assertEquals("TestAgent/1.0", first.get(M3uEntry.Attr.USER_AGENT));
        assertEquals("http://127.0.0.1:8080/one.m3u8", addresses.get(0));
        Map second = entries.get(1);
        assertEquals("Two", second.get(M3uEntry.Attr.NAME));
        assertEquals("Sports", second.get(M3uEntry.Attr.GROUP_TITLE));
        // The first entry's #EXTVLCOPT user agent does not carry over to the next entry.
        assertNull(second.get(M3uEntry.Attr.USER_AGENT));
        assertEquals("http://127.0.0.1:8080/two.ts", addresses.get(1));
    }

    /** An event time written with a space between date and time ("2024-05-01 12:00:00") is read as UTC. */
    @Test
    public void eventTimeWithSpaceIsRead() {
        // No zone is given, so the time is read as UTC: 1714521600 s is midnight of that day, plus
        // 43200 s for noon, gives 1714564800000 ms.
        assertEquals(1714564800000L, EventTimes.Parser.parseTimestamp("2024-05-01 12:00:00"));
    }
}
