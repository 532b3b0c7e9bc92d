package unnamed;

import android.os.IInterface;

/** Told of a rewarded video's events across the ad service's binder; RewardedVideoListenerStub is its local side. */
public interface RewardedVideoListener extends IInterface {
}
