/*
 * Runnable that picks one of seven actions by kind and runs it on a payload whose type depends on
 * kind. It reports a consent form error, rechecks a stored value against the app version, or
 * notifies a rewarded holder. It also records a tracking event, dismisses, runs a gated periodic
 * task, or posts a follow-up task to an executor. The payload cast must match the kind, or run
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.lang.ref.WeakReference;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunner(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Holding the holder weakly lets it be collected before run, so kind 2 expects a WeakReference
     * payload like the one built here.
     */
    public TaskRunner(RewardedHolder holder) {
        this.kind = 2;
        this.payload = new WeakReference<>(holder);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Reports the dismissal to the listener with a FormError rather than with success.
                FormError formError = new FormError(3, "Privacy options form is being loading. Please try again later.");
                ((ConsentForm.OnConsentFormDismissedListener) this.payload).onConsentFormDismissed(formError);
                return;
            }
            case 1: {
                RefreshTask refreshTask = (RefreshTask) this.payload;
                App runtime = App.INSTANCE;
                SharedSettings settings = runtime.services.getSettings();
                // Settings are loaded before each read, and each field is read while holding
                // settings.lock.
                settings.ensureLoaded();
                boolean enabled;
                synchronized (settings.lock) {
                    enabled = settings.enabled;
                }
                if (enabled) {
                    SharedSettings currentSettings = runtime.services.getSettings();
                    currentSettings.ensureLoaded();
                    String storedValue;
                    synchronized (currentSettings.lock) {
                        storedValue = currentSettings.storedValue;
                    }
                    Context context = refreshTask.context;
                    VersionInfo versionInfo = refreshTask.version;
                    // If the stored value fails validation against the current version string, the
                    // feature is disabled and the value cleared to "", so later runs skip this
                    // check while the feature stays disabled.
                    if (!runtime.verNumValidator.validate(storedValue, versionInfo.versionString, context)) {
                        runtime.services.getSettings().setEnabled(false);
                        runtime.services.getSettings().setStoredValue("");
                    }
                }
                return;
            }
            case 2: {
                // The holder may already have been collected; then the event is dropped.
                AdEventListener listener = (RewardedHolder) ((WeakReference) this.payload).get();
                if (listener != null) {
                    listener.notifyEvent(new AdEvent((byte) 0, 20));
                }
                return;
            }
            case 3: {
                TrackingRequest trackingRequest = (TrackingRequest) this.payload;
                trackingRequest.sink.store.record(trackingRequest.event, true);
                return;
            }
            case 4:
                ((Dismisser) this.payload).dismiss();
                return;
            case 5: {
                FlagDefinition flag = FlagKeys.ANALYTICS_FLAG_DEFAULT;
                // The periodic task runs only when both the stored flag and the DASHBOARD_GESTURES
                // switch are on.
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.getValue(flag) && Features.DASHBOARD_GESTURES.enabled) {
                    ((PeriodicTask) this.payload).run();
                }
                return;
            }
            default: {
                ExecutorHolder executorHolder = (ExecutorHolder) this.payload;
                // Does no work here; it posts a new DispatchTask11 of kind 6 around the same
                // holder to the service's executor.
                executorHolder.service.getExecutor().execute(new DispatchTask11(6, executorHolder));
                return;
            }
        }
    }
}
