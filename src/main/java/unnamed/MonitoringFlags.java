/*
 * Declares five WireBuffer settings by key: a session sampling rate defaulting to 0.03, plus a
 * base monitoring switch and v2, v3 and v4 switches, each defaulting to true.
 */
package unnamed;

public final class MonitoringFlags {
    public static final WireBuffer sampleRate = new WireBuffer("gads:cui_monitoring_session_sample_rate", 3, Double.valueOf(0.03d));
    public static final WireBuffer cuiEnabled = WireBuffer.ofBoolean("gads:cui_monitoring_enabled", true);
    public static final WireBuffer cuiV2Enabled = WireBuffer.ofBoolean("gads:cui_monitoring_v2_enabled", true);
    public static final WireBuffer cuiV3Enabled = WireBuffer.ofBoolean("gads:cui_monitoring_v3_enabled", true);
    public static final WireBuffer cuiV4Enabled = WireBuffer.ofBoolean("gads:cui_monitoring_v4_enabled", true);
}
