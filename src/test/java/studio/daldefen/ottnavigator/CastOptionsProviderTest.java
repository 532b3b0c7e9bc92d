/*
 * Checks that CastContext, built on a plain Application, reads its CastOptions from the provider
 * class the manifest names: the receiver application id, session resume and the media intent
 * receiver class.
 */
package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastOptionsProviderTest {

    /** The cast context takes its options from the provider that the manifest names. */
    @Test
    public void castContextTakesTheManifestsProvider() {
        // getSharedInstance builds the context on its first call and returns that same instance
        // afterwards.
        CastOptions options = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getCastOptions();
        assertEquals("CC1AD845", options.getReceiverApplicationId());
        assertTrue(options.getResumeSavedSession());
        assertEquals("com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                options.getCastMediaOptions().getMediaIntentReceiverClassName());
    }
}
