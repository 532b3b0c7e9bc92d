/*
 * Converts rewarded ad load results into RewardedEvent objects tagged "rewarded". Each event is
 * stamped with the ad info's timestamp and passed to that info's dispatcher. Failure events carry
 * an error code, taken either directly or from a ResponseInfoParcel; the success event carries
 * only its name.
 */
package unnamed;

import android.os.RemoteException;

public final class RewardedAdCallback extends BinderStub3 {
    public final RewardedAdInfo rewardedAdInfo;

    public RewardedAdCallback(RewardedAdInfo rewardedAdInfo) {
        this.rewardedAdInfo = rewardedAdInfo;
    }

    @Override
    public final void onRewardedAdFailedToLoad(int errorCode) throws RemoteException {
        RewardedAdInfo rewardedAdInfo = this.rewardedAdInfo;
        RewardedEvent event = new RewardedEvent("rewarded");
        // The timestamp comes from the shared ad info, not from the moment this callback runs.
        event.timestamp = rewardedAdInfo.timestamp;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = errorCode;
        rewardedAdInfo.dispatcher.dispatchEvent(event);
    }

    @Override
    public final void onRewardedAdLoaded() throws RemoteException {
        RewardedAdInfo rewardedAdInfo = this.rewardedAdInfo;
        RewardedEvent event = new RewardedEvent("rewarded");
        event.timestamp = rewardedAdInfo.timestamp;
        event.eventName = "onRewardedAdLoaded";
        rewardedAdInfo.dispatcher.dispatchEvent(event);
    }

    @Override
    public final void onRewardedAdFailedToLoad(ResponseInfoParcel responseInfoParcel) throws RemoteException {
        RewardedAdInfo rewardedAdInfo = this.rewardedAdInfo;
        int i = responseInfoParcel.code;
        RewardedEvent event = new RewardedEvent("rewarded");
        event.timestamp = rewardedAdInfo.timestamp;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = i;
        rewardedAdInfo.dispatcher.dispatchEvent(event);
    }
}
