/*
 * Listens for telephony display-info changes and reports a network type of 10 to its
 * CellularMonitor when the override network type is 3, 4 or 5, and 5 for any other value.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final CellularMonitor owner;

    public DisplayInfoCallback(CellularMonitor owner) {
        this.owner = owner;
    }

    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        boolean z = true;
        // Three override values count as the faster class, so for example an override type of 4
        // sends 10, while 0 sends 5.
        if (!(overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5)) {
            z = false;
        }
        CellularMonitor.updateNetworkType(this.owner, z ? 10 : 5);
    }
}
