/*
 * A single Action whose invoke result is chosen by the variant fixed at construction, so one class
 * serves many suppliers. Each call computes or builds its value afresh, and nothing is cached
 * between calls. Some variants have side effects: 0 loads the programme cache, 4 creates a
 * directory, 18 toggles optionBigZ, and 20 changes tracking and flushes analytics. Unknown
 * variants return Boolean.FALSE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import np.NPFog;

import org.videolan.libvlc.util.Extensions;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SwitchSupplier implements Action {
    public final int variant;

    public SwitchSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        boolean z = false;
        switch (i) {
            case 0:
                // Android priorities run lower-is-more-urgent, and THREAD_PRIORITY_BACKGROUND is
                // 10. A thread at -2, for example, is lowered to 10 for the load, and the finally
                // block restores it to -2.
                int threadPriority = Process.getThreadPriority(Process.myTid());
                if (threadPriority < 10) {
                    z = true;
                }
                if (z) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                }
                try {
                    if (ProgrammeCache.isEnabled()) {
                        File file = ProgrammeCache.cacheDir;
                        // Without a cache directory the load is skipped, but Unit is still
                        // returned.
                        if (file != null) {
                            ProgrammeCache.tryLoadExisting(new File(file, "programmes.oaix"), ProgrammeCache.collectProgrammes());
                        }
                    }
                    return UnitObject.instance;
                } finally {
                    if (z) {
                        Process.setThreadPriority(threadPriority);
                    }
                }
            case 1:
                // The current year in the default time zone, boxed as an Integer.
                return Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            case 2:
                return StringTable53.decode(3);
            case 3:
                List<String> list = DeviceClassification.types;
                // The last two flags are passed inverted: true means TV is not allowed, or the
                // touch UI is off.
                return DeviceClassification.build(DeviceProfileProvider.getUiConfigProvider(), (DeviceClassification.Detection) DeviceProfileProvider.settingsLazy.getValue(), null, DeviceProfileProvider.isForcedTv(), !DeviceProfileProvider.tvAllowed, !DeviceProfileProvider.touchUi);
            case 4:
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                // The directory is created on demand, and the File is returned whether or not it
                // already existed.
                File file2 = new File(context.getCacheDir(), "epg");
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                return file2;
            case 5:
                return new ListParser(0);
            case 6:
                // Starts with a capacity of 200, avoiding early rehashing for maps expected to
                // grow.
                return new HashMap(200);
            case 7:
                // Each call builds a new client: 15 s connect timeout, 30 s read timeout, 30 s
                // ping interval, HTTP/2 preferred over HTTP/1.1.
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                builder.connectTimeout(15000, timeUnit);
                builder.pingInterval(30000, timeUnit);
                builder.readTimeout(30000, timeUnit);
                // The builder drops its pending client only when the protocol list really changes.
                builder.protocols(Arrays.asList(okhttp3.Protocol.HTTP_2, okhttp3.Protocol.HTTP_1_1));
                builder.addInterceptor(new UserAgentInterceptor());
                // Registered hooks get the builder after the defaults and the user-agent
                // interceptor are set, so they can override or extend them before build.
                Iterator it = HttpUtils.listeners.iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(builder);
                }
                return builder.build();
            case 8:
                return UnitObject.instance;
            case 9:
                return ActionMenus.features.defaultBundle;
            case 10:
                return Timestamps.current();
            case 11:
                // Reading the values forces InputEvent2 to initialize. The value itself is unused.
                InputEvent2[] actions = InputEvent2.values();
                return Boolean.TRUE;
            case 12:
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(NPFog.d(2138595949));
            case 13:
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(NPFog.d(2138595955));
            case 14:
                Context context4 = BaseApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                return context4.getString(NPFog.d(2138595494));
            case 15:
                // Arrays.asList returns a fixed-size list, so adding to it throws
                // UnsupportedOperationException.
                return Arrays.asList(new String[]{"1", "on", "true"});
            case 16:
                return StringDecoder26.decode(2);
            case 17:
                return StringTable20.getString(4);
            case 18:
                Labels labels = SettingsDefaults2.optionBigZ;
                boolean isEnabled = labels.isEnabled();
                if (!isEnabled) {
                    z = true;
                }
                // Writes the opposite of the current state: enabled becomes disabled, and disabled
                // becomes enabled.
                labels.setEnabled(z);
                return UnitObject.instance;
            case 19:
                return IntProvider2.get(0);
            case 20:
                Prefs.TrackingState trackingState = Prefs.trackingState;
                Prefs prefs = Prefs.instance;
                // Tracking is set to the inverse of the stored flag, read with true as its
                // default, and queued analytics are flushed afterwards.
                trackingState.track(trackingState, prefs, !prefs.getFlag(true));
                AnalyticsHub.instance.flush();
                return UnitObject.instance;
            case 21:
                return StringDecoderA4.decode(2);
            case 22:
                // Compares the stored flag, defaulting to true, with NumberProvider.get(3) and
                // returns one of two provided numbers depending on the match.
                return Objects2.areEqual(Prefs.flags.getFlagOrDefault(true), NumberProvider.get(3)) ? NumberProvider2.get(3) : NumberProvider3.get(1);
            case 23:
                return StringTable54.decode(3);
            case 24:
                return new MigrationStep1070105();
            case 25:
                HashSet hashSet = new HashSet();
                Iterable iterable = Extensions.VIDEO;
                // Presizes the list from the extension collection's size, or 10 if that is
                // unknown.
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    // Each extension passes through lastSegmentOr with itself as the fallback, and
                    // the set then removes duplicates.
                    arrayList.add(StringUtils.lastSegmentOr('.', str, str));
                }
                hashSet.addAll(arrayList);
                return hashSet;
            default:
                return Boolean.FALSE;
        }
    }
}
