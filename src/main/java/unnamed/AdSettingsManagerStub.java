/*
 * Server-side binder stub that turns incoming IMobileAdsSettingManager transactions into calls on
 * abstract methods that a subclass implements. For each transaction code, handleTransaction reads
 * that code's arguments in a fixed order and checks with ParcelUtil.checkConsumed that the request
 * holds nothing more. It then calls the matching method and writes a no-exception header into the
 * reply before any return value. Codes outside 1 to 18 return false.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class AdSettingsManagerStub extends RemoteStub implements MobileAdsSettingManager {
    public AdSettingsManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Both listeners stay null when their binder arrives null, so the setters in codes 12 and
        // 16 then receive null.
        AdInspectorClosedListener closedListener = null;
        InitializationCallback initializationCallback = null;
        switch (i){
            case 1:
                initialize();
                parcel2.writeNoException();
                return true;
            case 2: {
                // Each case reads exactly the arguments its method takes, in the order the caller
                // wrote them; an extra or missing read would shift every later value.
                float volume = parcel.readFloat();
                ParcelUtil.checkConsumed(parcel);
                setVolume(volume);
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                String value = parcel.readString();
                ParcelUtil.checkConsumed(parcel);
                applyStringSetting(value);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                boolean enabled = ParcelUtil.readBoolean(parcel);
                ParcelUtil.checkConsumed(parcel);
                setEnabled(enabled);
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                // Code 5 reads the wrapper binder before the string, while code 6 reads the string
                // first, so a caller must write them in the matching order for each code.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                String value = parcel.readString();
                ParcelUtil.checkConsumed(parcel);
                attachObject(wrapper, value);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                String value = parcel.readString();
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.checkConsumed(parcel);
                sendObject(wrapper, value);
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                // The no-exception header goes in before the float, so the caller reads the status
                // first and then the value.
                float volume = getVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(volume);
                return true;
            }
            case 8: {
                // The boolean travels as an int: 1 for true and 0 for false.
                int enabled = isEnabled() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtil.classLoader;
                parcel2.writeInt(enabled);
                return true;
            }
            case 9: {
                String version = getVersionString();
                parcel2.writeNoException();
                parcel2.writeString(version);
                return true;
            }
            case 10: {
                String value = parcel.readString();
                ParcelUtil.checkConsumed(parcel);
                updateStringSetting(value);
                parcel2.writeNoException();
                return true;
            }
            case 11: {
                // AdapterCreatorStub.asInterface turns the raw binder into the
                // MediationAdapterService handed to setAdapterCreator.
                MediationAdapterService adapterCreator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
                ParcelUtil.checkConsumed(parcel);
                setAdapterCreator(adapterCreator);
                parcel2.writeNoException();
                return true;
            }
            case 12: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // A binder from the same process yields its local object through
                    // queryLocalInterface. Otherwise a proxy is built that sends calls back over
                    // the binder under the callback's own descriptor.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    initializationCallback = local instanceof InitializationCallback ? (InitializationCallback) local
                            : new InitializationCallbackProxy(binder,
                            "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 1);
                }
                ParcelUtil.checkConsumed(parcel);
                setInitializationCallback(initializationCallback);
                parcel2.writeNoException();
                return true;
            }
            case 13: {
                // The entries are written with writeTypedList, so each element must be Parcelable.
                List entries = getEntries();
                parcel2.writeNoException();
                parcel2.writeTypedList(entries);
                return true;
            }
            case 14: {
                // SettingsParcel.CREATOR rebuilds the settings object from the request before it
                // is applied.
                SettingsParcel settings = ParcelUtil.readTyped(parcel, SettingsParcel.CREATOR);
                ParcelUtil.checkConsumed(parcel);
                applySettings(settings);
                parcel2.writeNoException();
                return true;
            }
            case 15:
                // Like code 1, code 15 takes no arguments and replies with only the header.
                shutdown();
                parcel2.writeNoException();
                return true;
            case 16: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    // This makes the same choice between the local object and a proxy as code 12,
                    // here for the inspector-closed listener.
                    closedListener = local instanceof AdInspectorClosedListener ? (AdInspectorClosedListener) local
                            : new AdInspectorClosedListenerProxy(binder,
                            "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 1);
                }
                ParcelUtil.checkConsumed(parcel);
                setAdInspectorClosedListener(closedListener);
                parcel2.writeNoException();
                return true;
            }
            case 17: {
                // This uses the same boolean encoding as code 4, but the value goes to
                // setOptionEnabled.
                boolean enabled = ParcelUtil.readBoolean(parcel);
                ParcelUtil.checkConsumed(parcel);
                setOptionEnabled(enabled);
                parcel2.writeNoException();
                return true;
            }
            case 18: {
                String value = parcel.readString();
                ParcelUtil.checkConsumed(parcel);
                putStringSetting(value);
                parcel2.writeNoException();
                return true;
            }
            default:
                // Returning false reports the code as not handled by this stub.
                return false;
        }
    }
}
