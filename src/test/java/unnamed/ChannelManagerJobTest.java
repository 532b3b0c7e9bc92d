package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** The channel manager. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerJobTest {

    /** The licence store outlives the test's application: the next test starts without a licence. */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * The channel manager (as the settings open it) lists the categories; their menu keeps premium
     * actions gated; with the test's own licence confirmation, each step changes the channel list
     * (favourites: the favourites category lists the ticked channel).
     */
    @Test
    public void channelManagerStepsChangeTheListBehindTheGate() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> Analytics.channelManager.index.sourcesByName.size() == 2);
        manage(activity, "Sports", null);
        List<String> shown = ChannelListJobTest.texts(top(), new ArrayList<>());
        assertTrue(shown.toString(), shown.get(0).equals("Sports") && shown.contains("Feature requires premium"));

        LicenseStore.store.load(activity);
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        manage(activity, "Sports", "Ch manage rename");
        enter("Games");
        assertEquals("[News, Category all channels, Games]", labels().toString());
        manage(activity, "Games", "Channel more hide desc");
        assertEquals(Boolean.TRUE, Analytics.channelManager.index.sourcesByName.get("games").resolve().hidden);
        Channel one = ChannelListManager.findChannel(Analytics.channelManager, "one tv");
        manage(activity, "News", "Action with multiple channels");
        clickText("Ch opt change number");
        clickText("51");
        assertEquals(51, ChannelRepository.getChannelNumber$default(studio.daldefen.ottnavigator.AppGlobals.channelRepository, one, null, 6));
        manage(activity, "News", "Action with multiple channels");
        clickText("Category fav channels");
        clickText("One TV");
        clickText("string_7f7864d5");
        assertEquals("[" + one + "]", ChannelListManager.queryChannels(Analytics.channelManager, (Category) DefaultSourceRegistry.favorites.getValue(), false, false, false, false, 62).toString());
        manage(activity, "News", "Action with multiple channels");
        clickText("Channel move cat");
        enter("Films");
        clickText("One TV");
        clickText("string_7f7864d5"); // the selection's apply entry (a hidden string: its own name)
        await(() -> "Films".equals(ChannelListManager.findChannel(Analytics.channelManager, "one tv").category.label));
        assertEquals("Films", ChannelListManager.findChannel(Analytics.channelManager, "one tv").category.label);
        manage(activity, "Films", "Ch man restrict access");
        assertEquals(Boolean.TRUE, Analytics.channelManager.index.sourcesByName.get("films").resolve().restricted);
    }

    /** The logo picker ranks a logo by the parts of the channel's name its title holds: "The One TV" holds both of "One TV". */
    @Test
    public void logoPickerRanksLogosByTheNamePartsTheyHold() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ChannelListManager.findChannel(Analytics.channelManager, "one tv") != null);
        Channel one = ChannelListManager.findChannel(Analytics.channelManager, "one tv");
        List<LogoRepository.ChannelRecord> logos = List.of(new LogoRepository.ChannelRecord("The One TV", "the one tv", null, null));
        new BuildSourceListTask(one.getCachedInfo(), one, logos, activity, null, null, null).run();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = ChannelListJobTest.texts(top(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("2/2"));
    }

    /** Opens the manager as the settings open it (closing what is open) and picks an action from a category's menu. */
    static void manage(MainActivity activity, String category, String action) {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        new ChannelManageDialog(null, null, null).checkAndShow(activity);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        clickText(category);
        if (action != null) {
            clickText(action);
        }
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The categories as the home rows list them (flags 3): a group that a move left empty stays in
     * the index until its next rebuild, but is not listed.
     */
    static List<String> labels() {
        List<String> names = new ArrayList<>();
        for (Object category : ChannelListManager.getCategoryList(Analytics.channelManager, 3)) {
            names.add(((Category) category).label);
        }
        return names;
    }

    static void enter(String text) {
        View window = top();
        EditText edit = window.findFocus() instanceof EditText ? (EditText) window.findFocus() : (EditText) window.getFocusables(View.FOCUS_DOWN).stream().filter(v -> v instanceof EditText).findFirst().get();
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        window.findFocus().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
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

    /** The window of the dialog shown last that is still showing (an empty view while none is). */
    static View top() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return new View(org.robolectric.RuntimeEnvironment.getApplication());
    }

    public static void clickText(String text) {
        View window = top();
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
