/*
 * Checks that a LifecycleFragment host keeps LifecycleCallback objects under unique tags and
 * passes each one the bundle saved for its tag. A callback added after the host has moved on is
 * brought through create, start and resume. Each Recorder logs its calls as strings so that their
 * order can be asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleFragmentTest {

    static final class Recorder extends LifecycleCallback {
        final List<String> calls = new ArrayList<>();

        Recorder() {
            // No LifecycleFragment is passed here; each test adds its Recorder to the host with
            // putFragment instead.
            super((LifecycleFragment) null);
        }

        @Override
        public void onCreate(Bundle state) {
            // The logged entry carries the restored "k" value, so the first call shows whether
            // save and restore reached this callback.
            calls.add("create:" + (state != null ? state.getString("k") : null));
        }

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onSaveInstanceState(Bundle out) {
            // This is the value that onCreate reads back under "k" after a restore.
            out.putString("k", "saved");
        }
    }

    @Test
    public void callbackAddedLateCatchesUpWithTheHostAndKeepsItsState() {
        unnamed.LifecycleFragment host = new unnamed.LifecycleFragment();
        Recorder early = new Recorder();
        host.putFragment("early", early);
        Bundle saved = new Bundle();
        // Saving while "early" is registered puts its "k" entry into the bundle under the tag
        // "early".
        host.registry.save(saved);

        host.registry.restore(saved);
        // With this registry state, a callback added later receives create, start and resume, as
        // the assertions below expect.
        host.registry.state = 3;
        Recorder late = new Recorder();
        host.putFragment("late", late);
        // Runs the work posted to the main looper, so any catch-up calls made there have happened
        // before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("create:saved", early.calls.get(0));
        // The late callback gets a null bundle because nothing was saved under its tag.
        assertEquals(java.util.Arrays.asList("create:null", "start", "resume"), late.calls);
        assertSame(late, host.getFragment(Recorder.class, "late"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTagIsAddedOnce() {
        unnamed.LifecycleFragment host = new unnamed.LifecycleFragment();
        host.putFragment("t", new Recorder());
        // Reusing a tag throws IllegalArgumentException, which is what this test expects.
        host.putFragment("t", new Recorder());
    }
}
