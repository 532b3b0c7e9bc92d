/*
 * Carries one mediation adapter's response across a binder. CREATOR rebuilds it from tagged field
 * headers, and writeToParcel writes the same eight ids, so the two must change together. A field
 * the writer leaves out because it is null comes back as null, and an absent latency comes back as
 * 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Response info of one ad source adapter in a mediation chain: the adapter class, how long it took,
 * its error (null on success), its credentials and the ad source names and ids. Parceled in the
 * services' tagged-field format, fields 1 to 8 in constructor order.
 */
public final class ResponseInfoParcelable implements Parcelable {
    /**
     * Android finds this creator through the static field name CREATOR when it rebuilds instances
     * from a parcel.
     */
    public static final Parcelable.Creator<ResponseInfoParcelable> CREATOR = new Parcelable.Creator<ResponseInfoParcelable>() {
        @Override
        public ResponseInfoParcelable createFromParcel(Parcel in) {
            // Checks the object header and returns the parcel position where this object's fields
            // end. The loop stops there, so nothing that follows this object in the parcel is read
            // as one of its fields.
            int end = SafeParcelReader.validateObjectHeader(in);
            // Each local keeps its default when its field is absent. For example, a parcel holding
            // only ids 1 and 2 yields a null error, null credentials and null source names.
            String adapterClassName = null;
            long elapsedMillis = 0L;
            ResponseInfoParcel responseInfo = null;
            Bundle credentials = null;
            String sourceName = null;
            String sourceId = null;
            String instanceName = null;
            String instanceId = null;
            while (in.dataPosition() < end) {
                // Each field starts with a header that packs its id and size. The id picks the
                // target below, and the size lets a field be read or skipped exactly.
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        adapterClassName = SafeParcelReader.createString(in, header);
                        break;
                    case 2:
                        elapsedMillis = SafeParcelReader.readLong(in, header);
                        break;
                    case 3:
                        // The error is a nested parcelable, rebuilt by its own creator.
                        responseInfo = SafeParcelReader.createParcelable(in, header, ResponseInfoParcel.CREATOR);
                        break;
                    case 4:
                        credentials = SafeParcelReader.createBundle(in, header);
                        break;
                    case 5:
                        sourceName = SafeParcelReader.createString(in, header);
                        break;
                    case 6:
                        sourceId = SafeParcelReader.createString(in, header);
                        break;
                    case 7:
                        instanceName = SafeParcelReader.createString(in, header);
                        break;
                    case 8:
                        instanceId = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        // An unknown id is skipped by its size, so a parcel with extra fields
                        // still parses and later known fields are still read.
                        SafeParcelReader.skipUnknownField(in, header);
                        break;
                }
            }
            // Throws when the read position is not exactly at the end given by the header, which
            // rejects a malformed object.
            SafeParcelReader.ensureAtEnd(in, end);
            // Arguments go in constructor order, which is not the same as reading order when
            // fields arrive out of id order.
            return new ResponseInfoParcelable(adapterClassName, elapsedMillis, responseInfo, credentials,
                    sourceName, sourceId, instanceName, instanceId);
        }

        @Override
        public ResponseInfoParcelable[] newArray(int size) {
            return new ResponseInfoParcelable[size];
        }
    };

    public final String adapterClassName;
    /** Latency of the adapter's load; reset to 0 when a later selection discards its result. */
    public long elapsedMillis;
    /** The adapter's error, or null when it loaded or has not answered yet. */
    public ResponseInfoParcel responseInfo;
    /**
     * Null when no credentials were sent; ResponseInfoWrapper then shows an empty object.
     */
    public final Bundle credentials;
    public final String sourceName;
    public final String sourceId;
    public final String instanceName;
    public final String instanceId;

    /**
     * Stores each argument as given, including the Bundle reference.
     */
    public ResponseInfoParcelable(String adapterClassName, long elapsedMillis, ResponseInfoParcel responseInfo,
                                  Bundle credentials, String sourceName, String sourceId,
                                  String instanceName, String instanceId) {
        this.adapterClassName = adapterClassName;
        this.elapsedMillis = elapsedMillis;
        this.responseInfo = responseInfo;
        this.credentials = credentials;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.instanceName = instanceName;
        this.instanceId = instanceId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes a placeholder header and returns its position. finishObjectHeader at the end
        // fills in the length that validateObjectHeader reads back.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The false argument leaves a null value out of the parcel entirely rather than writing a
        // null marker, so the reader keeps its null default.
        SafeParcelWriter.writeString(out, 1, adapterClassName, false);
        // The latency is always written, even when it is 0.
        SafeParcelWriter.writeLong(out, 2, elapsedMillis);
        // Flags are passed on to the nested error's own writeToParcel.
        SafeParcelWriter.writeParcelable(out, 3, responseInfo, flags, false);
        SafeParcelWriter.writeBundle(out, 4, credentials, false);
        SafeParcelWriter.writeString(out, 5, sourceName, false);
        SafeParcelWriter.writeString(out, 6, sourceId, false);
        SafeParcelWriter.writeString(out, 7, instanceName, false);
        SafeParcelWriter.writeString(out, 8, instanceId, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
