package unnamed;

import android.os.Parcelable;

/**
 * The value that IAnalyticsService.runWithListener hands on. Its callers only write it into the
 * transaction's parcel, so it is any Parcelable.
 */
public interface ServiceCallback2 extends Parcelable {
}
