/*
 * Drives MainActivity with ACTION_VIEW intents, first delivered as new intents to a running
 * activity, then as the launching intent. The first test loads a playlist through a local
 * HttpServer and takes a channel from the channel index. A channel link must start PlayerActivity
 * with that channel's key, a link with another scheme starts nothing, and a vod link sets vodId
 * and playVod on the controller. The second test adds a show to the navigator's root and expects
 * its id in the started activity's extras.
 */
package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.Analytics;
import unnamed.Channel;
import unnamed.ChannelListJobTest;
import unnamed.ContentGroup;
import unnamed.VodItem;

/** ACTION_VIEW <package>://channel/<id> and <package>://vod/<id>?play=1 reach the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void channelLinkOpensThePlayerAndVodLinkIsKept() throws Exception {
        // Port 0 asks for any free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        // stop(0) stops the server at once, so the test relies on addPlaylist having stored the
        // channels before it returns.
        server.stop(0);
        // Any channel will do; the first in the map's iteration order is taken.
        Channel channel = Analytics.channelManager.index.channelsById.values().iterator().next();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Idling runs the work that setup posted, so the screen is up before the link arrives.
        ShadowLooper.idleMainLooper();
        String pkg = activity.getPackageName();
        // newIntent delivers the link to the running activity through onNewIntent instead of
        // starting a new instance.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pkg + "://channel/" + channel.channelKey)));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(channel.channelKey, started.getStringExtra("channel"));
        // getExtras() is not null here because the channel extra is set; a plain channel link
        // leaves show_from absent.
        assertNull(started.getExtras().get("show_from"));
        // A link of another scheme is not the app's: nothing opens.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("other://channel/" + channel.channelKey)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pkg + "://vod/v42?play=1")));
        // A vod link starts no activity here; it only records the id and the play=1 flag on the
        // controller.
        assertEquals("v42", activity.getController().vodId);
        assertEquals(true, activity.getController().playVod);
    }

    /** A VOD link that starts the app (the launching intent, not onNewIntent) plays that show once the main screen is up. */
    @Test
    public void vodLinkInTheLaunchingIntentPlaysTheShow() {
        VodItem show = new VodItem(Analytics.navigator.root, ContentGroup.Show);
        show.info.id = "v7";
        // The show has to be in the root's children before MainActivity starts, because the
        // launching intent is handled during setup.
        Analytics.navigator.root.children.add(show);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "://vod/v7?play=1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity returns null when nothing was started, so a missing start fails
        // here with a NullPointerException.
        assertEquals("v7", shadowOf(activity).getNextStartedActivity().getStringExtra("vod_id"));
    }
}
