/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 * It keeps the settings it is given; what needs the ad service (the ad inspector, the debug menu)
 * fails as a remote call does when the service is gone.
 */
package a8;

import android.os.RemoteException;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SettingManager {
    public boolean mediationInitializationDisabled;
    public boolean publisherFirstPartyIdEnabled = true;
    public boolean appMuted;
    public float appVolume = 1.0f;
    public String plugin;
    public final Set<String> rtbAdapters = new LinkedHashSet<>();

    /** Disables mediation adapter initialization. */
    public void A1() throws RemoteException {
        mediationInitializationDisabled = true;
    }

    /** The internal version of the ad service; there is none. */
    public String z1() throws RemoteException {
        return null;
    }

    /** Opens the ad inspector. */
    public void t5(AdInspectorCallback callback) throws RemoteException {
        throw new RemoteException("No ad service to open the ad inspector");
    }

    /** Opens the debug menu for an ad unit. */
    public void s6(Object context, String adUnitId) throws RemoteException {
        throw new RemoteException("No ad service to open the debug menu");
    }

    public void u(boolean enabled) throws RemoteException {
        publisherFirstPartyIdEnabled = enabled;
    }

    public void J(String adapterClassName) throws RemoteException {
        rtbAdapters.add(adapterClassName);
    }

    public void t6(boolean muted) throws RemoteException {
        appMuted = muted;
    }

    public void h5(float volume) throws RemoteException {
        appVolume = volume;
    }

    public void y3(String plugin) throws RemoteException {
        this.plugin = plugin;
    }
}
