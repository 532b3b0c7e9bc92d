/*
 * Service-side binder stub for an adapter-creator interface: handleTransaction turns each incoming
 * transaction code into a call on this object's MediationAdapterService methods and writes the
 * answer into the reply parcel, while asInterface gives callers a MediationAdapterService for any
 * binder. Subclasses supply the four lookup methods; this class only moves arguments and results
 * in and out of parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdapterCreatorStub extends RemoteStub implements MediationAdapterService {
   /**
    * A null binder yields null. A binder that lives in this process hands back its local object,
    * so calls skip parceling. Any other binder is wrapped in a proxy that carries the same
    * descriptor.
    */
   public static MediationAdapterService asInterface(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      } else {
         IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
         return queryLocalInterface instanceof MediationAdapterService ? (MediationAdapterService)queryLocalInterface : new MediationAdapterProxyClient(iBinder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator", 1);
      }
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      switch (code) {
         case 1:
            String adapterName = data.readString();
            ParcelUtils.skipHeader(data);
            RemoteSessionService adapter = ((MediationAdapterService)this).getMediationAdapter(adapterName);
            reply.writeNoException();
            ParcelUtils.writeNullable(reply, adapter);
            return true;
         case 2:
            String validName = data.readString();
            ParcelUtils.skipHeader(data);
            int valid = ((MediationAdapterService)this).isAdapterValid(validName) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(valid);
            return true;
         case 3:
            String rtbName = data.readString();
            ParcelUtils.skipHeader(data);
            RtbAdapter rtbAdapter = ((MediationAdapterService)this).getRtbAdapter(rtbName);
            reply.writeNoException();
            ParcelUtils.writeNullable(reply, rtbAdapter);
            return true;
         case 4:
            String readyName = data.readString();
            ParcelUtils.skipHeader(data);
            int ready = ((MediationAdapterService)this).isAdapterReady(readyName) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(ready);
            return true;
         default:
            return false;
      }
   }

   public AdapterCreatorStub(String descriptor) {
      super(descriptor);
   }
}
