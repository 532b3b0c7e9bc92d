package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {

    /**
     * A paused activity is recorded as the one to come back to; a shown ad holds the next one back
     * for the cooldown, and a switched-off kind is never allowed.
     */
    @Test
    public void adsArePacedByTheCooldown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().pause().get();
        AppOpenTracker.onPaused(activity);
        assertSame(activity, AppOpenTracker.lastActivity.get());
        assertTrue(AppOpenTracker.pausedAt > 0);

        AppOpenTracker.appOpenEnabled = true;
        AppOpenTracker.interstitialEnabled = false;
        AppOpenTracker.lastShownAt = 0;
        AppOpenTracker.cooldownMs = 60_000L;
        assertTrue(AppOpenTracker.isAppOpenAllowed());
        assertFalse(AppOpenTracker.isInterstitialAllowed());

        AppOpenTracker.onShown();
        assertFalse(AppOpenTracker.isAppOpenAllowed());

        AppOpenTracker.cooldownMs = -1L;
        assertTrue(AppOpenTracker.isAppOpenAllowed());
    }
}
