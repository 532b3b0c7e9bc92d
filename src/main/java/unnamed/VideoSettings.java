package unnamed;

/** An ad request's video setting, copied from the builder's (VideoSettingsSource). */
public final class VideoSettings {
    public int value;
}
