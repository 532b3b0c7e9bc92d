/*
 * Rebuilds an AdConfigParcel from a Parcel that holds a header followed by tagged fields.
 * createFromParcel reads the header to find where this object's data ends. It then reads one field
 * header at a time and picks a reader by the field id until it reaches that end. Last, it checks
 * the end position and passes six ints and one string to the constructor. newArray gives typed
 * arrays to the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object's fields stop, and the loop must not
        // read past it.
        int end = ParcelReader.readHeader(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        int fifthInt = 0;
        int sixthInt = 0;
        // Any field missing from the parcel keeps its default here: 0 for the ints and null for
        // the text.
        String text = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header as the field id, while
            // each reader call still gets the whole header.
            switch(((char)header)) {
                case 1: {
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    fourthInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                // Field 5 is the only string, so ints with ids 6 and 7 go into fifthInt and
                // sixthInt, which match the constructor's argument order.
                case 5: {
                    text = ParcelReader.readString(parcel, header);
                    break;
                }
                case 6: {
                    fifthInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    sixthInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                // Unknown field ids are skipped, not rejected, so a parcel with extra fields still
                // parses.
                default: {
                    ParcelReader.skipField(parcel, header);
                }
            }
        }

        ParcelReader.checkEnd(parcel, end);
        return new AdConfigParcel(firstInt, secondInt, thirdInt, fourthInt, text, fifthInt, sixthInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdConfigParcel[size];
    }
}
