package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appnovatica.stbp.AppOttPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import studio.daldefen.ottnavigator.BaseApplication;

/** The application starts, sets up its settings, providers and licence state and runs the first-run migration. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {

    @Test
    public void startSetsUpAndRunsFirstRunMigration() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppOttPlayer);
        // The licence state stays in force: no licence, no premium.
        assertFalse(BaseApplication.instance.isPremiumEnabled());
        // The settings' delayed start runs the background migrations 7 to 15 s after start.
        long deadline = System.currentTimeMillis() + 20_000;
        while (SettingsDefaults2.installState.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertEquals("new", SettingsDefaults2.installState.getValue());
    }
}
