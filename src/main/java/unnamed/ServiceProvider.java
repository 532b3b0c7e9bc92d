/*
 * Produces one of several app-wide objects by kind. Kind 0 gives the connectivity system service
 * and kind 1 a new single-thread executor built with DaemonThreadFactory3. Kind 2 refreshes
 * recordings and returns UnitObject.instance, and any other kind gives the vod_play_more string.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.Executors;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingsProvider;

public final class ServiceProvider implements Action {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context fallback = null;
        // Kind 0 has no body and falls through to the connectivity lookup after the switch.
        switch (kind) {
            default: {
                Context context = BaseApplication.instance;
                return (context != null ? context : fallback).getString(appnovatica.stbp.R.string.vod_play_more);
            }
            case 2: {
                RecordingsProvider.INSTANCE.refreshIfChanged();
                return UnitObject.instance;
            }
            case 1: {
                DaemonThreadFactory3 daemonThreadFactory3 = new DaemonThreadFactory3();
                // Each call creates a new executor, so the caller owns it and is responsible for
                // shutting it down.
                return Executors.newSingleThreadExecutor(daemonThreadFactory3);
            }
            case 0: 
        }
        Context context = BaseApplication.instance;
        return (ConnectivityManager)(context != null ? context : fallback).getSystemService("connectivity");
    }
}
