package unnamed;

/**
 * A named optional feature of a remote service, as a service request lists the features it needs
 * (VideoCsiKeys names "additional_video_csi"): a Play services feature of that name, at version 1.
 */
public final class FeatureDescriptor extends com.google.android.gms.common.Feature {
    public final String name;

    public FeatureDescriptor(String name) {
        super(name, 1L);
        this.name = name;
    }
}
