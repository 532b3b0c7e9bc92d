package unnamed;

/**
 * What the track comparators (MultiKeyComparator's and MultiFieldComparator's track kinds) rank a
 * track by: whether a renderer supports it and it is within the size and bitrate limits, how well
 * its language, role and flags match the preferences, and its quality values (bitrate, pixel
 * count, sample rate; null when unknown). parameters is the selection the scores were made for.
 */
public final class TrackScore {
    public Object parameters;
    public boolean supported;
    public boolean withinLimits;
    public Integer languageRank;
    public int languageScore;
    public int roleScore;
    public boolean forced;
    public int preferenceScore;
    public boolean isDefault;
    public boolean matchesRole;
    public Integer sampleRate;
    public Integer bitrate;
    public Integer pixelCount;
    public boolean codecSupported;
    public boolean hardwareSupported;
    public int codecRank;
}
