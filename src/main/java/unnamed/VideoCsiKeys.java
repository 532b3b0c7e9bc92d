/*
 * Declares the additional_video_csi feature descriptor and a one-element array holding it.
 */
package unnamed;

public final class VideoCsiKeys {
    public static final FeatureDescriptor additionalVideoCsi = new FeatureDescriptor("additional_video_csi");
    public static final FeatureDescriptor[] additionalVideoCsiKeys = {additionalVideoCsi};
}
