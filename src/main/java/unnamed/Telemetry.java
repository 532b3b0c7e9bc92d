package unnamed;

/** The dispatcher of view requests on an activity (AttachedViewTask); one for the app. */
public final class Telemetry {
    public static final TelemetryState instance = new TelemetryState();
    public static final TelemetryState dispatcher = instance;

    private Telemetry() {
    }
}
