package unnamed;

/** The video setting an ad request's options are built with; AdRequestOptions copies its value. */
public final class VideoSettingsSource {
    public int value;
}
