package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The services' small parcelables that the tree names ParcelableRecord, told apart by the
 * constructor that made them (kind):
 * RESPONSE: a response record (id, timeMs, info, extras, source, medium, network, adUnit);
 * VALUE: a paid value or event code (code, flags, label, timestamp; the timestamp is passed third);
 * FLAGGED: two flags around a text, with a nested record (flag, text, secondFlag, item);
 * NAMED: a name, a number, a description and a ready flag (name, number, description, ready).
 * writeToParcel writes the kind first (field KIND_FIELD), then the kind's fields under ids 1 to 8;
 * CREATOR reads the kind back and reads the fields of that kind. Unknown ids are skipped.
 */
public final class ParcelableRecord extends AbstractSafeParcelable {
  public static final int RESPONSE = 1;
  public static final int VALUE = 2;
  public static final int FLAGGED = 3;
  public static final int NAMED = 4;
  /** The field id that carries the kind; far above the kinds' own ids. */
  public static final int KIND_FIELD = 1000;

  /**
   * CREATOR has to read back the same field ids and types that writeToParcel writes.
   */
  public static final Parcelable.Creator<ParcelableRecord> CREATOR =
      new ParcelableRecordCreator();

  public final int kind;

  // RESPONSE
  public final String id;
  public long timeMs;
  public ResponseInfoParcel info;
  public final Bundle extras;
  public final String source;
  public final String medium;
  public final String network;
  public final String adUnit;

  // VALUE
  public final int code;
  public final int flags;
  public final String label;
  public final long timestamp;

  // FLAGGED
  public final boolean flag;
  public final String text;
  public final boolean secondFlag;
  public final ParcelableRecord item;

  // NAMED
  public final String name;
  public final int number;
  public final String description;
  public final boolean ready;

  private ParcelableRecord(int kind, String id, long timeMs, ResponseInfoParcel info, Bundle extras,
      String source, String medium, String network, String adUnit, int code, int flags, String label,
      long timestamp, boolean flag, String text, boolean secondFlag, ParcelableRecord item, String name,
      int number, String description, boolean ready) {
    this.kind = kind;
    this.id = id;
    this.timeMs = timeMs;
    this.info = info;
    this.extras = extras;
    this.source = source;
    this.medium = medium;
    this.network = network;
    this.adUnit = adUnit;
    this.code = code;
    this.flags = flags;
    this.label = label;
    this.timestamp = timestamp;
    this.flag = flag;
    this.text = text;
    this.secondFlag = secondFlag;
    this.item = item;
    this.name = name;
    this.number = number;
    this.description = description;
    this.ready = ready;
  }

  public ParcelableRecord(
      String id,
      long timeMs,
      ResponseInfoParcel info,
      Bundle extras,
      String source,
      String medium,
      String network,
      String adUnit) {
    this(RESPONSE, id, timeMs, info, extras, source, medium, network, adUnit,
        0, 0, null, 0L, false, null, false, null, null, 0, null, false);
  }

  /**
   * The parameter order (timestamp before label) differs from the field order. Callers must pass
   * the long third.
   */
  public ParcelableRecord(int code, int flags, long timestamp, String label) {
    this(VALUE, null, 0L, null, null, null, null, null, null,
        code, flags, label, timestamp, false, null, false, null, null, 0, null, false);
  }

  public ParcelableRecord(boolean flag, String text, boolean secondFlag, ParcelableRecord item) {
    this(FLAGGED, null, 0L, null, null, null, null, null, null,
        0, 0, null, 0L, flag, text, secondFlag, item, null, 0, null, false);
  }

  /** An event code with its label (a VALUE record); MiscUtils kind 27 tells its listener code 11. */
  public static ParcelableRecord create(int code, String label, Bundle extras) {
    return new ParcelableRecord(VALUE, null, 0L, null, extras, null, null, null, null,
        code, 0, label, 0L, false, null, false, null, null, 0, null, false);
  }

  public ParcelableRecord(String name, int number, String description, boolean ready) {
    this(NAMED, null, 0L, null, null, null, null, null, null,
        0, 0, null, 0L, false, null, false, null, name, number, description, ready);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The field ids must stay stable, because readers match values by id rather than by position.
    int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, KIND_FIELD, this.kind);
    switch (this.kind) {
      case RESPONSE:
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeLong(parcel, 2, this.timeMs);
        SafeParcelWriter.writeParcelable(parcel, 3, this.info, i, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.writeString(parcel, 5, this.source, false);
        SafeParcelWriter.writeString(parcel, 6, this.medium, false);
        SafeParcelWriter.writeString(parcel, 7, this.network, false);
        SafeParcelWriter.writeString(parcel, 8, this.adUnit, false);
        break;
      case VALUE:
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeInt(parcel, 2, this.flags);
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
        break;
      case FLAGGED:
        SafeParcelWriter.writeBoolean(parcel, 2, this.flag);
        SafeParcelWriter.writeString(parcel, 3, this.text, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.secondFlag);
        SafeParcelWriter.writeParcelable(parcel, 5, this.item, i, false);
        break;
      default:
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.ready);
        SafeParcelWriter.writeInt(parcel, 3, this.number);
        SafeParcelWriter.writeString(parcel, 4, this.description, false);
        break;
    }
    // Completes the header opened above with the written length.
    SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
  }
}
