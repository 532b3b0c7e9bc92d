/*
 * Parcelable creator that rebuilds SchemeInitData from a Parcel and allocates SchemeInitData
 * arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchemeInitDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new SchemeInitData(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SchemeInitData[i];
  }
}
