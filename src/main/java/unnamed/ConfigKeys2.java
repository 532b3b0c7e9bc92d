package unnamed;

/** Settings of the VOD player that the cast hand-over reads. */
public final class ConfigKeys2 {
    /**
     * The highest video quality the user allows: "sd" (576), "hd" (720), "fhd" (1080), "4k"
     * (no limit); blank leaves it unset (VideoResolutions.parseResolution gives null).
     */
    public static final Prefs.Setting<String> maxResolution = new Prefs.Setting<>("max_resolution", "");

    private ConfigKeys2() {
    }
}
