package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** Parcel helpers: c writes a request, e a callback; the stand-in writes a null marker for each. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void c(android.os.Parcel parcel, Object request) {
        parcel.writeInt(0);
    }

    public static void e(android.os.Parcel parcel, Object callback) {
        parcel.writeStrongBinder(null);
    }
}
