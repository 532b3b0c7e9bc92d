package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalAnalyticsTest {

    /**
     * Events, messages and exceptions are recorded in the app's own analytics.log, one line each,
     * and nothing is recorded while tracking is off.
     */
    @Test
    public void eventsAreRecordedOnThisMachine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalAnalyticsTracker tracker = new LocalAnalyticsTracker();
        tracker.attachTo(app);
        tracker.logEvent("chromecast", Collections.singletonMap("arg1", "play"));
        tracker.logInfo("started\nagain");
        tracker.setEnabled(false);
        tracker.logEvent("hidden", Collections.<String, String>emptyMap());
        tracker.setEnabled(true);
        tracker.logException(new IllegalStateException("boom"), Collections.singletonMap("param", "guide"));

        File file = new File(app.getFilesDir(), LocalAnalyticsTracker.FILE_NAME);
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        assertEquals(lines, tracker.recent());
        assertTrue(lines.get(0).endsWith("\tevent\tchromecast\targ1=play"));
        assertTrue(lines.get(1).endsWith("\tinfo\tstarted again"));
        assertTrue(lines.get(2).endsWith("\texception\tjava.lang.IllegalStateException: boom\tparam=guide"));
    }
}
