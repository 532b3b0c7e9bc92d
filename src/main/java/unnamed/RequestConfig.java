/*
 * Immutable set of ad request limits, test device IDs, string lists and options that can cross
 * process boundaries as a Parcelable. Values come either from a Builder or from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor share one fixed field order. equals and
 * hashCode cover all twenty-two fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequestConfig implements Parcelable {
    /**
     * Built in the static block, CREATOR rebuilds instances through the Parcel constructor;
     * newArray only allocates.
     */
    public static final Creator<RequestConfig> CREATOR;

    public final int firstMaxValue;
    public final int secondMaxValue;
    public final int thirdMaxValue;
    public final int fourthMaxValue;
    public final int firstMinValue;
    public final int secondMinValue;
    public final int thirdMinValue;
    public final int fourthMinValue;
    public final int timeout;
    public final int count;

    public final boolean timeoutsEnabled;
    public final ImmutableList2<String> firstValueList;
    public final ImmutableList2<String> testDevices;
    public final int testDevicesMode;
    public final int fifthMaxValue;
    public final int sixthMaxValue;
    public final ImmutableList2<String> secondValueList;
    public final ImmutableList2<String> thirdValueList;
    public final int thirdValueListMode;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;

    static {
        ImmutableList2.ElementIterator shared = ImmutableList2.EMPTY;
        ArrayImmutableList empty = ArrayImmutableList.EMPTY;
        CREATOR = new Creator<RequestConfig>() {
            @Override
            public RequestConfig createFromParcel(Parcel in) {
                return new RequestConfig(in);
            }

            @Override
            public RequestConfig[] newArray(int size) {
                return new RequestConfig[size];
            }
        };
    }

    /**
     * Copies each builder field as is, without validation, so a max value below its min value
     * passes through unchanged.
     */
    public RequestConfig(Builder builder) {
        this.firstMaxValue = builder.firstMaxValue;
        this.secondMaxValue = builder.secondMaxValue;
        this.thirdMaxValue = builder.thirdMaxValue;
        this.fourthMaxValue = builder.fourthMaxValue;
        this.firstMinValue = builder.firstMinValue;
        this.secondMinValue = builder.secondMinValue;
        this.thirdMinValue = builder.thirdMinValue;
        this.fourthMinValue = builder.fourthMinValue;
        this.timeout = builder.timeout;
        this.count = builder.count;
        this.timeoutsEnabled = builder.timeoutsEnabled;
        this.firstValueList = builder.firstValueList;
        this.testDevices = builder.testDevices;
        this.testDevicesMode = builder.testDevicesMode;
        this.fifthMaxValue = builder.fifthMaxValue;
        this.sixthMaxValue = builder.sixthMaxValue;
        this.secondValueList = builder.secondValueList;
        this.thirdValueList = builder.thirdValueList;
        this.thirdValueListMode = builder.thirdValueListMode;
        this.firstOption = builder.firstOption;
        this.secondOption = builder.secondOption;
        this.thirdOption = builder.thirdOption;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. Lists are read with a null class loader.
     */
    public RequestConfig(Parcel in) {
        ArrayList<String> deviceIds = new ArrayList<>();
        in.readList(deviceIds, null);
        // Each list read from the parcel is copied into an ImmutableList2.
        testDevices = ImmutableList2.copyOf(deviceIds);
        testDevicesMode = in.readInt();
        ArrayList<String> thirdValues = new ArrayList<>();
        in.readList(thirdValues, null);
        thirdValueList = ImmutableList2.copyOf(thirdValues);
        thirdValueListMode = in.readInt();

        int version = ListenerIds.sdkInt;
        // Booleans travel as ints, and any nonzero value reads as true.
        firstOption = in.readInt() != 0;
        firstMaxValue = in.readInt();
        secondMaxValue = in.readInt();
        thirdMaxValue = in.readInt();
        fourthMaxValue = in.readInt();
        firstMinValue = in.readInt();
        secondMinValue = in.readInt();
        thirdMinValue = in.readInt();
        fourthMinValue = in.readInt();
        timeout = in.readInt();
        count = in.readInt();
        timeoutsEnabled = in.readInt() != 0;

        ArrayList<String> firstValues = new ArrayList<>();
        in.readList(firstValues, null);
        firstValueList = ImmutableList2.copyOf(firstValues);

        fifthMaxValue = in.readInt();
        sixthMaxValue = in.readInt();

        ArrayList<String> secondValues = new ArrayList<>();
        in.readList(secondValues, null);
        secondValueList = ImmutableList2.copyOf(secondValues);
        secondOption = in.readInt() != 0;
        thirdOption = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: the test device list and its mode, the third value list and its mode, then
        // firstOption, the eight max and min values, timeout, count and timeoutsEnabled. After
        // those come firstValueList, the fifth and sixth max values, secondValueList and the last
        // two options.
        dest.writeList(testDevices);
        dest.writeInt(testDevicesMode);
        dest.writeList(thirdValueList);
        dest.writeInt(thirdValueListMode);

        int version = ListenerIds.sdkInt;
        // true is written as 1 and false as 0.
        dest.writeInt(firstOption ? 1 : 0);
        dest.writeInt(firstMaxValue);
        dest.writeInt(secondMaxValue);
        dest.writeInt(thirdMaxValue);
        dest.writeInt(fourthMaxValue);
        dest.writeInt(firstMinValue);
        dest.writeInt(secondMinValue);
        dest.writeInt(thirdMinValue);
        dest.writeInt(fourthMinValue);
        dest.writeInt(timeout);
        dest.writeInt(count);
        dest.writeInt(timeoutsEnabled ? 1 : 0);
        dest.writeList(firstValueList);
        dest.writeInt(fifthMaxValue);
        dest.writeInt(sixthMaxValue);
        dest.writeList(secondValueList);
        dest.writeInt(secondOption ? 1 : 0);
        dest.writeInt(thirdOption ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means no flattened object needs special handling such as a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a subclass instance never equals a RequestConfig, even
        // when every value matches.
        if (o == null || getClass() != o.getClass()) return false;
        RequestConfig that = (RequestConfig) o;
        return firstMaxValue == that.firstMaxValue
                && secondMaxValue == that.secondMaxValue
                && thirdMaxValue == that.thirdMaxValue
                && fourthMaxValue == that.fourthMaxValue
                && firstMinValue == that.firstMinValue
                && secondMinValue == that.secondMinValue
                && thirdMinValue == that.thirdMinValue
                && fourthMinValue == that.fourthMinValue
                && timeoutsEnabled == that.timeoutsEnabled
                && timeout == that.timeout
                && count == that.count
                && firstValueList.equals(that.firstValueList)
                && testDevices.equals(that.testDevices)
                && testDevicesMode == that.testDevicesMode
                && fifthMaxValue == that.fifthMaxValue
                && sixthMaxValue == that.sixthMaxValue
                && secondValueList.equals(that.secondValueList)
                && thirdValueList.equals(that.thirdValueList)
                && thirdValueListMode == that.thirdValueListMode
                && firstOption == that.firstOption
                && secondOption == that.secondOption
                && thirdOption == that.thirdOption;
    }

    @Override
    public int hashCode() {
        // Folds each field into a 31-multiplier hash, in the same field order as equals. Booleans
        // count as 1 or 0, and lists add their own hashCode. For example, firstMaxValue 5 and
        // secondMaxValue 7 give 36 and then 31·36+7 = 1123. Overflow simply wraps.
        int result = 31 + firstMaxValue;
        result = 31 * result + secondMaxValue;
        result = 31 * result + thirdMaxValue;
        result = 31 * result + fourthMaxValue;
        result = 31 * result + firstMinValue;
        result = 31 * result + secondMinValue;
        result = 31 * result + thirdMinValue;
        result = 31 * result + fourthMinValue;
        result = 31 * result + (timeoutsEnabled ? 1 : 0);
        result = 31 * result + timeout;
        result = 31 * result + count;
        result = 31 * result + firstValueList.hashCode();
        result = 31 * result + testDevices.hashCode();
        result = 31 * result + testDevicesMode;
        result = 31 * result + fifthMaxValue;
        result = 31 * result + sixthMaxValue;
        result = 31 * result + secondValueList.hashCode();
        result = 31 * result + thirdValueList.hashCode();
        result = 31 * result + thirdValueListMode;
        result = 31 * result + (firstOption ? 1 : 0);
        result = 31 * result + (secondOption ? 1 : 0);
        result = 31 * result + (thirdOption ? 1 : 0);
        return result;
    }

    /**
     * Mutable holder whose public fields RequestConfig copies; the setter methods return this so
     * calls can be chained.
     */
    public static class Builder {
        public int firstMaxValue;
        public int secondMaxValue;
        public int thirdMaxValue;
        public int fourthMaxValue;
        public int firstMinValue;
        public int secondMinValue;
        public int thirdMinValue;
        public int fourthMinValue;
        public int timeout;
        public int count;
        public boolean timeoutsEnabled;
        public ImmutableList2<String> firstValueList;
        public ImmutableList2<String> testDevices;
        public int testDevicesMode;
        public int fifthMaxValue;
        public int sixthMaxValue;
        public ImmutableList2<String> secondValueList;
        public ImmutableList2<String> thirdValueList;
        public int thirdValueListMode;
        public boolean firstOption;
        public boolean secondOption;
        public boolean thirdOption;

        @Deprecated
        public Builder() {
            this.firstMaxValue = Integer.MAX_VALUE;
            this.secondMaxValue = Integer.MAX_VALUE;
            this.thirdMaxValue = Integer.MAX_VALUE;
            this.fourthMaxValue = Integer.MAX_VALUE;
            this.timeout = Integer.MAX_VALUE;
            this.count = Integer.MAX_VALUE;
            this.timeoutsEnabled = true;
            ImmutableList2.ElementIterator shared = ImmutableList2.EMPTY;
            ArrayImmutableList empty = ArrayImmutableList.EMPTY;
            this.firstValueList = empty;
            this.testDevices = empty;
            this.testDevicesMode = 0;
            this.fifthMaxValue = Integer.MAX_VALUE;
            this.sixthMaxValue = Integer.MAX_VALUE;
            this.secondValueList = empty;
            this.thirdValueList = empty;
            this.thirdValueListMode = 0;
            this.firstOption = false;
            this.secondOption = false;
            this.thirdOption = false;
        }

        /**
         * Leaves every field at its Java default (zeros, false and null lists), unlike the
         * no-argument constructor.
         */
        public Builder(int i) {}

        /**
         * Replaces the current test device list rather than adding to it, and passes each ID
         * through ListenerIds.normalize first.
         */
        public Builder addTestDevices(String... testDevices) {
            ImmutableList2.ElementIterator shared = ImmutableList2.EMPTY;
            ImmutableList2.Builder builder = new ImmutableList2.Builder<>();
            for (String testDevice : testDevices) {
                // getClass throws a NullPointerException for a null ID, so a null entry fails
                // before the list is replaced.
                testDevice.getClass();
                builder.add(ListenerIds.normalize(testDevice));
            }
            this.testDevices = builder.build();
            return this;
        }

        /**
         * Sets both timeout and count, and also turns timeoutsEnabled back on.
         */
        public Builder timeouts(int timeout, int count) {
            this.timeout = timeout;
            this.count = count;
            this.timeoutsEnabled = true;
            return this;
        }
    }

    /** DispatchTask4 kind 11's name for the application's image memory cache builder (ImageMemoryCache.Builder). */
    public static final class RequestBuilder extends ImageMemoryCache.Builder {
        public RequestBuilder(android.content.Context context) {
            super(context);
        }
    }
}
