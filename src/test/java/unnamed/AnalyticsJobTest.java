package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import studio.daldefen.ottnavigator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {

    /**
     * The app records the main screen's resume in its own tracker on this machine; once the tracked
     * setting is switched off, a resume records nothing.
     */
    @Test
    public void resumesAreRecordedWhileTracked() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        LocalAnalyticsTracker tracker = (LocalAnalyticsTracker) Analytics2.trackers.get(0);
        List<String> lines = tracker.recent();
        String screen = main.get().screenName();
        assertTrue(lines.get(lines.size() - 2).endsWith("\tevent\tresume_act\targ1=" + screen));
        assertTrue(lines.get(lines.size() - 1).endsWith("\tevent\tresume_frg\targ1=" + screen));

        Prefs.trackedPref.set(false);
        AnalyticsHub.instance.flush();
        main.pause().resume();
        assertEquals(lines.size(), tracker.recent().size());
        Prefs.trackedPref.set(true);
        AnalyticsHub.instance.flush();
    }
}
