/*
 * Receives custom-tab callback events over binder and hands them to a CustomTabsCallbackImpl.
 * onTransact checks the interface token, then unpacks each call's arguments in the order the
 * sender wrote them. When the impl has a provider, it posts a task to the impl's handler, so the
 * work runs later on that handler's thread. Code 7 alone runs on the binder thread, because its
 * Bundle result must go into the reply. Calls that arrive while provider is null are dropped,
 * except code 7, which then replies with a null result.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {
    /**
     * Evaluates to android.support.customtabs.ICustomTabsCallback; the sender must write this same
     * token for enforceInterface to pass.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    public final class ParcelHelper {
        /**
         * Reads the presence flag written before a nullable Parcelable. A flag of 0 yields null
         * and consumes nothing more; any other value makes the creator read the object.
         */
        public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
            int flag = parcel.readInt();
            return flag != 0 ? creator.createFromParcel(parcel) : null;
        }
    }

    /**
     * onTransact casts this to CustomTabsCallbackImpl in every known case, so a subclass of any
     * other type fails with ClassCastException on the first such call.
     */
    public abstract class Stub extends Binder implements ICustomTabsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String desc = DESCRIPTOR;
            // Codes 1 to 0xFFFFFF are the ordinary call range. For them the sender's token is
            // checked before anything else is read, and a mismatch throws SecurityException.
            if (code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface(desc);
            }
            // This is IBinder.INTERFACE_TRANSACTION, which lies outside the checked range; it
            // answers with the descriptor so the other side can learn which interface this binder
            // implements.
            if (code == 0x5F4E5446) {
                reply.writeString(desc);
                return true;
            }
            CustomTabsCallbackImpl impl;
            switch (code) {
                case 2: {
                    // Example: a sender that writes 3 and then a 0 flag gives tabId 3 and extras
                    // null, and the posted task receives both later.
                    int tabId = data.readInt();
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        NavigationEventTask r = new NavigationEventTask(impl, tabId, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 3: {
                    String uri = data.readString();
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        DispatchTask9 r = new DispatchTask9(impl, uri, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 4: {
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        DispatchRunnable12 r = new DispatchRunnable12(impl, extras);
                        impl.handler.post(r);
                    }
                    // Only codes 4, 5 and 7 write a no-exception header to the reply; the other
                    // cases return with the reply left empty.
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    String uri = data.readString();
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        ChannelCallbackTask r = new ChannelCallbackTask(impl, uri, extras);
                        impl.handler.post(r);
                    }
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    int id = data.readInt();
                    Uri origin = (Uri) ParcelHelper.readNullableParcelable(data, Uri.CREATOR);
                    // The boolean travels as an int, where 0 is false and any other value is true.
                    // It sits between the Uri and the Bundle, so reading out of this order would
                    // misread every later field.
                    boolean secure = data.readInt() != 0;
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        RelationshipValidationTask r = new RelationshipValidationTask(impl, id, origin, secure, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 7: {
                    String uri = data.readString();
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    Bundle res;
                    if (impl.provider == null) {
                        res = null;
                    } else {
                        // Called directly on the binder thread, not posted, because its result has
                        // to be in the reply before onTransact returns.
                        res = impl.provider.extraCallbackWithResult(uri, extras);
                    }
                    reply.writeNoException();
                    if (res != null) {
                        // Writes the result in the same flag-then-object form that
                        // readNullableParcelable expects; the 1 passed to writeToParcel is
                        // PARCELABLE_WRITE_RETURN_VALUE.
                        reply.writeInt(1);
                        res.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 8: {
                    int first = data.readInt();
                    int second = data.readInt();
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        ActivityResizeTask r = new ActivityResizeTask(impl, first, second, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 9: {
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        OnlineEventTask r = new OnlineEventTask(impl, 1, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 10: {
                    // Five ints are read in sequence before the Bundle and passed to the task in
                    // the same order.
                    int w1 = data.readInt();
                    int w2 = data.readInt();
                    int w3 = data.readInt();
                    int w4 = data.readInt();
                    int w5 = data.readInt();
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        ViewportEventTask r = new ViewportEventTask(impl, w1, w2, w3, w4, w5, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 11: {
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        DeferredTask5 r = new DeferredTask5(impl, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                case 12: {
                    Bundle extras = (Bundle) ParcelHelper.readNullableParcelable(data, Bundle.CREATOR);
                    impl = (CustomTabsCallbackImpl) this;
                    if (impl.provider != null) {
                        LayoutChangeTask r = new LayoutChangeTask(impl, extras);
                        impl.handler.post(r);
                    }
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
