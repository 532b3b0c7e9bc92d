/*
 * Runs the branch chosen by kind on the target object it was built with, so one Runnable class can
 * carry many different posted jobs. Kinds 0 to 10 each have a case, and any other value falls to
 * the default. Each branch casts target to the type its kind expects, so pairing a kind with the
 * wrong target fails with ClassCastException only when run() executes. Kind 10 alone uses the
 * label and two long values set by the four-argument constructor. The jobs range from one-shot
 * callbacks and binder transactions to a loop that drains a queue until it is interrupted, and a
 * throttled feature-usage upload that keeps its bookkeeping in SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class TaskRunnable2 implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 10 have their own case, and anything else reaches
     * the default branch.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. The type it must have depends on kind.
     */
    public final Object target;
    /**
     * label, value and otherValue are set only by the four-argument constructor and are read only
     * by the kind 10 branch.
     */
    private String label;
    private long value;
    private long otherValue;

    /**
     * Stores kind and target without checking that they match. A mismatch only shows up as a
     * ClassCastException inside run().
     */
    public TaskRunnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * An audio decoder's initialisation (name, timestamp, duration) for the player's analytics;
     * kind is fixed to 10.
     */
    public TaskRunnable2(com.google.android.exoplayer2.analytics.AnalyticsCollector analytics, String label, long value, long otherValue) {
        this.kind = 10;
        this.target = analytics;
        this.label = label;
        this.value = value;
        this.otherValue = otherValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConsentLoader loader = (ConsentLoader) this.target;
                loader.load();
                break;
            }
            case 1: {
                CsiReporter reporter = (CsiReporter) this.target;

                // The loop has no normal exit. It ends only by returning when take() is
                // interrupted, so this case never falls through into case 2 even though it has no
                // break.
                while (true) {
                    CsiEntry entry;
                    CsiEvent session;
                    try {
                        entry = (CsiEntry) reporter.queue.take();
                        session = entry.build();
                    } catch (InterruptedException e) {
                        AdsLogBase.warn("CsiReporter:reporter interrupted", e);

                        return;
                    }

                    // Entries whose session name is null or empty are dropped without sending,
                    // because TextUtils.isEmpty treats null and empty alike.
                    if (!TextUtils.isEmpty((String) session.name)) {
                        LinkedHashMap extras = reporter.extras;
                        LinkedHashMap snapshot;
                        // The flush and the snapshot read both happen while holding entry.lock, so
                        // code that synchronizes on the same lock cannot run between them.
                        synchronized (entry.lock) {
                            App.instance.services.flush();
                            snapshot = entry.snapshot;
                        }

                        // The tags merged from the reporter-wide extras and this entry's snapshot
                        // are sent together with the session.
                        reporter.send(reporter.mergeTags(extras, snapshot), session);
                    }
                }
            }
            case 2: {
                // Reports a dismissal carrying a FormError with code 3, instead of showing any
                // form.
                FormError error = (new FormErrorFactory(3, "Privacy options form is not required.")).build();
                ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(error);
                break;
            }
            case 3: {
                ResultSender sender = (ResultSender) this.target;
                // finish() runs only after send() has returned, so the result message goes out
                // before the sender is finished.
                sender.send("/result", MessageHandlers.RESULT);
                sender.finish();
                break;
            }
            case 4: {
                NativeAdRenderer renderer = (NativeAdRenderer) this.target;
                RemoteProxy proxy = renderer.adManager.proxy;
                // When there is no proxy, the load notification is skipped silently.
                if (proxy != null) {
                    try {
                        RemoteAdHandle handle = (RemoteAdHandle) renderer.timer.supplyValue();
                        Context context = renderer.context;
                        ObjectWrapper wrapper = new ObjectWrapper<>(context);
                        // Parcel data is read back in the order it was written, so the handle must
                        // come before the context wrapper. The transaction uses code 1.
                        Parcel request = proxy.newRequest();
                        ParcelUtil.write(request, handle);
                        ParcelUtil.write(request, wrapper);
                        proxy.transactVoid(request, 1);
                    } catch (RemoteException e) {
                        AdsLogBase.error("RemoteException when notifyAdLoad is called", e);
                    }
                }
                break;
            }
            case 5: {
                TimeoutRequest request = (TimeoutRequest) this.target;
                // Holding the request's monitor makes the error delivery and the change to done
                // look like one step to any other code synchronized on the same request.
                synchronized (request) {
                    AdsLogBase.debug("Timeout waiting for show call succeed to be called.");
                    request.notifyResult(new ResultError("Timeout for show call succeed."));
                    request.done = true;
                }
                break;
            }
            case 6: {
                BaseAdView adView = (BaseAdView) this.target;

                // There are two levels of handling. A RemoteException from destroy() is only
                // logged. An IllegalStateException anywhere in the block goes to the exception
                // reporter under the BaseAdView.destroy tag.
                try {
                    AdViewCore core = adView.core;
                    try {
                        RemoteAdHandle handle = core.adHandle;
                        // A null handle means there is nothing remote to destroy.
                        if (handle != null) {
                            handle.destroy();
                        }
                    } catch (RemoteException e) {
                        AdsLogBase.logException(e, "#007 Could not call remote method.");
                    }
                } catch (IllegalStateException e) {
                    AdExceptionReporter.get(adView.getContext()).report("BaseAdView.destroy", e);
                }
                break;
            }
            case 7: {
                NativeAdListener listener = (NativeAdListener) this.target;
                // Reaches the sink through the listener's callbacks and ad context and fires
                // onEvent() with no arguments.
                AdEventSink sink = listener.callbacks.adContext.adEventSink;
                sink.onEvent();
                break;
            }
            case 8: {
                AdsExhaustedNotifier notifier = (AdsExhaustedNotifier) this.target;
                synchronized (notifier) {
                    // The notification goes out only if the exhausted flag is set when this runs.
                    // The flag is checked and acted on under the notifier's lock.
                    if (notifier.exhausted.get()) {
                        try {
                            RemoteProxy proxy = notifier.proxy;
                            AdInfo info = notifier.info;
                            // The parcel carries the ad info and is sent as transaction code 2. A
                            // RemoteException is logged without its exception object.
                            Parcel request = proxy.newRequest();
                            ParcelUtil.writeParcelable(request, info);
                            proxy.transactVoid(request, 2);
                        } catch (RemoteException e) {
                            AdsLogBase.error("Failed to call onAdsExhausted");
                        }
                    }
                }
                break;
            }
            case 9: {
                FeatureUsageReporter reporter = (FeatureUsageReporter) this.target;
                HashSet features = reporter.features;
                SharedPreferences prefs = reporter.prefs;
                HashSet reportedFeatures = reporter.reportedFeatures;
                // An empty feature set sends nothing and leaves both lastReportTime and the stored
                // preferences untouched.
                if (!features.isEmpty()) {
                    // Report daily while the feature set changes, else every two days
                    long interval = !reportedFeatures.equals(features) ? 86400000L : 172800000L;

                    long now = System.currentTimeMillis();
                    long lastReportTime = reporter.lastReportTime;
                    // A lastReportTime of zero means no report has been recorded, so the first run
                    // uploads at once. Example: with an unchanged feature set and a last report 30
                    // hours ago, 108000000 ms is below 172800000 ms, so nothing is sent.
                    if (lastReportTime == 0L || now - lastReportTime >= interval) {
                        FeatureUsageReporter.log.info("Upload the feature usage report.");
                        UsageMessageBuilder reportBuilder = FeatureUsageReport.newBuilder();
                        String packageName = FeatureUsageReporter.packageName;
                        // Before each setter, a builder that has already been built is made
                        // mutable again and its built flag is cleared. The same guard comes before
                        // every setter below.
                        if (reportBuilder.built) {
                            reportBuilder.ensureMutable();
                            reportBuilder.built = false;
                        }

                        FeatureUsageReport.setPackage((FeatureUsageReport) reportBuilder.message, packageName);
                        String appId = reporter.appId;
                        if (reportBuilder.built) {
                            reportBuilder.ensureMutable();
                            reportBuilder.built = false;
                        }

                        FeatureUsageReport.setAppId((FeatureUsageReport) reportBuilder.message, appId);
                        // The messages nest from the inside out: the package and app id form the
                        // report, the report and a copy of the features form the list, and the
                        // list forms the event.
                        FeatureUsageReport report = (FeatureUsageReport) reportBuilder.build();
                        ArrayList list = new ArrayList<>();
                        list.addAll(features);
                        UsageMessageBuilder listBuilder = FeatureList.newBuilder();
                        if (listBuilder.built) {
                            listBuilder.ensureMutable();
                            listBuilder.built = false;
                        }

                        FeatureList.setFeatures((FeatureList) listBuilder.message, list);
                        if (listBuilder.built) {
                            listBuilder.ensureMutable();
                            listBuilder.built = false;
                        }

                        FeatureList.setReport((FeatureList) listBuilder.message, report);
                        FeatureList featureList = (FeatureList) listBuilder.build();
                        UsageMessageBuilder eventBuilder = FeatureUsageEvent.newBuilder();
                        if (eventBuilder.built) {
                            eventBuilder.ensureMutable();
                            eventBuilder.built = false;
                        }

                        FeatureUsageEvent.setFeatureList((FeatureUsageEvent) eventBuilder.message, featureList);
                        FeatureUsageEvent event = (FeatureUsageEvent) eventBuilder.build();
                        // The event is handed to the sender with code 243 before any preference is
                        // edited.
                        reporter.sender.send(event, 243);
                        SharedPreferences.Editor editor = prefs.edit();
                        // The reported set is replaced only when it differs from the current
                        // features. That update is also what makes later runs use the two-day
                        // interval.
                        if (!reportedFeatures.equals(features)) {
                            reportedFeatures.clear();
                            reportedFeatures.addAll(features);

                            // Move detection timestamps to the reported keys
                            for (Feature feature : (HashSet<Feature>) reportedFeatures) {
                                // For each reported feature, a timestamp under the detected key
                                // moves to the reported key, and a feature that already has a
                                // reported key is left as it is. Example: for id 5 with only
                                // feature_usage_timestamp_detected_feature_5 set to T, that key is
                                // removed and the reported key for 5 is set to T.
                                String id = Integer.toString(feature.id);
                                String key = FormatUtil.concat("feature_usage_timestamp_reported_feature_", id);
                                if (!prefs.contains(key)) {
                                    key = FormatUtil.concat("feature_usage_timestamp_detected_feature_", id);
                                }

                                String reportedKey = FormatUtil.concat("feature_usage_timestamp_reported_feature_", id);
                                if (!TextUtils.equals(key, reportedKey)) {
                                    long timestamp = prefs.getLong(key, 0L);
                                    editor.remove(key);
                                    // A missing or zero detected timestamp is removed without
                                    // writing any reported entry.
                                    if (timestamp != 0L) {
                                        editor.putLong(reportedKey, timestamp);
                                    }
                                }
                            }
                        }

                        // The in-memory time and the stored time are set together. The single
                        // apply() also commits the key moves made above, in the same edit.
                        reporter.lastReportTime = now;
                        editor.putLong("feature_usage_last_report_time", now).apply();
                    }
                }
                break;
            }
            case 10: {
                // Sends event 1008 (audio decoder initialised) stamped with the collector's own event time.
                ((com.google.android.exoplayer2.analytics.AnalyticsCollector) this.target).onAudioDecoderInitialized(label, value, otherValue);
                // return ends run() just as break does in the other cases.
                return;
            }
            default: {
                PlaTask plaTask = (PlaTask) this.target;
                // The result of getClass() is discarded. The call only dereferences owner and
                // secure, and throws NullPointerException if either is null.
                plaTask.owner.secure.getClass();
            }
        }

    }
}
