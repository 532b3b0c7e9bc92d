/*
 * A Runnable that does one of several background jobs, picked by kind, with first and payload cast
 * to that job's types. Kind 0 wraps a holder's reference for a callback. Kind 1 passes a fixed
 * billing result to the billing client and then to a listener. Kind 2 writes a signals response as
 * JSON into the disk cache's preferences under the request key. Kind 3 logs a throwable through a
 * full or a sampled reporter, chosen by a flag. Any other kind completes a task with an identifier
 * for the context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask3 implements Runnable {
    public final Object first;

    public final Object payload;

    public final int kind;

    public BackgroundTask3(Object parsedDescription, int par, Object contentTypes) {
        this.kind = par;
        this.first = parsedDescription;
        this.payload = contentTypes;
    }

    @Override
    public final void run() {
        // The casts in each case require the constructor to pair kind with matching objects. A
        // mismatch throws ClassCastException when the task runs.
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ReferenceHolder holder = (ReferenceHolder) this.first;
                ResultCallback callback = (ResultCallback) this.payload;
                AtomicReference ref = holder.reference;
                Objects.requireNonNull(ref);
                ResultWrapper referenceWrapper = new ResultWrapper(4, ref);
                EmptyListener listener = new EmptyListener();
                callback.accept(referenceWrapper, listener);
                return;
            }

            case 1: {
                com.android.billingclient.api.b client = (com.android.billingclient.api.b) this.first;
                BillingResultListener billingResultListener = (BillingResultListener) this.payload;
                com.android.billingclient.api.BillingResult billingResult = com.android.billingclient.api.h.k;
                client.u(24, 7, billingResult);
                SettingsHolder settingsHolder = Settings.defaultValue;
                Executor2 executor = Executor2.DIRECT;
                billingResultListener.onBillingResult(billingResult, new EmojiInputHelper(executor, 2, executor));
                return;
            }

            case 3: {
                AttributionMonitor attributionMonitor = (AttributionMonitor) this.first;
                Throwable th = (Throwable) this.payload;
                // Each run creates a new reporter and stores it on the monitor, replacing any
                // earlier one, before logging the throwable.
                if (((Boolean) AdsConstants.INSTANCE.flags.get(FlagKeys.attributionReportingEnabled)).booleanValue()) {
                    attributionMonitor.reporter = ReporterFactory.createFull(attributionMonitor.context);
                    attributionMonitor.reporter.log("AttributionReporting", th);
                    return;
                } else {
                    attributionMonitor.sampledReporter = ReporterFactory.createSampled(attributionMonitor.context);
                    attributionMonitor.sampledReporter.log("AttributionReportingSampled", th);
                    return;
                }
            }

            case 2: {
                WriteRequest writeRequest = (WriteRequest) this.first;
                SignalsResponse r3 = (SignalsResponse) this.payload;
                DiskCache diskCache = writeRequest.cache;
                String str = writeRequest.key;
                Objects.requireNonNull(diskCache);
                // An empty key or a closed cache skips the write entirely.
                if (!TextUtils.isEmpty(str) && !diskCache.isClosed()) {
                    String stringToWrite;
                    JSONObject jSONObject = new JSONObject();
                    createString: {
                        try {
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("params", r3.params);
                            jSONObject2.put("signal_dictionary", ClientRegistry.instance.util.serialize(r3.signalDictionary));
                            jSONObject.put("sr", jSONObject2);
                            // Nothing is cached without raw signals.
                            if (TextUtils.isEmpty(r3.rawSignals)) {
                                // With no raw signals, the "sr" object built above is dropped and
                                // the empty string stops the write below.
                                stringToWrite = "";
                                break createString;
                            }
                            Charset unicode = StandardCharsets.UTF_8;
                            byte[] bytes = DiskCache.normalize(r3.rawSignals).getBytes(unicode);
                            // Flag 10 is Base64.NO_WRAP | Base64.URL_SAFE, which gives one line of
                            // URL-safe text.
                            jSONObject.put("rs", Base64.encodeToString(bytes, 10));
                            Clock clock = App.instance.clock;
                            Objects.requireNonNull(clock);
                            // ts_ms is the wall-clock time at which the entry is built.
                            jSONObject.put("ts_ms", System.currentTimeMillis());
                        } catch (JSONException e) {
                            // After a JSONException the fields put so far are still serialized and
                            // written, so the stored entry can lack later keys.
                            App.instance.errorReporter.report("DiskCachingManager.createStringToWrite", e);
                        }
                        stringToWrite = jSONObject.toString();
                    }
                    if (!TextUtils.isEmpty(stringToWrite)) {
                        PrefsStorage prefsStorage = diskCache.storage;
                        prefsStorage.ensureOpen();
                        // ensureOpen is called first, then commit writes synchronously while
                        // holding the storage lock.
                        synchronized (prefsStorage.lock) {
                            prefsStorage.prefs.putString(str, stringToWrite).commit();
                        }
                    }
                }
                return;
            }

            // This covers every kind other than 0 to 3 and completes the task source with the
            // identifier that AppSetHelper returns for the context and "GLAS".
            default: {
                ((TaskCompletionSource) this.payload).setResult(AppSetHelper.getIdentifier((Context) this.first, "GLAS"));
            }
        }
    }
}
