/*
 * Unpacks binder transactions for an ads client interface and dispatches them by transaction code.
 * Codes 1 to 18 each read a fixed sequence of binders, parcelables, strings and ints from data,
 * then either call a ClientApi method on this object or assemble the result locally through
 * BaseFactory and its providers. The result is written to reply after a no-exception header and
 * the method returns true; any other code returns false with nothing written. Most cases call
 * ParcelUtils.finishRead once all arguments are read, before doing the work.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.HashMap;
import java.util.Objects;

/**
 * Most cases cast this to ClientApi, so any concrete subclass must be a ClientApi for those codes
 * to work.
 */
public abstract class ClientApiStub extends RemoteStub implements AdClientApi {

    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Assigned only in case 16, and only when the caller sends a non-null listener binder.
        H5AdsEventListener h5AdsEventListener = null;
        switch (code) {
            case 1: {
                // Cases 1, 2 and 13 read the same layout (object wrapper, request config, string,
                // adapter creator binder, int) and differ only in the ClientApi method that builds
                // the result; the read order must match the caller's write order exactly.
                NativeAdInterface binderAsInterface = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                AdRequestConfig adRequestConfig = ParcelUtils.readParcelable(data, AdRequestConfig.CREATOR);
                String readString = data.readString();
                MediationAdapterService binderAsInterface2 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.finishRead(data);
                IMediaSessionRemote mediaSessionRemote = ((ClientApi) this).J2(binderAsInterface, adRequestConfig, readString, binderAsInterface2, readInt);
                // The no-exception header is written before the result, since the reply reader
                // expects a status before the payload.
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, mediaSessionRemote);
                break;
            }
            case 2: {
                NativeAdInterface binderAsInterface3 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                AdRequestConfig adRequestConfig2 = ParcelUtils.readParcelable(data, AdRequestConfig.CREATOR);
                String readString2 = data.readString();
                MediationAdapterService binderAsInterface4 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt2 = data.readInt();
                ParcelUtils.finishRead(data);
                IMediaSessionRemote mediaSessionRemote2 = ((ClientApi) this).h3(binderAsInterface3, adRequestConfig2, readString2, binderAsInterface4, readInt2);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, mediaSessionRemote2);
                break;
            }
            case 3: {
                // Case 3 reads the case 1 layout without the request config and returns the object
                // built by p2.
                NativeAdInterface binderAsInterface5 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                String readString3 = data.readString();
                MediationAdapterService binderAsInterface6 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt3 = data.readInt();
                ParcelUtils.finishRead(data);
                AdServiceInterface adServiceInterface = ((ClientApi) this).p2(binderAsInterface5, readString3, binderAsInterface6, readInt3);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, adServiceInterface);
                break;
            }
            case 4: {
                // The wrapper argument is read and discarded; the reply always carries a null
                // binder, and case 7 behaves the same way.
                NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            }
            case 5: {
                // Case 5 reads two wrapped objects and hands them to M3 without any other
                // arguments.
                NativeAdInterface firstInterface = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                NativeAdInterface binderAsInterface7 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                IRemoteService remoteService = ((ClientApi) this).M3(firstInterface, binderAsInterface7);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, remoteService);
                break;
            }
            case 6: {
                NativeAdInterface binderAsInterface8 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                MediationAdapterService binderAsInterface9 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt4 = data.readInt();
                ParcelUtils.finishRead(data);
                // Here the result is built locally rather than through ClientApi: the context is
                // unwrapped, BaseFactory creates dependencies from it with the adapter creator and
                // int, and a client builder from those dependencies is given the context.
                Context context = (Context) ObjectWrapper.unwrap(binderAsInterface8);
                BaseFactory moduleDependencies = BaseFactory.create(context, binderAsInterface9, readInt4);
                ClientBuilder clientBuilder = moduleDependencies.newClientBuilder();
                // A null unwrapped context stops the call here with NullPointerException before
                // the builder is given it.
                Objects.requireNonNull(context);
                clientBuilder.context = context;
                // The returned service comes from the built client's assetCache provider, which
                // the cast requires to be a Provider2.
                ParsingService clientService = (ParsingService) ((Provider2) clientBuilder.build().assetCache).get();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, clientService);
                break;
            }
            case 7: {
                NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            }
            case 8: {
                NativeAdInterface binderAsInterface11 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                // The single wrapper argument goes straight to A, and its result is written back
                // as returned.
                IPlaybackCallback playbackCallback = ((ClientApi) this).A(binderAsInterface11);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, playbackCallback);
                break;
            }
            case 9: {
                NativeAdInterface binderAsInterface12 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                int readInt9 = data.readInt();
                ParcelUtils.finishRead(data);
                // Case 9 passes one wrapper and one int to Q2.
                InAppService inAppService = ((ClientApi) this).Q2(binderAsInterface12, readInt9);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, inAppService);
                break;
            }
            case 10: {
                NativeAdInterface binderAsInterface13 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                AdRequestConfig adRequestConfig3 = ParcelUtils.readParcelable(data, AdRequestConfig.CREATOR);
                String readString7 = data.readString();
                int readInt10 = data.readInt();
                ParcelUtils.finishRead(data);
                // Case 10 uses the case 1 layout minus the adapter creator binder and calls i3.
                IMediaSessionRemote mediaSessionRemote3 = ((ClientApi) this).i3(binderAsInterface13, adRequestConfig3, readString7, readInt10);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, mediaSessionRemote3);
                break;
            }
            case 11: {
                NativeAdInterface viewWrapper = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                NativeAdInterface firstMapWrapper = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                NativeAdInterface binderAsInterface16 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                // Case 11 builds its result locally: it unwraps a view and two maps from names to
                // views and wraps all three in a new delegate; the map casts are unchecked, so
                // wrong element types show up only when the maps are used.
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                HashMap<String, View> hashMap = (HashMap) ObjectWrapper.unwrap(firstMapWrapper);
                HashMap<String, View> hashMap2 = (HashMap) ObjectWrapper.unwrap(binderAsInterface16);
                NativeAdViewHolderDelegate nativeAdViewHolderDelegate = new NativeAdViewHolderDelegate(view, hashMap, hashMap2);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, nativeAdViewHolderDelegate);
                break;
            }
            case 12: {
                NativeAdInterface contextWrapper = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                String readString8 = data.readString();
                MediationAdapterService binderAsInterface17 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt11 = data.readInt();
                ParcelUtils.finishRead(data);
                // Case 12 reads the same layout as case 3 (wrapper, string, adapter creator, int)
                // but calls D4.
                AdServiceBinder adServiceBinder = ((ClientApi) this).D4(contextWrapper, readString8, binderAsInterface17, readInt11);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, adServiceBinder);
                break;
            }
            case 13: {
                NativeAdInterface binderAsInterface18 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                AdRequestConfig adRequestConfig4 = ParcelUtils.readParcelable(data, AdRequestConfig.CREATOR);
                String readString9 = data.readString();
                MediationAdapterService binderAsInterface19 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt12 = data.readInt();
                ParcelUtils.finishRead(data);
                IMediaSessionRemote mediaSessionRemote4 = ((ClientApi) this).c2(binderAsInterface18, adRequestConfig4, readString9, binderAsInterface19, readInt12);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, mediaSessionRemote4);
                break;
            }
            case 14: {
                NativeAdInterface binderAsInterface20 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                MediationAdapterService binderAsInterface21 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt13 = data.readInt();
                ParcelUtils.finishRead(data);
                // Cases 14, 15 and 17 share one layout (wrapper, adapter creator, int) and call
                // v0, v2 and S4 respectively.
                AdLoaderService adLoaderService = ((ClientApi) this).v0(binderAsInterface20, binderAsInterface21, readInt13);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, adLoaderService);
                break;
            }
            case 15: {
                NativeAdInterface binderAsInterface22 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                MediationAdapterService binderAsInterface23 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt14 = data.readInt();
                ParcelUtils.finishRead(data);
                IPermissionCallback permissionCallback = ((ClientApi) this).v2(binderAsInterface22, binderAsInterface23, readInt14);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, permissionCallback);
                break;
            }
            case 16: {
                NativeAdInterface binderAsInterface24 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                MediationAdapterService binderAsInterface25 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt15 = data.readInt();
                // Case 16 reads an extra listener binder after the int; a null binder leaves the
                // listener null.
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder != null) {
                    // A binder living in this process returns its local listener directly; a
                    // remote one gets a proxy that forwards calls across the binder under the same
                    // interface descriptor.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    if (queryLocalInterface instanceof H5AdsEventListener) {
                        h5AdsEventListener = (H5AdsEventListener) queryLocalInterface;
                    } else {
                        h5AdsEventListener = new H5AdsEventListenerProxy(readStrongBinder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener", 1);
                    }
                }
                ParcelUtils.finishRead(data);
                Context context2 = (Context) ObjectWrapper.unwrap(binderAsInterface24);
                BaseFactory moduleDependencies2 = BaseFactory.create(context2, binderAsInterface25, readInt15);
                Objects.requireNonNull(context2);
                // The listener must be non-null, so a case 16 call whose listener binder was null
                // fails here with NullPointerException.
                Objects.requireNonNull(h5AdsEventListener);
                // The service comes from the provider of a new module built from the factory's
                // modules, the context and the listener.
                H5AdsService h5AdsService = (H5AdsService) new H5ClientModule(moduleDependencies2.modules, context2, h5AdsEventListener).provider.get();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, h5AdsService);
                break;
            }
            case 17: {
                NativeAdInterface binderAsInterface26 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                MediationAdapterService binderAsInterface27 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt16 = data.readInt();
                ParcelUtils.finishRead(data);
                AdRequestService adRequestService = ((ClientApi) this).S4(binderAsInterface26, binderAsInterface27, readInt16);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, adRequestService);
                break;
            }
            case 18: {
                NativeAdInterface binderAsInterface28 = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                MediationAdapterService binderAsInterface29 = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int readInt17 = data.readInt();
                ParcelUtils.finishRead(data);
                // Case 18 passes the unwrapped context straight into BaseFactory without a null
                // check and returns whatever its bannerProvider supplies.
                BaseFactory moduleDependencies3 = BaseFactory.create((Context) ObjectWrapper.unwrap(binderAsInterface28), binderAsInterface29, readInt17);
                BannerService bannerService = (BannerService) moduleDependencies3.bannerProvider.get();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bannerService);
                break;
            }
            default:
                // Unknown codes return false and leave reply untouched.
                return false;
        }
        // Every handled code reaches here after writing its reply.
        return true;
    }
}
