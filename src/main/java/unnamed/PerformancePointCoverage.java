package unnamed;

/**
 * Whether the decoders' reported performance points are to be ignored on this device: null until
 * VideoCodecUtil.getPerformancePointLevel has probed the AVC decoders once, then kept for the run.
 */
public final class PerformancePointCoverage {
    public static Boolean shouldIgnore;

    private PerformancePointCoverage() {
    }
}
