package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {

  /**
   * CREATOR has to read back the same field ids and types that writeToParcel writes.
   */
  public static final Parcelable.Creator<ParcelableRecord> CREATOR =
      new ParcelableRecordCreator();
  public final String id;
  public long timeMs;
  public ResponseInfoParcel info;
  public final Bundle extras;
  public final String source;
  public final String medium;
  public final String network;
  public final String adUnit;

  public ParcelableRecord(
      String id,
      long timeMs,
      ResponseInfoParcel info,
      Bundle extras,
      String source,
      String medium,
      String network,
      String adUnit) {
    this.id = id;
    this.timeMs = timeMs;
    this.info = info;
    this.extras = extras;
    this.source = source;
    this.medium = medium;
    this.network = network;
    this.adUnit = adUnit;
  }


  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The field ids 1 to 8 must stay stable, because readers match values by id rather than by
    // position.
    int objectHeader = KvLog.beginVariableData(parcel, 20293);

      KvLog.writeString(parcel, 1, this.id);

      long j = this.timeMs;

      // The long gets an explicit 8-byte header followed by the raw value.
      KvLog.writeHeader(parcel, 2, 8);
      parcel.writeLong(j);

      KvLog.writeParcelable(parcel, 3, this.info, i);

      KvLog.writeBundle(parcel, 4, this.extras);

      KvLog.writeString(parcel, 5, this.source);

      KvLog.writeString(parcel, 6, this.medium);

      KvLog.writeString(parcel, 7, this.network);

      KvLog.writeString(parcel, 8, this.adUnit);

    // Completes the header opened above with the written length.
    KvLog.finishVariableData(parcel, objectHeader);
  }
}
