package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** Job 5: the channel manager. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerJobTest {

    /** The channel manager (as the settings open it) lists the categories; their menu keeps premium actions gated. */
    @Test
    public void channelManagerListsCategoriesWithGatedActions() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        new ChannelManageDialog(null, null, null).checkAndShow(activity);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("News") && shown.contains("Sports"));
        clickText("Sports");
        shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.get(0).equals("Sports") && shown.contains("Feature requires premium"));
    }

    static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void clickText(String text) {
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View row = null;
        for (View v : window.getFocusables(View.FOCUS_DOWN)) {
            if (ChannelListJobTest.texts(v, new ArrayList<>()).contains(text)) {
                row = v; // the innermost: a list that holds the row comes first
            }
        }
        if (row != null) {
            row.performClick();
        }
        android.widget.ListView list = findList(window);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (ChannelListJobTest.texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }
}
