/*
 * Launches MainActivity under Robolectric and reads the lines of the first registered tracker, a
 * LocalAnalyticsTracker. A resume must log exactly one activity event and one fragment event, each
 * naming the screen. Once Prefs.trackedPref is false, a pause and resume must add no lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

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
        LocalAnalyticsTracker tracker = (LocalAnalyticsTracker) AnalyticsTrackers.trackers.get(0);
        // The lines already present are counted so that only the ones added by this launch, cut
        // out by subList below, are checked.
        int before = tracker.recent().size();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        String screen = main.get().screenName();
        List<String> all = tracker.recent();
        List<String> lines = all.subList(before, all.size());
        // Each match must end with tab-separated event, the event name and arg1 set to the screen
        // name.
        assertEquals(1, lines.stream().filter(l -> l.endsWith("\tevent\tresume_act\targ1=" + screen)).count());
        assertEquals(1, lines.stream().filter(l -> l.endsWith("\tevent\tresume_frg\targ1=" + screen)).count());

        Prefs.trackedPref.set(false);
        AnalyticsHub.instance.flush();
        int off = tracker.recent().size();
        main.pause().resume();
        assertEquals(off, tracker.recent().size());
        // Both the setting and the hub are static, shared state, so they are put back for later
        // tests in the same process.
        Prefs.trackedPref.set(true);
        AnalyticsHub.instance.flush();
    }
}
