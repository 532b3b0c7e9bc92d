/*
 * Static reads for the tagged parcel format and for binder replies, each passing straight to
 * SafeParcelReader or to a local step. A creator calls readHeader first to get the end position,
 * reads each field's header int, hands it to a typed read or to skipUnknownField, and then checks
 * the end with ensureAtEnd. The header-less read and finish serve binder code instead: they read a
 * presence-flagged value and check that nothing is left unread. The class keeps no state.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the tagged-field parcel format of the services' parcelables (an object header, then fields
 * each led by an id and size header), through the served SafeParcelReader; and typed values from a
 * binder reply. Several names lead to the same read, as the callers use them.
 */
public final class ParcelReader {
    /**
     * Has only static members, and the private constructor keeps the class from being
     * instantiated.
     */
    private ParcelReader() {
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int readHeader(Parcel parcel) {
        // SafeParcelReader reads the header int and the object's size, so the end is the position
        // after the size plus that size. It throws a ParseException when the header is not an
        // object header.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Six names lead to readHeader and eight lead to ensureAtEnd below, so a change of behaviour
     * belongs in the target, not in an alias.
     */
    public static int validateObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int beginHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int beginReadHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Throws a ParseException when the parcel position differs from the end that readHeader
        // gave, for example when field reads stopped at 116 in an object ending at 120.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void ensureEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void verifyEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishReadHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void endHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void assertFinished(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Moves the position past the field's data by the size in its header. Fields with ids that
        // a creator does not handle are passed over, and the next header is read from the right
        // place.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void skipUnknown(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void skip(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static int readSize(Parcel parcel, int header) {
        // The size is either packed into the header or, for larger fields, stored in the next int,
        // which this read then consumes.
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Requires the size that an int field's header gave (4). */
    public static void checkIntSize(Parcel parcel, int size) {
        // A field written as an int has size 4; a header giving 8, as a long's would, ends in a
        // ParseException naming 8 and 0x8.
        if (size != 4) {
            throw new SafeParcelReader.ParseException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // SafeParcelReader checks the header's size against an int before reading, so a field of
        // another type fails instead of being misread.
        return SafeParcelReader.readInt(parcel, header);
    }

    public static int readInteger(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static int readIntValue(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static boolean readBooleanValue(Parcel parcel, int header) {
        return readBoolean(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static long readLongField(Parcel parcel, int header) {
        return readLong(parcel, header);
    }

    public static double readDouble(Parcel parcel, int header) {
        return SafeParcelReader.readDouble(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        // An empty field (size 0) reads as null, and in either case the position moves past the
        // field.
        return SafeParcelReader.createString(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static String readStringValue(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static IBinder readBinderValue(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Bundle readBundleValue(Parcel parcel, int header) {
        return readBundle(parcel, header);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return createStringList(parcel, header);
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static long[] readLongArray(Parcel parcel, int header) {
        return SafeParcelReader.createLongArray(parcel, header);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    /** Reads a parcelable field; null when the field is empty. */
    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        // The position after readSize is where the field's data starts, and it is kept so that
        // reading can resume after the whole field.
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // Jumps to the field's end whatever the creator consumed: a 40-byte field starting at 200
        // leaves the position at 240 even if the creator read only 32 bytes.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> T readParcelableValue(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> readParcelableList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArrayValue(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> T[] readParcelableArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedArrayValue(parcel, header, creator);
    }

    /** Reads a value that a binder reply carries behind a presence flag; null when absent. */
    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Shares its name with the three-argument readParcelable but reads a different layout: a
     * presence flag, not a field header. The two are not interchangeable.
     */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return read(parcel, creator);
    }

    /** Checks that a binder call's arguments were read to their end. */
    public static void finish(Parcel parcel) {
        // dataAvail counts the bytes from the position to the data's end, so with 8 bytes unread
        // the call throws and its message names 8.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
