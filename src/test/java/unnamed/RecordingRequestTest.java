package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.recording.Recording;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingRequestTest {

    /**
     * VodPlayer's save of a recording's position: a stop mid-way keeps the second count as resume
     * point; a stop in the last minute marks it watched and keeps no resume point.
     */
    @Test
    public void savedPositionBecomesResumePointOrWatchedMark() {
        Recording r = new Recording("id1", "ch", "News", "sub", Recording.RecordingKind.Archive, 1000L, 3601000L, 1000L,
                "News", "/rec", null, "ts", null, "ts", null, false, false, null, 3, null);
        r.dirName = "2026 News";
        long before = System.currentTimeMillis();

        Recording mid = new RecordingRequest(false, 1200).invoke(r);
        assertEquals(1200, mid.watchedSeconds);
        assertFalse(mid.resumable);
        assertTrue(mid.lastPlayed >= before);
        assertEquals("id1", mid.id);
        assertEquals("2026 News", mid.dirName);

        Recording end = new RecordingRequest(true, 3545).invoke(mid);
        assertEquals(0, end.watchedSeconds);
        assertTrue(end.resumable);
    }
}
