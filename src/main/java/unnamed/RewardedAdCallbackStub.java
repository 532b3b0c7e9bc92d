package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedAdCallbackStub extends RemoteStub implements IPlayerService {
    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                stopPlayback();
                break;
            case 2:
                close();
                break;
            case 3:
                IBinder binder = data.readStrongBinder();
                AdInfo rewardItem;
                if (binder == null) {
                    rewardItem = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    rewardItem = (queryLocalInterface instanceof AdInfo) ? (AdInfo) queryLocalInterface : new AdInfoProxy(binder);
                }
                ParcelUtil.checkFullyRead(data);
                setConfig(rewardItem);
                break;
            case 4:
                int readInt = data.readInt();
                ParcelUtil.checkFullyRead(data);
                seekTo(readInt);
                break;
            case 5:
                ResponseInfoParcel responseInfo = ParcelUtil.readParcelable(data, ResponseInfoParcel.CREATOR);
                ParcelUtil.checkFullyRead(data);
                setCallback(responseInfo);
                break;
            case 6:
                startPlayback();
                break;
            case 7:
                pausePlayback();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
