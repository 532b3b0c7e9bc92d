/*
 * Rebuilds a CastDevice from a Parcel written as a run of tagged fields. The first read gives the
 * end offset, and the loop reads each field header. It dispatches on the header's low 16 bits,
 * which is what the char cast keeps, and hands each id to the matching reader. Once the loop
 * reaches the end offset, the end is verified and the sixteen collected values go to the
 * CastDevice constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    // int1 is the offset where this object's data stops; the loop runs while the parcel position
    // is below it.
    int int1 = ParcelReader.readHeader(parcel);
    String str = null;
    String string2 = null;
    String string3 = null;
    String string4 = null;
    String string5 = null;
    ArrayList arrayListCreateTypedArrayList = null;
    String string6 = null;
    String string7 = null;
    String string8 = null;
    byte[] byteArray = null;
    String string9 = null;
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    boolean zReadBoolean = false;
    // The field with id 10 defaults to -1 rather than 0, so a parcel without that field yields -1.
    int i4 = -1;
    while (parcel.dataPosition() < int1) {
      int i5 = parcel.readInt();
      // Ids 8, 9, 10, 12 and 13 appear as char escape literals but are plain numbers compared
      // against the header's low 16 bits.
      switch ((char) i5) {
        case 2:
          str = ParcelReader.readString(parcel, i5);
          break;
        case 3:
          string2 = ParcelReader.readString(parcel, i5);
          break;
        case 4:
          string3 = ParcelReader.readString(parcel, i5);
          break;
        case 5:
          string4 = ParcelReader.readString(parcel, i5);
          break;
        case 6:
          string5 = ParcelReader.readString(parcel, i5);
          break;
        case 7:
          i = ParcelReader.readIntField(parcel, i5);
          break;
        case '\b':
          arrayListCreateTypedArrayList = ParcelReader.readTypedList(parcel, i5, com.google.android.gms.common.images.WebImage.CREATOR);
          break;
        case '\t':
          i2 = ParcelReader.readIntField(parcel, i5);
          break;
        case '\n':
          i4 = ParcelReader.readIntField(parcel, i5);
          break;
        case 11:
          string6 = ParcelReader.readString(parcel, i5);
          break;
        case '\f':
          string7 = ParcelReader.readString(parcel, i5);
          break;
        case '\r':
          i3 = ParcelReader.readIntField(parcel, i5);
          break;
        case 14:
          string8 = ParcelReader.readString(parcel, i5);
          break;
        case 15:
          byteArray = ParcelReader.readByteArray(parcel, i5);
          break;
        case 16:
          string9 = ParcelReader.readString(parcel, i5);
          break;
        case 17:
          zReadBoolean = ParcelReader.readBoolean(parcel, i5);
          break;
        // An unknown id is passed to skipUnknown instead of failing the whole read.
        default:
          ParcelReader.skipUnknown(parcel, i5);
          break;
      }
    }
    ParcelReader.verifyEnd(parcel, int1);
    // The argument order differs from id order: id 10 (i4) follows id 9 (i2), and ids 11 and 12
    // come before id 13 (i3).
    return new CastDevice(str, string2, string3, string4, string5, i, arrayListCreateTypedArrayList, i2, i4, string6, string7, i3, string8, byteArray, string9, zReadBoolean);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int size) {
    return new CastDevice[size];
  }
}
