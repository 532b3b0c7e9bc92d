package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder stub of a native custom template ad (the service side of
 * NativeCustomTemplateAdProxy): it answers the transactions that the proxy sends, 4 the template
 * id (getCustomTemplateId), 9 the media view (D1) and 10 whether a view shows the ad (D).
 */
public abstract class NativeCustomTemplateAdStub extends RemoteStub {
    public NativeCustomTemplateAdStub(String descriptor) {
        super(descriptor);
    }

    public abstract String getCustomTemplateId() throws RemoteException;

    public abstract boolean D(NativeAdInterface view) throws RemoteException;

    public abstract NativeAdInterface D1() throws RemoteException;

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 4: {
                String templateId = getCustomTemplateId();
                reply.writeNoException();
                reply.writeString(templateId);
                return true;
            }
            case 9: {
                NativeAdInterface mediaView = D1();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, mediaView);
                return true;
            }
            case 10: {
                NativeAdInterface view = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
                boolean shown = D(view);
                reply.writeNoException();
                reply.writeInt(shown ? 1 : 0);
                return true;
            }
            default:
                return false;
        }
    }
}
