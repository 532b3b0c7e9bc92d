/*
 * Static helpers for binder calls. A parcelable goes behind a presence int (0 for null, or 1
 * followed by its data), an interface goes as its binder, and after a call's arguments are read,
 * enforceNoDataAvail checks that nothing is left. The tagged-field reads at the end hand off to
 * ParcelReader. Most methods are aliases of one of these steps, and some names are overloaded by
 * argument type.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Binder call helpers: values written behind a presence flag, interfaces written as their binders,
 * and the check that a call's arguments were read to their end; plus the tagged-field reads of
 * ParcelReader under the names some callers use. Several names lead to the same step.
 */
public class ParcelUtil {
    /**
     * The loader that loaded this class, taken once at class initialization; nothing in this class
     * reads it.
     */
    public static final ClassLoader classLoader = ParcelUtil.class.getClassLoader();

    /**
     * Protected so that ParcelHelper can extend the class; all members are static.
     */
    protected ParcelUtil() {
    }

    /** Writes a presence flag (0 for null), then the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The value's own writeToParcel follows the flag, called with flags 0. This matches
            // readParcelable, which reads the flag and then calls the creator.
            value.writeToParcel(parcel, 0);
        }
    }

    /**
     * write, writeValue, writeBinder and writeResponseInfo are overloaded, and the declared type
     * of the argument picks the form: a Parcelable gets the presence flag and its data, while an
     * IInterface gets only its binder.
     */
    public static void write(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeValue(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeBinder(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Bundle value) {
        writeParcelable(parcel, value);
    }

    /** Writes an interface as its binder (a null binder for null). */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // Only the binder goes into the parcel, not the object's data, so the receiving side gets
        // a binder to call through.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeParcelable(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void write(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeValue(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeWrapper(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeAdInfo(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeResponseInfo(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeResponseInfo(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    /** Reads a value written behind a presence flag; null when the flag is 0. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The 0 flag from writeParcelable reads back as null without calling the creator; any
        // other flag means the value's data follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, so 1 and -1 both give true.
        return parcel.readInt() != 0;
    }

    /** Fails when a call's arguments were not read to their end. */
    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail is the count of bytes from the position to the end; 4 unread bytes, for
        // example, throw with that count in the message.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void checkEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkConsumed(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkEndOfData(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void enforceNoRemainingData(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkNoLeftover(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void finishRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkFullyRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkNoDataLeft(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    /**
     * Unlike the two-argument validateHeader below, which checks the end of a tagged object, this
     * one only checks that no data is left.
     */
    public static void validateHeader(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    // Tagged-field reads, as ParcelReader does them.
    public static int readHeader(Parcel parcel) {
        // This method and the ones below pass straight to ParcelReader, which in turn calls
        // SafeParcelReader.
        return ParcelReader.readHeader(parcel);
    }

    public static void validateHeader(Parcel parcel, int end) {
        ParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return ParcelReader.readBoolean(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return ParcelReader.readBundle(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return ParcelReader.readStringList(parcel, header);
    }

    /**
     * Reads a tagged field by its header, unlike the two-argument readParcelable above, which
     * expects a presence flag.
     */
    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return ParcelReader.readParcelable(parcel, header, creator);
    }
}
