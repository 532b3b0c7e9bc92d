/*
 * Bundles many unrelated background or posted tasks into one Runnable: the index picks a case in
 * run and target is the object that case casts and works on. Several cases guard one-time work
 * with state kept on the target, such as creating the advertising client, starting a session,
 * completing a future or starting the content hash thread, so a repeated run does not redo that
 * work once it has succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// Runnable whose behaviour is selected by the index passed at construction.
public final class RunnableTask2
        implements Runnable {
    public final int index;
    public final Object target;

    public RunnableTask2(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * Uses index 8, which has no case of its own and so runs the default; source is not stored.
     */
    public RunnableTask2(PlayerEventHandler handler, PlayerEventSource source) {
        this.index = 8;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                DispatchRequest request = (DispatchRequest) this.target;
                ServiceRegistry.instance.eventBus.post(request.payload);
                return;
            }
            case 1: {
                TaskContext taskContext = (TaskContext) this.target;
                try {
                    // A client is made only when none exists and the feature is enabled; a failed
                    // start leaves the field null, so a later run tries again.
                    if (taskContext.advertisingClient == null && taskContext.enabled) {
                        AdvertisingIdClient client = new AdvertisingIdClient(taskContext.context);
                        client.start();
                        taskContext.advertisingClient = client;
                    }
                } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException | IOException | com.google.android.gms.common.GooglePlayServicesRepairableException e) {
                    taskContext.advertisingClient = null;
                }
                return;
            }
            case 2: {
                ScriptExecutor executor = (ScriptExecutor) this.target;
                InfoStore store = executor.infoStore;
                JSONObject o = new JSONObject();
                Context context = executor.context;
                String appIcon = null;
                try {
                    o.put("app_name",
                            context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
                    Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                    if (drawable != null) {
                        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // Base64 flag 2 is NO_WRAP, so the data URI has no line breaks; the
                        // quality of 100 does not matter for PNG, which is lossless.
                        appIcon = "data:image/png;base64,"
                                .concat(String.valueOf(Base64.encodeToString(stream.toByteArray(), 2)));
                    }
                    // With no drawable appIcon stays null, and org.json's put with a null value
                    // removes the key, so app_icon is then absent.
                    o.put("app_icon", appIcon);
                    JSONObject o2 = new JSONObject();
                    for (String key : (Set<String>) store.entries().keySet()) {
                        o2.put(key, store.entries().get(key));
                    }
                    o.put("stored_infos_map", o2);
                } catch (JSONException e) {}
                executor.host.channel.send("UMP_configureFormWithAppAssets", o.toString());
                return;
            }
            case 3: {
                SessionHost host = (SessionHost) this.target;
                PlaybackSession session = host.session;
                if (session != null) {
                    // The started flag makes start run once per host; update runs on every call
                    // while a session exists.
                    if (!host.started) {
                        session.start();
                        host.started = true;
                    }
                    host.session.update();
                }
                return;
            }
            case 4: {
                ReadyState state = (ReadyState) this.target;
                // Completing under the state's lock with an isDone check means only the first run
                // sets the future to TRUE.
                synchronized (state) {
                    if (!state.future.isDone()) {
                        state.future.set(Boolean.TRUE);
                    }
                    return;
                }
            }
            case 5: {
                ((LoadRequest) this.target).listener.onResult(Result2.create(6, null, null));
                return;
            }
            case 6: {
                CompletionCallback callback = ((StubAdsService) this.target).callback;
                if (callback != null) {
                    try {
                        // The callback gets an empty list; a RemoteException is only logged.
                        callback.onComplete(Collections.EMPTY_LIST);
                    } catch (RemoteException remoteException) {
                        AdsLogBase.warn("Could not notify onComplete event.", remoteException);
                    }
                }
                return;
            }
            case 7: {
                ContextProvider contextProvider = (ContextProvider) this.target;
                // Content fetching starts only when enabled, when content or hash is not yet
                // ready, and when the fetch flag is on.
                if (contextProvider.enabled && (!contextProvider.isContentReady() || !contextProvider.isHashReady())
                        && (Boolean) ContentFetchFlags.fetchEnabled.get()) {
                    synchronized (contextProvider.lock) {
                        // The thread is created lazily under contextProvider.lock; the started
                        // flag is checked and set under the thread's own lock and start is called
                        // after that lock is released, so in this code start is reached at most
                        // once per thread object and a later run only logs.
                        if (Looper.getMainLooper() != null) {
                            if (contextProvider.hashThread == null) {
                                contextProvider.hashThread = new ContentHashThread();
                            }
                            ContentHashThread thread = contextProvider.hashThread;
                            Object threadLock = thread.lock;
                            startThread: {
                                synchronized (threadLock) {
                                    if (thread.started) {
                                        AdsLogBase.debug("Content hash thread already started, quitting...");
                                        break startThread;
                                    }
                                    thread.started = true;
                                }
                                thread.start();
                            }
                            // Logged whenever the main looper exists, whether the thread was just
                            // started or had started already.
                            AdsLogBase.info("start fetching content...");
                        }
                    }
                }
                return;
            }
            default: {
                PlayerEventHandler handler = (PlayerEventHandler) this.target;
                x6a analytics = handler.owner.player.analytics;
                analytics.m(analytics.q(), 1031, new ls8(10));
                return;
            }
        }
    }
}
