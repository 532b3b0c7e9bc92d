package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ResultParcelCreator
    implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = ParcelReader.validateObjectHeader(parcel);
        ArrayList<String> arrayList = null;
        int[] intArray = null;
        String stringValue = null;
        IBinder binderValue = null;
        long longValue = 0L;
        int fieldId = 0;
        int intVal8 = 0;
        int intVal7 = 0;
        int intVal6 = 0;
        int intVal5 = 0;
        int intVal4 = 0;
        int intVal3 = 0;
        int intVal2 = 0;
        int intVal = 0;
        int intVal9 = 0;
        int intVal10 = 0;
        int intVal11 = 0;
        int intVal12 = 0;
        int intVal13 = 0;
        int intVal14 = 0;
        int intVal15 = 0;
        int intVal16 = 0;
        int intVal17 = 0;
        int intVal18 = 0;
        int intVal19 = 0;
        int intVal20 = 0;
        int intVal21 = 0;
        int intVal22 = 0;
        int intVal23 = 0;
        int intVal24 = 0;
        int intVal25 = 0;
        int intVal26 = 0;

        while (parcel.dataPosition() < t) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    arrayList = ParcelReader.createStringList(parcel, header);
                    break;
                case '\u0003':
                    intArray = ParcelReader.createIntArray(parcel, header);
                    break;
                case '\u0004':
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0005':
                    stringValue = ParcelReader.createString(parcel, header);
                    break;
                case '\u0006':
                    fieldId = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0007':
                    intVal8 = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    intVal7 = ParcelReader.readInt(parcel, header);
                    break;
                case '\t':
                    intVal6 = ParcelReader.readInt(parcel, header);
                    break;
                case '\n':
                    intVal5 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u000b':
                    intVal4 = ParcelReader.readInt(parcel, header);
                    break;
                case '\f':
                    intVal3 = ParcelReader.readInt(parcel, header);
                    break;
                case '\r':
                    intVal2 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u000e':
                    intVal = ParcelReader.readInt(parcel, header);
                    break;
                case '\u000f':
                    intVal9 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0010':
                    intVal10 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0011':
                    intVal11 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0012':
                    intVal12 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0013':
                    intVal13 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0014':
                    intVal14 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0015':
                    intVal15 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0016':
                    intVal16 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0017':
                    intVal17 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0018':
                    intVal18 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0019':
                    intVal19 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u001a':
                    intVal20 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u001b':
                    intVal21 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u001c':
                    intVal22 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u001d':
                    intVal23 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u001e':
                    intVal24 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u001f':
                    intVal25 = ParcelReader.readInt(parcel, header);
                    break;
                case ' ':
                    intVal26 = ParcelReader.readInt(parcel, header);
                    break;
                case '!':
                    binderValue = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, t);
        return new ParcelResult(
                arrayList,
                intArray,
                longValue,
                stringValue,
                fieldId,
                intVal8,
                intVal7,
                intVal6,
                intVal5,
                intVal4,
                intVal3,
                intVal2,
                intVal,
                intVal9,
                intVal10,
                intVal11,
                intVal12,
                intVal13,
                intVal14,
                intVal15,
                intVal16,
                intVal17,
                intVal18,
                intVal19,
                intVal20,
                intVal21,
                intVal22,
                intVal23,
                intVal24,
                intVal25,
                intVal26,
                binderValue
        );
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelResult[n];
    }
}
