package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LibraryFilenameTest {

    /**
     * The media library reads title, season and episode from episode file names, the year from
     * movie file names, and season numbers from season folders.
     */
    @Test
    public void filenamesGiveTitleSeasonEpisodeAndYear() {
        TitleScorer.ParseResult episode = TitleScorer.parseName("Some.Show.S02E05.1080p.WEB-DL", false);
        assertEquals("Some Show", episode.title);
        assertEquals(2, episode.season);
        assertEquals(5, episode.episode);
        assertTrue(episode.hasSeasonOrEpisode);

        TitleScorer.ParseResult movie = TitleScorer.parseName("A Movie (2019) 720p", false);
        assertEquals("A Movie", movie.title);
        assertEquals(2019, movie.year);
        assertFalse(movie.hasSeasonOrEpisode);

        assertEquals(3, TitleScorer.parseSeasonNumber("Season 03"));
        assertEquals(-1, TitleScorer.parseSeasonNumber("Extras Folder"));
        assertTrue(TitleScorer.videoExtensions.contains("mkv"));
    }

    /**
     * A resolution tag after an episode marker is no episode title, and a DVD tag after a title is
     * no disc number.
     */
    @Test
    public void qualityTagsAreNoEpisodeTitleOrDisc() {
        assertNull(TitleScorer.parseName("Some.Show.S02E05.720p", false).episodeTitle);
        TitleScorer.ParseResult movie = TitleScorer.parseName("A Movie dvd9", false);
        assertEquals("A Movie", movie.title);
        assertEquals(0, movie.part);
    }

    /** A film version's quality tag gives its height, with a frame rate after the 'p' too. */
    @Test
    public void versionTagWithFrameRateGivesItsHeight() {
        assertEquals(1080, VideoSourceUtils.parseHeight("1080p60"));
    }
}
