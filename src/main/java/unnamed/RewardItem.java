/*
 * Exposes a reward type and amount over Binder. handleTransaction answers code 1 with the type
 * string and code 2 with the amount, each written after writeNoException, and returns false for
 * any other code. Two items are equal when both type and amount match.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RewardItem extends RemoteStub implements AdInfo {

    public int amount;

    public String type;

    public RewardItem() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    public RewardItem(String type, int amount) {
        this();
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RewardItem)) {
            return false;
        }
        RewardItem rewardItem = (RewardItem) obj;
        // Objects.equals boxes both int amounts, so the comparison is by value.
        return java.util.Objects.equals(this.type, rewardItem.type) && java.util.Objects.equals(this.amount, rewardItem.amount);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(this.amount);
        } else {
            reply.writeNoException();
            reply.writeString(this.type);
        }
        return true;
    }
}
