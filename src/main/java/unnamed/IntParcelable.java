/*
 * Carries one int across a Parcel in safe-parcel form: writeToParcel opens an object header,
 * writes the value as field 2 behind a 4-byte field header, then closes the header at the position
 * beginHeader returned.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class IntParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntParcelable> CREATOR =
      new SingleIntCreator();
  public final int value;

  public IntParcelable(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int beginObjectHeader = KvLog.beginHeader(dest, 20293);
    KvLog.writeHeader(dest, 2, 4);
    dest.writeInt(value);
    KvLog.finishHeader(dest, beginObjectHeader);
  }
}
