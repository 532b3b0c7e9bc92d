package unnamed;

import android.os.IBinder;

/**
 * The remote side of a reward item handed over by the ad service: a binder that is not a local
 * AdInfo is reached through this proxy, under the descriptor that RewardItem answers to.
 */
public final class AdInfoProxy extends RemoteProxy implements AdInfo {
    public AdInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardItem", 1);
    }
}
