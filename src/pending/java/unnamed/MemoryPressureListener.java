/*
 * Ties memory callbacks and network monitoring to an ImageLoaderCore that is held only weakly.
 * onTrimMemory and onLowMemory trim the loader's memory cache. Any callback that finds the loader
 * collected calls stopMonitoring, which runs once: it unregisters from context when that is set,
 * shuts the monitor down and clears the reference. Every method is synchronized on the listener,
 * and online stays true until startMonitoring reads the monitor.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class MemoryPressureListener implements ComponentCallbacks2 {

    public final WeakReference<ImageLoaderCore> owner;
    public Context context;
    public KeyAgreementFactory networkMonitor;
    public boolean online;
    public boolean closed;

    public MemoryPressureListener(ImageLoaderCore imageLoader) {
        this.owner = new WeakReference<>(imageLoader);
        this.online = true;
    }

    public final synchronized void startMonitoring() {
        ImageLoaderCore loader = this.owner.get();
        if (loader == null) {
            stopMonitoring();
            return;
        }
        // Repeated calls keep the first monitor. After stopMonitoring has cleared owner, this
        // method only calls stopMonitoring again, so the listener cannot be restarted.
        if (this.networkMonitor != null) {
            return;
        }
        KeyAgreementFactory monitor;
        if (loader.options.networkObserverEnabled) {
            Context ctx = loader.context;
            ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
            // The ConnectivityManager monitor is used only when observation is enabled, the
            // service exists, ACCESS_NETWORK_STATE is granted (0 is PERMISSION_GRANTED), and its
            // constructor does not throw. Every other path falls back to an AppUtils monitor.
            if (cm != null && androidx.core.content.ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    ConnectivityNetworkMonitor nms = new ConnectivityNetworkMonitor(cm, this);
                    monitor = nms;
                } catch (Exception e) {
                    monitor = new AppUtils();
                }
            } else {
                monitor = new AppUtils();
            }
        } else {
            monitor = new AppUtils();
        }
        this.networkMonitor = monitor;
        this.online = monitor.isOnline();
    }

    public final synchronized void stopMonitoring() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        Context b = this.context;
        if (b != null) {
            b.unregisterComponentCallbacks(this);
        }
        KeyAgreementFactory c = this.networkMonitor;
        if (c != null) {
            c.shutdown();
        }
        this.owner.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if (this.owner.get() == null) {
            stopMonitoring();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the
        // strongest trim level.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        ImageLoaderCore loader = this.owner.get();
        if (loader == null) {
            stopMonitoring();
            return;
        }
        ImageMemoryCache imageLoader = (ImageMemoryCache) loader.memoryCacheLazy.getValue();
        if (imageLoader != null) {
            imageLoader.trimMemory(level);
        }
    }
}
