/*
 * Parcelable bundle of string lists, RecordState items, a count, a title and typed lists.
 * writeToParcel flattens it and CREATOR rebuilds it. Parcel reads by position, so the field order
 * in the two must stay identical.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableResults implements Parcelable {
    public ArrayList<String> names;
    public ArrayList<String> categories;
    public static final Creator<ParcelableResults> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Built with the constructor that sets nothing. The defaults assigned next are
            // overwritten by the parcel reads below.
            ParcelableResults results = new ParcelableResults(0);

            results.title = null;
            results.filters = new ArrayList<String>();
            results.entries = new ArrayList<StackState>();

            // The reads follow writeToParcel's order exactly: names, categories, items, count,
            // title, filters, entries, sections. A list written as null comes back as null.
            results.names = parcel.createStringArrayList();
            results.categories = parcel.createStringArrayList();
            results.items = parcel.createTypedArray(RecordState.CREATOR);
            results.count = parcel.readInt();
            results.title = parcel.readString();
            results.filters = parcel.createStringArrayList();
            results.entries = parcel.createTypedArrayList(StackState.CREATOR);
            results.sections = parcel.createTypedArrayList(ToggleableState.Section.CREATOR);

            return results;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParcelableResults[size];
        }
    };
    public RecordState[] items;
    public int count;
    public String title;
    public ArrayList<String> filters;
    public ArrayList<StackState> entries;
    public ArrayList<ToggleableState.Section> sections;

    /**
     * names, categories, items and sections stay null here; only title, filters and entries get
     * defaults.
     */
    public ParcelableResults() {
        title = null;
        filters = new ArrayList<String>();
        entries = new ArrayList<StackState>();
    }

    @Override
    public final int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(names);
        dest.writeStringList(categories);
        dest.writeTypedArray(items, flags);
        dest.writeInt(count);
        dest.writeString(title);
        dest.writeStringList(filters);
        dest.writeTypedList(entries);
        dest.writeTypedList(sections);
    }

    // leaves all fields unset; used when restoring from a parcel
    public ParcelableResults(int unused) {
    }
}
