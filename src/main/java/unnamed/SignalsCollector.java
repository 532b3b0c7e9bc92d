package unnamed;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's internals: collects one adapter's signals (SignalsBinderStub unpacks
 * the binder calls) and hands them to its callback once, either the signals or an error.
 */
public final class SignalsCollector extends SignalsBinderStub {
    public final JSONObject signals = new JSONObject();
    public final Callback callback;
    public final long startTime;
    public boolean done;

    public SignalsCollector(Callback callback) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
        this.callback = callback;
        this.startTime = SystemClock.elapsedRealtime();
    }

    /** Delivers the error (once, like the signals) with its code and the latency where the flags ask for them. */
    public synchronized void reportError(int code, String message) {
        if (done) {
            return;
        }
        try {
            signals.put("signal_error", message);
            StoreHolder storeHolder = StoreHolder.INSTANCE;
            if (((Boolean) storeHolder.tertiaryStore.get(FlagKeys.latencyEnabled)).booleanValue()) {
                signals.put("latency", SystemClock.elapsedRealtime() - startTime);
            }
            if (((Boolean) storeHolder.tertiaryStore.get(FlagKeys.errorCodeEnabled)).booleanValue()) {
                signals.put("signal_error_code", code);
            }
        } catch (JSONException unused) {
        }
        callback.deliver(signals);
        done = true;
    }

    /** Where the collected signals go. */
    public interface Callback {
        void deliver(JSONObject signals);
    }
}
