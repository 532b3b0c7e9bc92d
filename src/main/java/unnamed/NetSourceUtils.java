/*
 * Keeps the network media sources saved in preferences and the sheets that show and edit them.
 * Sources are read with ImageUrlBuilder.parseList from Prefs.sourcesPref and written with
 * ImageUrlBuilder.save. replaceNetShare edits that list by kind, showNetSources lists it, and
 * saveNetShare and showNetLogin load a share or ask for its login. buildPath and
 * extractDecodedName derive paths and display names from URLs.
 */
package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class NetSourceUtils {
    public static final String buildPath(String str, List list) {
        if (list.isEmpty()) {
            return str;
        }
        boolean matches = StringUtils.startsWith(str, "", true);
        SegmentTransform transform;
        // bit mask of the defaulted arguments of joinToString
        int mask;
        // When the startsWith check passes, segments are joined unchanged; otherwise each one goes
        // through SegmentTransform(0).
        if (matches) {
            transform = null;
            mask = 62;
        } else {
            transform = new SegmentTransform(0);
            mask = 30;
        }
        String joined = ListUtils.joinToString((Iterable) list, "/", null, null, transform, mask);
        return StringConcat.concat(StringUtils.trimEnd(str, '/'), "/", joined, "/");
    }

    public static String extractDecodedName(String str) {
        String str2 = StringUtils.trimEnd(StringUtils.substringAfter(str, "://", str), '/');
        try {
            str2 = URLDecoder.decode(StringUtils.replace(str2, "+", "", false), "UTF-8");
        } catch (Exception e) {
            // keeps the undecoded name
        }
        return str2;
    }

    /**
     * If any saved source has f's kind, each such source is replaced by f in place and the others
     * keep their order; otherwise f is appended. Either way, the whole list is saved once.
     */
    public static void replaceNetShare(EndpointConfig f) {
        ThreadSafeCache cache = ImageUrlBuilder.cache;
        List<EndpointConfig> list;
        List<EndpointConfig> list1 = list = ImageUrlBuilder.parseList(Prefs.sourcesPref.get(false));
        Iterable iterable = (Iterable) list;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((EndpointConfig) it.next()).kind == f.kind) {
                    Iterable<EndpointConfig> iterable2 = (Iterable<EndpointConfig>) iterable;
                    ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable2, 10));
                    for (EndpointConfig f1 : iterable2) {
                        if (f1.kind == f.kind) {
                            f1 = f;
                        }
                        arrayList.add(f1);
                    }
                    ImageUrlBuilder.save(arrayList);
                    return;
                }
            }
        }
        List<EndpointConfig> arrayList2 = ListUtils.plusElement((Collection) list1, f);
        ImageUrlBuilder.save(arrayList2);
    }

    /**
     * Shows a description when nothing is saved, then one option per source, titled by its user
     * with its decoded URL below, then the find, add SMB and add WebDAV options. The trailing
     * number of each addOption$default call is its defaulted-argument mask.
     */
    public static void showNetSources(final Action xy, final Activity activity) {
        OptionSheet sheet = new OptionSheet(12, xy, BaseApplication.instance.getString(R.string.settings_media_library_net_section), false);
        ThreadSafeCache cache = ImageUrlBuilder.cache;
        List<EndpointConfig> c = ImageUrlBuilder.parseList(Prefs.sourcesPref.get(false));
        if (c.isEmpty()) {
            OptionSheet.addSummary$default(sheet, BaseApplication.instance.getString(R.string.settings_media_library_net_desc), null, 2);
        }
        for (EndpointConfig f : c) {
            String b1 = f.user;
            String c2 = f.url;
            OptionSheet.addOption$default(sheet, b1, extractDecodedName(c2), null, false, false, null, StringUtils.startsWith(c2, "", true) ? 3163 : 1164, null, null, null, null, false, null, null, false, null, null, null, new ConditionalTask(activity, f, xy, 4), 524220);
        }
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.media_net_find), null, null, false, false, null, 790, null, null, null, null, c.isEmpty(), null, null, false, null, null, null, new ActivityAction5(activity, xy), 522174);
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.media_net_add_smb), null, null, false, false, new IconRes(96), null, null, null, null, null, false, null, null, false, null, null, null, new ActionSupplier(0, xy, activity), 524254);
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.media_net_add_webdav), null, null, false, false, new IconRes(96), null, null, null, null, null, false, null, null, false, null, null, null, new SwitchAction(activity, 5, xy), 524254);
        sheet.show(activity);
    }

    /**
     * The constructor takes title and url before user, password and path, which differs from the
     * field order.
     */
    public static final class NetShareEntry {
        public final Integer id;
        public final String path;
        public final String user;
        public final String title;
        public final String password;
        public final String url;

        public NetShareEntry(Integer num, String str, String str2, String str3, String str4, String str5) {
            this.id = num;
            this.title = str;
            this.url = str2;
            this.user = str3;
            this.password = str4;
            this.path = str5;
        }
    }

    /**
     * Clears the navigator's cached source of this kind, then adds a LOCAL load item named by the
     * user. It then starts NfoLibraryTask for the source in that context and schedules the context
     * on the activity with ShareCallback.
     */
    public static void saveNetShare(Action xy, EndpointConfig f, Activity activity) {
        ActivityNavigator h = Analytics.navigator;
        h.clearSource(f.kind);
        ActivityNavigator.LoadContext i1 = new ActivityNavigator.LoadContext(null, 15);
        LoadItem ll = new LoadItem(f.user, LoadItem.LoadGroup.LOCAL, 0);
        i1.add(ll);
        h.load(new NfoLibraryTask(f, 6), i1, ll, true);
        Scheduler.schedule(i1, activity, new ShareCallback(0, xy, activity), 4);
    }

    /**
     * Opens a text dialog prefilled with the entry's user. One ActivityCallback goes to both the
     * dialog and NetLoginCallback, which also gets the entry, s, s1 and xy through
     * ActionDispatcher8.
     */
    public static void showNetLogin(Activity activity, NetShareEntry a1, String s, String s1, Action xy) {
        ActivityCallback ef = new ActivityCallback(0, xy, activity);
        String title = BaseApplication.instance.getString(R.string.recording_net_login);
        String user = a1.user;
        NetLoginCallback se = new NetLoginCallback(activity, a1, ef, s, s1, xy);
        TextInputDialog rq = new TextInputDialog(title, false, null, null, 10);
        rq.setInputText(user, null);
        rq.buildDialog(activity, ef, new ActionDispatcher8(activity, 2, se));
    }
}
