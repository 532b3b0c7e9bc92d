package unnamed;

/** An ad request's video setting, copied from the builder's. */
public final class VideoSettings {
    public int value;
}
