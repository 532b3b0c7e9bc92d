/*
 * Loads a playlist through ChannelListJobTest.addPlaylist and starts MainActivity. Without a
 * licence, the search key must leave the current page alone. Then an ACTION_SEARCH intent with the
 * query "One" must open SearchFragment showing "One TV" but not "Two". Tapping that result must
 * start PlayerActivity on the "One TV" channel.
 */
package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ChannelListJobTest;
import unnamed.SearchFragment;

/** ACTION_SEARCH opens the search page with the query, whose channel plays when tapped; the search key stays premium-gated. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void searchIntentShowsMatchesAndSearchKeyIsGated() throws Exception {
        // The server is only handed to addPlaylist; it is stopped before MainActivity is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // Unpaid: the search key opens no search page.
        assertFalse(BaseApplication.instance.isPremiumEnabled());
        // The key goes straight to onKeyDown, so the test does not depend on focus or on key
        // dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getController().getCurrentPage() instanceof SearchFragment);
        // newIntent delivers the search intent to the running activity instead of starting a new
        // one.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "One"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getController().getCurrentPage() instanceof SearchFragment);
        // waitForText returns the texts shown once "One TV" appears, and these are checked below.
        List<String> shown = ChannelListJobTest.waitForText(activity.getWindow().getDecorView(), "One TV");
        assertTrue(shown.toString(), shown.contains("One TV") && !shown.contains("Two"));

        // The result tapped plays its channel.
        View row = null;
        // The loop keeps the last focusable whose texts contain "One TV". If none does, row stays
        // null and the click below throws.
        for (View v : activity.getWindow().getDecorView().getFocusables(View.FOCUS_DOWN)) {
            if (ChannelListJobTest.texts(v, new ArrayList<>()).contains("One TV")) {
                row = v;
            }
        }
        row.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent play = Shadows.shadowOf(activity).getNextStartedActivity();
        // Building PlayerActivity from the started intent shows which channel the tap would play.
        assertEquals("One TV", Robolectric.buildActivity(PlayerActivity.class, play).setup().get().playbackSession.channel.tag);
    }
}
