package unnamed;

import android.os.Parcel;
import android.util.Log;

/**
 * Small shared helpers: names made of a prefix and a number, the wrapped object that a binder
 * reply carries, and a warning for a value that a table refuses.
 */
public final class Fallback {
    private static final String TAG = "Fallback";

    private Fallback() {
    }

    /** The prefix followed by the id, e.g. "wd_" and 7 give "wd_7". */
    public static String concat(int id, String prefix) {
        return prefix + id;
    }

    /** The prefix followed by the number, e.g. "exec-" and 3 give "exec-3". */
    public static String concatIntString(int value, String prefix) {
        return prefix + value;
    }

    /** Reads the wrapped object that a binder reply holds, then recycles the reply. */
    public static NativeAdInterface fromParcel(Parcel parcel) {
        NativeAdInterface wrapper = NativeAdInterface.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static NativeAdInterface readInterface(Parcel parcel) {
        return fromParcel(parcel);
    }

    /** Warns that a value was refused; the caller goes on without it. */
    public static void report(String value) {
        Log.w(TAG, "Refused value: " + value);
    }
}
