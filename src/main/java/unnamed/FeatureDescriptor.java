package unnamed;

/**
 * A named optional feature of a remote service, as a service request lists the features it needs
 * (VideoCsiKeys names "additional_video_csi").
 */
public final class FeatureDescriptor {
    public final String name;

    public FeatureDescriptor(String name) {
        this.name = name;
    }
}
