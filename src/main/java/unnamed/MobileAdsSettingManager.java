/*
 * An implementer supplies the abstract calls, and the default methods answer the transaction-named
 * entry points by forwarding their arguments unchanged to one of those calls and returning its
 * result as is. Transactions 12 and 16 have empty defaults, so their callbacks are dropped. Every
 * method may throw RemoteException because the interface is a binder IInterface.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: IMobileAdsSettingManager as its service side serves it
 * (StubAdsService). AdSettingsManagerStub unpacks each transaction under a name of its own; the
 * defaults hand those on to the service's calls of the same transaction.
 */
public interface MobileAdsSettingManager extends IInterface {
    /**
     * Its result is also what transaction 9 (getVersionString) returns.
     */
    String getVersion() throws RemoteException;

    float getScale() throws RemoteException;

    /**
     * Reached through transaction 15 (shutdown) as well.
     */
    void reset() throws RemoteException;

    void setCallback(StatusListener callback) throws RemoteException;

    void applySettings(ConfigUpdate update) throws RemoteException;

    void initialize() throws RemoteException;

    void setAppId(String appid) throws RemoteException;

    void registerNativeAd(IObjectWrapper callback, String adUnitId) throws RemoteException;

    void setAdLoadCallback(MediationAdapterService callback) throws RemoteException;

    boolean isTest() throws RemoteException;

    void loadNativeAd(IObjectWrapper callback, String url) throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    void setSettings(AdSettings settings) throws RemoteException;

    List getAdUnits() throws RemoteException;

    void setAdUnitId(String adUnitId) throws RemoteException;

    void setPackageName(String packageName) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void setAutoPlay(boolean autoPlay) throws RemoteException;

    /** Transaction 3. */
    default void applyStringSetting(String value) throws RemoteException {
        // The string goes to setAppId untouched, so transactions 3 and setAppId share one effect.
        setAppId(value);
    }

    /** Transaction 4. */
    default void setEnabled(boolean enabled) throws RemoteException {
        // The flag passes straight through: setEnabled(true) ends in setMuted(true), so true here
        // means muted.
        setMuted(enabled);
    }

    /** Transaction 5. */
    default void attachObject(IObjectWrapper wrapper, String value) throws RemoteException {
        // The wrapper and string go to registerNativeAd in the same order.
        registerNativeAd(wrapper, value);
    }

    /** Transaction 6. */
    default void sendObject(IObjectWrapper wrapper, String value) throws RemoteException {
        // The string arrives as loadNativeAd's url parameter.
        loadNativeAd(wrapper, value);
    }

    /** Transaction 7. */
    default float getVolume() throws RemoteException {
        // The float from getScale is returned as the volume, with no conversion.
        return getScale();
    }

    /** Transaction 8. */
    default boolean isEnabled() throws RemoteException {
        // The answer is isTest's, so "enabled" here reports the test flag.
        return isTest();
    }

    /** Transaction 9. */
    default String getVersionString() throws RemoteException {
        return getVersion();
    }

    /** Transaction 10. */
    default void updateStringSetting(String value) throws RemoteException {
        // Transaction 10 and setAdUnitId share one effect.
        setAdUnitId(value);
    }

    /** Transaction 11. */
    default void setAdapterCreator(MediationAdapterService adapterCreator) throws RemoteException {
        // The creator is stored through the ad-load callback setter.
        setAdLoadCallback(adapterCreator);
    }

    /** Transaction 12: the service keeps no initialization callback of this kind. */
    default void setInitializationCallback(InitializationCallback callback) throws RemoteException {
    }

    /** Transaction 13. */
    default List getEntries() throws RemoteException {
        // The list from getAdUnits is returned as is.
        return getAdUnits();
    }

    /** Transaction 15. */
    default void shutdown() throws RemoteException {
        reset();
    }

    /** Transaction 16: the service keeps no inspector listener. */
    default void setAdInspectorClosedListener(AdInspectorClosedListener listener) throws RemoteException {
    }

    /** Transaction 17. */
    default void setOptionEnabled(boolean enabled) throws RemoteException {
        // setOptionEnabled(false) ends in setAutoPlay(false).
        setAutoPlay(enabled);
    }

    /** Transaction 18. */
    default void putStringSetting(String value) throws RemoteException {
        // The string arrives as the package name.
        setPackageName(value);
    }
}
