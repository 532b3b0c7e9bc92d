package unnamed;

import android.os.IInterface;

/**
 * The reward that a rewarded ad grants, as it is handed across the ad service's binder. RewardItem
 * is its local form.
 */
public interface AdInfo extends IInterface {
}
