package dbg;

import android.view.View;
import android.view.ViewGroup;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void run() throws Exception {
        String m3u = "#EXTM3U\n#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One TV\nhttp://127.0.0.1:1/one.m3u8\n#EXTINF:-1 group-title=\"Sports\",Two\nhttp://127.0.0.1:1/two.ts\n";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", ex -> { byte[] b = m3u.getBytes(StandardCharsets.UTF_8); ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
        server.start();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
        ProviderRegistry.attachProvider(entry);
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        System.out.println("refresh " + ChannelListManager.refreshAsync(Analytics.channelList, null, entry, new LoadState(), 1));
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline && Analytics.channelManager.getVisibleChannels().isEmpty()) { Thread.sleep(200); ShadowLooper.idleMainLooper(); }
        System.out.println("index " + Analytics.channelManager.index.channelsById.size() + " src " + Analytics.channelManager.index.sourcesById + " vis " + ProviderRegistry.visibleProviders);
        System.out.println("channels " + Analytics.channelManager.getVisibleChannels() + " flags=" + Integer.toHexString(Flags.state));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        MainController c = a.getController();
        System.out.println("controller " + c + " state=" + (c == null ? -1 : c.state) + " page=" + (c == null ? null : c.getCurrentPage()));
        dump(a.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (!v.isShown()) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView) System.out.println(ind + "ADAPTER " + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter()+ " lm=" + ((androidx.recyclerview.widget.RecyclerView) v).getLayoutManager() + " n=" + (((androidx.recyclerview.widget.RecyclerView) v).getAdapter() == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount()));
        System.out.println(ind + v.getClass().getName() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
