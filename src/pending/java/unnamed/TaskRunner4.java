/*
 * Runnable that performs one of eleven actions chosen by kind. Each action casts payload to the
 * type it needs, and a mismatched pair fails with ClassCastException. The actions dispatch a held
 * value, resolve a method by reflection, drive media controls and ad views, persist flags, or
 * count down a pending counter.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.io.UnsupportedEncodingException;

public final class TaskRunner4 implements Runnable {

    public final int kind;
    public final Object payload;

    public TaskRunner4(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallbackHolder host = (CallbackHolder) payload;
                // Dispatches the holder's own stored value back to it.
                host.dispatch(host.value);
                break;

            case 1:
                DeferredMethod method = (DeferredMethod) payload;
                try {
                    ClassLoader loader = method.pool.classLoader;
                    byte[] key = method.pool.key;
                    String encodedName = method.name;
                    // The class name is stored encrypted. decryptBase64Aes uses the pool's key,
                    // the result is read as UTF-8, and the class is loaded through the pool's
                    // class loader.
                    byte[] decodedBytes = CommonUtils.decryptBase64Aes(encodedName, key);
                    String className = new String(decodedBytes, "UTF-8");
                    Class<?> loadedClass = loader.loadClass(className);
                    if (loadedClass != null) {
                        key = method.pool.key;
                        encodedName = method.methodName;
                        decodedBytes = CommonUtils.decryptBase64Aes(encodedName, key);
                        // Caches the public method with the stored parameter types, after its
                        // encrypted name is decrypted the same way.
                        method.cachedMethod = loadedClass.getMethod(new String(decodedBytes, "UTF-8"), method.paramTypes);
                    }
                } catch (CauseWrapperException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException ignored) {
                } finally {
                    // The latch is counted down in every outcome, so threads waiting on ready are
                    // released even when decryption or lookup failed. In that case cachedMethod
                    // stays unset.
                    method.ready.countDown();
                }
                break;

            case 2:
                QueueKeeper keeper = (QueueKeeper) payload;
                QueueKeeper.process(keeper);
                break;

            case 3:
                // The listener gets a dismissal error built from code 3 and a fixed message.
                FormError error = new ConsentFormException(3, "No valid response received yet.").toFormError();
                ((ConsentForm.OnConsentFormDismissedListener) payload).onConsentFormDismissed(error);
                break;

            case 4:
                ScriptExecutor executor = (ScriptExecutor) payload;
                DeferredTask task = new DeferredTask(2, executor);
                // The DeferredTask of kind 2 runs on the script executor's own executor, not on
                // this thread.
                executor.executor.execute(task);
                break;

            case 5:
                OverlayHost packet = (OverlayHost) payload;
                MediaControls tracker = packet.controls;
                if (tracker != null) {
                    DelayedHider timer = tracker.hideTimer;
                    // Re-arms the hide timer. Suppression is cleared, and any pending post is
                    // removed so only one is queued. The timer is scheduled 250 ms later on the
                    // main handler, then a ControlTask of kind 2 is posted right away.
                    timer.suppressed = false;
                    Handler handler = CookieLogger.mainHandler;
                    handler.removeCallbacks(timer);
                    handler.postDelayed(timer, 250L);
                    handler.post(new ControlTask(2, tracker));
                }
                break;

            case 6:
                ControlsOwner command = (ControlsOwner) payload;
                MediaControls slot = command.controls;
                if (slot != null) {
                    // Notifies the controls only if they are attached.
                    slot.onHostReady();
                }
                break;

            case 7:
                ProgressTracker progressInfo = (ProgressTracker) payload;
                MediaControls playLogEvent = progressInfo.controls;
                if (playLogEvent != null) {
                    // prepare runs only once per tracker, recorded in prepared, while refresh runs
                    // on every pass.
                    if (!progressInfo.prepared) {
                        playLogEvent.prepare();
                        progressInfo.prepared = true;
                    }
                    progressInfo.controls.refresh();
                }
                break;

            case 8:
                BaseAdView adView = (BaseAdView) payload;
                try {
                    AdViewCore adDelegate = adView.core;
                    try {
                        RemoteAdHandle adManager = adDelegate.adHandle;
                        if (adManager != null) {
                            adManager.resume();
                        }
                    } catch (RemoteException e) {
                        AdsLogBase.errorWithCause(e, "#007 Could not call remote method.");
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException thrown anywhere inside the resume attempt is
                    // reported under a fixed tag. Remote failures are only logged.
                    CrashReporter.forContext(adView.getContext()).report("BaseAdView.resume", e);
                }
                break;

            case 9:
                FlagService flagService = (FlagService) ((ServiceHolder) payload).service;
                ListenableFuture2 futureF = flagService.persistFlags();
                BooleanFlagDefinition flag = FlagKeys.persistFlagsAsync;
                // The stored boolean flag chooses how the persist future is followed. When set, a
                // ListenerTask with a named callback is attached on the default executor.
                // Otherwise the future is handed to GeneralUtil.registerTask.
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.read(flag)) {
                    NamedCallback callback = new NamedCallback("persistFlags");
                    Executor2 executor2 = ServiceExecutors.defaultExecutor;
                    futureF.addListener(new ListenerTask(futureF, 0, callback), executor2);
                } else {
                    GeneralUtil.registerTask(futureF, "persistFlags");
                }
                break;

            default:
                PendingCounter counter = (PendingCounter) payload;
                synchronized (counter.lock) {
                    if (!counter.finished) {
                        // Decrements under the lock and does nothing once finished is set. For
                        // example, remaining 1 becomes 0 and calls complete. An extra run from 0
                        // gives -1, which records an IllegalStateException in error instead.
                        long remaining = counter.remaining += -1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                // Counted down more often than expected
                                IllegalStateException failure = new IllegalStateException();
                                synchronized (counter.lock) {
                                    counter.error = failure;
                                }
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                break;
        }
    }
}
