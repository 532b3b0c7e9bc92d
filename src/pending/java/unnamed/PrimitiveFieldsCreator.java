package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrimitiveFieldsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    double firstDouble = 0.0D;
    double lastDouble = 0.0D;
    boolean flag = false;
    int firstInt = 0;
    int secondInt = 0;
    BoundingBox boundingBox = null;
    PlaceInfo placeInfo = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0002':
          firstDouble = ParcelReader.readDouble(parcel, header);
          break;
        case '\u0003':
          flag = ParcelReader.readBoolean(parcel, header);
          break;
        case '\u0004':
          firstInt = ParcelReader.readInteger(parcel, header);
          break;
        case '\u0005':
          boundingBox = ParcelReader.readParcelable(parcel, header, BoundingBox.CREATOR);
          break;
        case '\u0006':
          secondInt = ParcelReader.readInteger(parcel, header);
          break;
        case '\u0007':
          placeInfo = ParcelReader.readParcelable(parcel, header, PlaceInfo.CREATOR);
          break;
        case '\b':
          lastDouble = ParcelReader.readDouble(parcel, header);
          break;
        default:
          ParcelReader.skipField(parcel, header);
      }
    }

    ParcelReader.assertFinished(parcel, end);
    return new LocationResult(firstDouble, flag, firstInt, boundingBox, secondInt, placeInfo, lastDouble);
  }

  @Override
  public final Object[] newArray(int count) {
    return new LocationResult[count];
  }
}
