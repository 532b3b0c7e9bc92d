package unnamed;

import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: the request configuration under the name MobileAdsSettingsProxy sends it by (ConfigUpdate, SettingsParcel). */
public interface OptionsParcel extends Parcelable {
}
