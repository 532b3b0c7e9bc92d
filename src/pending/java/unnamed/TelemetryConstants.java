package unnamed;

public final class TelemetryConstants
{
    public static final ApiFeature clientTelemetry;
    public static final ApiFeature[] allTypes;
    
    public TelemetryConstants() {
    }
    
    static {
        clientTelemetry = new ApiFeature("CLIENT_TELEMETRY");
        allTypes = new ApiFeature[] { TelemetryConstants.clientTelemetry };
    }
}
