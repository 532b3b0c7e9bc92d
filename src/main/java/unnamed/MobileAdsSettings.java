/*
 * Lists the calls a client makes on the settings manager. None has a default, so an implementer
 * supplies every one, and each may throw RemoteException as a binder call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for the ad SDK's internals: IMobileAdsSettingManager as its client (MobileAdsSettingsProxy) calls it. */
public interface MobileAdsSettings extends IInterface {
    void setAppMuted(SettingsListener listener) throws RemoteException;

    void initialize() throws RemoteException;

    void setRequestConfiguration(ConfigListener listener) throws RemoteException;

    void setAdContext(ObjectWrapper adc, String str) throws RemoteException;

    void setAppVolume(float f) throws RemoteException;

    void setVideoOptions(OptionsParcel options) throws RemoteException;

    /**
     * Returns a raw List, whose element type this interface does not fix.
     */
    List getInitializationStatuses() throws RemoteException;

    void setPluginVersion(String str) throws RemoteException;
}
