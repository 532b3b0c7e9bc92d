/*
 * Rebuilds a FlagParcel from a Parcel. It reads a header that gives the end position, then reads
 * tagged fields up to that end, keeps field 1 as the enabled flag and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelCreator
    implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    // Stays false when the parcel has no field 1.
    boolean enabled = false;
    while (parcel.dataPosition() < end) {
      int param = parcel.readInt();
      // Casting to char keeps only the low 16 bits of the tag as the field id, but the full tag is
      // still passed to the reader calls.
      switch ((char) param) {
        case 1:
          enabled =
              ParcelReader.readBoolean(parcel, param);
          break;

        default:
          ParcelReader.skipField(parcel, param);
          break;
      }
    }
    ParcelReader.checkEnd(parcel, end);
    return new FlagParcel(enabled);
  }

  @Override
  public Object[] newArray(int size) {
    return new FlagParcel[size];
  }
}
