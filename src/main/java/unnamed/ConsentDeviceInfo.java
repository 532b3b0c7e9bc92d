package unnamed;

/** The device part of a consent request (ConsentRequestBuilder): its kind, Android SDK level and model. */
public final class ConsentDeviceInfo {
    public int kind;
    public int sdkVersion;
    public String model;
}
