/*
 * Defines the CLIENT_TELEMETRY feature at version 1, and an array whose one element is that
 * feature.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class TelemetryConstants
{
    public static final Feature clientTelemetry;
    public static final Feature[] allTypes;
    
    public TelemetryConstants() {
    }
    
    static {
        clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
        allTypes = new Feature[] { TelemetryConstants.clientTelemetry };
    }
}
