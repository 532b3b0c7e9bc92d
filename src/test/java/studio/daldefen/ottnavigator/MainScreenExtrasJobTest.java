package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.Analytics;
import unnamed.Channel;
import unnamed.ChannelListJobTest;

/** Job 2: MainActivity's start extras open that channel; in the archive from "_auto_open_vid_from". */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExtrasJobTest {

    @Test
    public void autoOpenChannelExtrasStartThePlayer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        Channel channel = Analytics.channelManager.index.channelsById.values().iterator().next();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("_auto_open_ch_id", channel.channelKey)
                .putExtra("_auto_open_vid_from", 1_700_000_000_000L)
                .putExtra("_auto_open_vid_pos", 90_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(channel.channelKey, started.getStringExtra("channel"));
        assertEquals(1_700_000_000_000L, started.getLongExtra("show_from", 0));
        assertEquals(90, started.getIntExtra("shift", 0));
        // Taken once: the controller holds no id to open again.
        assertEquals(null, activity.getController().channelId);
    }
}
