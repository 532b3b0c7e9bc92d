package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** A remote service proxy: h() gives the parcel for a call, h1 sends it (nothing is sent here). */
public class RemoteCallProxy {
    public android.os.Parcel h() {
        return android.os.Parcel.obtain();
    }

    public void h1(android.os.Parcel parcel, int code) {
        parcel.recycle();
    }
}
