/*
 * Lazily builds one process-wide instance that may hold a binder-backed lite SDK service, and lets
 * a mediation adapter creator be stored into it at most once. The same class also acts as an HTTP
 * callback and a Tasks success listener. Its three untyped fields are read differently per role:
 * getInstance fills them with a Context, the lite SDK service and an AtomicReference, while the
 * HTTP and success paths cast them to handlers, a request, an ID holder or SharedPreferences
 * passed to the three-argument constructor. HTTP results and failures are handed to the
 * main-thread handler as responder tasks, and the success path queues a preferences update on the
 * owning client's executor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AdSdkInitializer implements HttpCallback, OnSuccessListener {
    public static AdSdkInitializer instance;
    /**
     * What owner, liteSdk and adapterRef hold depends on which method reads them; each method
     * casts them to the type its role expects, so an instance must be built with values that match
     * the callbacks it will receive.
     */
    public Object owner;
    public Object liteSdk;
    public Object adapterRef;

    public AdSdkInitializer(Object owner, Object liteSdk, Object adapterRef) {
        this.owner = owner;
        this.liteSdk = liteSdk;
        this.adapterRef = adapterRef;
    }

    /**
     * Synchronizing on the class makes creation happen once even with concurrent callers; later
     * calls ignore the context argument and return the stored instance.
     */
    public static AdSdkInitializer getInstance(Context context) {
        AdSdkInitializer result;
        synchronized (AdSdkInitializer.class) {
            if (instance == null) {
                // The application context is kept rather than the caller's, so the singleton does
                // not hold on to a shorter-lived context.
                Context ctx = context.getApplicationContext();
                LiteSdkService liteSdk = null;

                // The lite SDK lookup runs only when the flag value is above zero and not above
                // 250505301; outside that range liteSdk stays null.
                long loaderVersion = (Long) RetrieverFlags.dynamiteVersion.get();
                if (loaderVersion > 0L && loaderVersion <= 250505301L) {
                    Exception ex;
                    try {
                        // The class is loaded by name through the app class loader and constructed
                        // with the context; the result is treated as an IBinder and wrapped by
                        // LiteSdkInfoStub.asInterface.
                        Class<?> clsLiteSdk = ctx.getClassLoader().loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo");
                        Constructor<?> constructor = clsLiteSdk.getConstructor(Context.class);
                        liteSdk = LiteSdkInfoStub.asInterface((IBinder) constructor.newInstance(ctx));
                    } catch (ClassCastException e) {
                        ex = e;
                        AdsLogBase.error("Failed to retrieve lite SDK info.", ex);
                    } catch (ClassNotFoundException e) {
                        ex = e;
                        AdsLogBase.error("Failed to retrieve lite SDK info.", ex);
                    } catch (NoSuchMethodException e) {
                        ex = e;
                        AdsLogBase.error("Failed to retrieve lite SDK info.", ex);
                    } catch (IllegalAccessException e) {
                        ex = e;
                        AdsLogBase.error("Failed to retrieve lite SDK info.", ex);
                    } catch (InstantiationException e) {
                        ex = e;
                        AdsLogBase.error("Failed to retrieve lite SDK info.", ex);
                    } catch (InvocationTargetException e) {
                        ex = e;
                        AdsLogBase.error("Failed to retrieve lite SDK info.", ex);
                    }
                }

                // The singleton uses the no-argument constructor; adapterRef starts as an empty
                // AtomicReference that setAdapterCreator fills later.
                AdSdkInitializer initializer = new AdSdkInitializer();
                initializer.adapterRef = new AtomicReference<>();
                initializer.owner = ctx;
                initializer.liteSdk = liteSdk;
                AdSdkInitializer.instance = initializer;
            }

            result = instance;
        }

        return result;
    }

    /**
     * Stores a creator only if none is stored yet; a later call leaves the earlier value in place.
     * The instance must come from getInstance, because adapterRef must be an AtomicReference and
     * liteSdk a LiteSdkService or null.
     */
    public final void setAdapterCreator(MediationAdapterService callback) {
        AtomicReference ref = (AtomicReference) this.adapterRef;
        boolean adapterEnabled = (Boolean) RetrieverFlags.adapterEnabled.get();
        if (adapterEnabled) {
            MediationAdapterService internalCallback;
            // With the flag on, the creator reported by the lite SDK wins; the given callback is
            // used only when there is no lite SDK, the remote call throws, or it returns null.
            LiteSdkService liteSdk = (LiteSdkService) this.liteSdk;
            if (liteSdk == null) {
                internalCallback = null;
            } else {
                try {
                    internalCallback = liteSdk.getAdapterCreator();
                } catch (RemoteException e) {
                    internalCallback = null;
                }
            }

            if (internalCallback == null) {
                internalCallback = callback;
            }

            // compareAndSet(null, x) succeeds only while the reference is empty; the loop repeats
            // only while it still reads null, so it ends after storing x or as soon as another
            // value is present.
            do {
                if (ref.compareAndSet(null, internalCallback)) {
                    break;
                }
            } while (ref.get() == null || ref.get() == null);
            return;
        }

        do {
            if (ref.compareAndSet(null, callback)) {
                break;
            }
        } while (ref.get() == null || ref.get() == null);
    }

    @Override
    public void dispatchRequest(okhttp3.Response response) throws IOException {
        String pos;
        long delay;
        ResponseResponder task;

        // The body is read as a string and trimmed; a missing body, or text that trimToNull turns
        // into null, becomes the empty string, so the responder never receives null text.
        okhttp3.ResponseBody body = response.body();
        if (body == null || (pos = AppUtils.trimToNull(body.string())) == null) {
            pos = "";
        }
        boolean ok = response.isSuccessful();
        int statusCode = response.code();
        // In this role adapterRef is the result callback and owner the handler passed to the
        // responder.
        KtFunction1 callback = (KtFunction1) this.adapterRef;
        KtFunction2 handler = (KtFunction2) this.owner;
        // With the delay fixed at -1, the task is posted to the main handler at once.
        delay = Integer.valueOf(-1).longValue();
        task = new ResponseResponder(ok, callback, pos, handler, statusCode);
        if (delay <= 0) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
        }
    }

    @Override
    public void notifyFailure(okhttp3.Call callback, IOException e) {
        // The failure reaches the main thread as an ErrorResponder carrying the handler, the
        // request held in liteSdk, and the IOException.
        BiAction handler = (BiAction) this.owner;
        ResponseSource request = (ResponseSource) this.liteSdk;
        long delay = Integer.valueOf(-1).longValue();
        ErrorResponder task = new ErrorResponder(handler, request, e);
        if (delay <= 0) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
        }
    }

    @Override
    public void onSuccess(Object queryResult) {
        // Here owner is the client, liteSdk an ID holder and adapterRef the SharedPreferences; the
        // result must be a Bundle.
        ServiceClient googleApiManager = (ServiceClient) this.owner;
        IdHolder instanceIdRef = (IdHolder) this.liteSdk;
        SharedPreferences prefs = (SharedPreferences) this.adapterRef;
        Bundle b = (Bundle) queryResult;

        SerialExecutor handler = googleApiManager.executor;
        // The client's executor must exist before work is queued; checkNotNull fails fast
        // otherwise.
        Preconditions3.checkNotNull(handler);
        String packageName = googleApiManager.context.getPackageName();
        PrefsUpdateTask r = new PrefsUpdateTask(prefs, instanceIdRef, b, packageName);
        // The update runs on the executor, wrapped with tag 13, rather than on the calling thread.
        handler.execute(new IndexedRunnable(13, r));
    }

    public AdSdkInitializer() {}
}
