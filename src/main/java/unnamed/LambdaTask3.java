/*
 * One function object whose invoke does one of two unrelated jobs, chosen by the constructor used.
 * Mode 0 stores new recording credentials and schedules a check of them. Mode 1 collects the
 * streams for one channel from a JSON array and reports them. Each constructor packs its arguments
 * into the shared generic fields in its own order, and invoke casts them back per mode, so the
 * field order in a constructor and its switch case must stay matched.
 */
package unnamed;

import android.app.Activity;
import android.util.JsonReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class LambdaTask3 implements KtFunction1 {
    /**
     * 0 is set by the credentials constructor and 1 by the channel constructor; any value other
     * than 0 takes the channel branch.
     */
    public final int mode;
    public final Serializable arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public LambdaTask3(String arg1, Activity arg2, String arg3, Callback3 arg4) {
        this.mode = 0;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = arg3;
        this.arg4 = arg4;
    }

    public LambdaTask3(ChannelStreamsConsumer arg1, BooleanBox arg2, JsonReader arg3, LinkedHashMap arg4) {
        this.mode = 1;
        this.arg1 = arg4;
        this.arg2 = arg3;
        this.arg3 = arg2;
        this.arg4 = arg1;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Serializable arg1 = this.arg1;
        switch (mode) {
            case 0:
                String str = (String) arg1;
                Activity activity = (Activity) arg3;
                String str1 = (String) arg2;
                Callback3 callback3 = (Callback3) arg4;
                String _chtTitle = (String) arg;
                // The stored login and password are read before setAll overwrites them, so the
                // scheduled task receives the old pair alongside the activity and callback.
                String name = PrefKeys.recordingLogin.stringValue(true);
                String provider = PrefKeys.recordingPassword.stringValue(true);

                // Only the login, the first constructor argument, is trimmed; the password arrives
                // as the invoke argument and is saved as given.
                String u64 = StringUtils.trim(str).toString();
                PrefKeys.Companion.setAll(MapUtils.mapOf(new KotlinPair(PrefKeys.recordingLogin, u64), new KotlinPair(PrefKeys.recordingPassword, _chtTitle)), false);

                RecordingStorage.instance.refresh();
                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.context.getString(appnovatica.stbp.R.string.recording_net_checking));

                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                // Scheduled after the checking message is shown; it receives the constructor's
                // third string argument, the activity, the old credentials and the callback.
                TaskUtils.schedule2(new SubtitleTask(str1, activity, name, provider, callback3));
                return UnitObject.instance;
            default:
                LinkedHashMap m = (LinkedHashMap) arg1;
                JsonReader task = (JsonReader) arg2;
                BooleanBox resultRef = (BooleanBox) arg3;
                ChannelStreamsConsumer visitor = (ChannelStreamsConsumer) arg4;
                String channelId = (String) arg;

                // An id missing from the map returns Unit without reading from the JSON reader, so
                // streams are gathered only for known channels.
                Channel channel = (Channel) m.get(channelId);
                UnitObject unit;
                if (channel == null) {
                    unit = UnitObject.instance;
                } else {
                    ArrayList streams = new ArrayList<>();
                    SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                    JsonUtils.forEachArrayItem(task, new DispatchTask(task, channel, channelId, streams, 2));
                    // A channel is passed to the consumer only if it produced at least one stream,
                    // and the shared flag is set so the caller can tell something was found.
                    if (!streams.isEmpty()) {
                        resultRef.element = true;
                        visitor.accept(channel, streams);
                    }
                    unit = UnitObject.instance;
                }
                return unit;
        }
    }
}
