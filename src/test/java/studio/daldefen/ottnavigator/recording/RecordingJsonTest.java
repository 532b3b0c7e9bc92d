/*
 * Builds a recording, applies a masked update with Recording.copy, then writes the copy with
 * toJson and reads it back with RecordingParser.fromJson. Each step is checked on the fields it
 * must keep. Robolectric runs with a plain Application, so only the recording classes take part.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingJsonTest {

    /**
     * An update replaces only the values that its mask names; what recordings.json keeps of it
     * (state, problem, holes, times, folder) reads back the same.
     */
    @Test
    public void updateAndStoredFormKeepTheRecording() throws Exception {
        Recording r = new Recording("id1", "ch", "News", "sub", Recording.RecordingKind.Archive, 1000L, 61000L, 1000L,
                "News", "/rec", null, "ts", null, "ts", null, false, false, null, 3, null);
        // dirName is set after construction, and the update's assertion below expects key to equal
        // it, "2026 News".
        r.dirName = "2026 News";
        // The mask is the complement of three bits. The asserts show which passed values land on
        // the copy: state, error, actualEnd and the single hole.
        Recording updated = Recording.copy(r, Recording.RecordingState.PARTIAL, "download", null, null, null, null, 0,
                0L, 0L, 0L, 0, 0L, 70000L, null, 0, 0L, false,
                Arrays.asList(new Recording.Segment(2000L, 3000L, 188L, 376L)), false, null, null,
                ~((1 << 13) | (1 << 14) | (1 << 25)), 2);
        assertEquals(Recording.RecordingState.PARTIAL, updated.state);
        assertEquals("download", updated.error);
        assertEquals("2026 News", updated.key);
        assertEquals(70000L, updated.actualEnd);
        assertEquals(1, updated.holes.size());

        Recording back = Recording.RecordingParser.fromJson(updated.toJson());
        assertEquals(Recording.RecordingState.PARTIAL, back.state);
        assertEquals("download", back.problem);
        assertEquals(Recording.RecordingKind.Archive, back.kind);
        // 60000 is the end 61000 minus the start 1000 given to the constructor.
        assertEquals(60000L, back.expectedMillis);
        assertEquals("2026 News", back.dirName);
        assertEquals(70000L, back.actualEnd);
        // The hole's position reads back as the Segment's fourth argument, 376.
        assertEquals(376L, back.holes.get(0).position);
        assertEquals(Collections.emptyList(), back.history);
        assertNull(back.encryptionKey);
    }
}
