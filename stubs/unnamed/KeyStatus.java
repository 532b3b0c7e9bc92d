package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.common.util.concurrent.FutureCallback;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's internals: a callback told apart by kind, with the object it reports
 * to (kind 8: ResultNotifier, after both of an ad's futures are done). No ad is ever loaded, so it
 * reports nothing further.
 * Also AnalyticsCollector's load-error event (onLoadError): built with the event time, the load, the
 * media, the error and whether the load was cancelled; the analytics listener has no call for a load
 * error, so like the other load events it hands the listener nothing.
 */
public final class KeyStatus implements FutureCallback, Runnable, Callback3 {
    public final int kind;
    public final Object target;
    public Object eventTime;
    public LoadEventInfo loadEventInfo;
    public MediaLoadData mediaLoadData;
    public IOException error;
    public boolean wasCanceled;

    public KeyStatus(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public KeyStatus(Object eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this(-1, null);
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void onResult(Object listener) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void run() {
    }
}
