package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TimeSignalCommand extends SpliceCommand {
    public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new ParcelCreator();
    public final long startTime;
    public final long endTime;

    public TimeSignalCommand(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }

    /**
     * If the first byte's top bit is set, its low bit becomes bit 32 of the value read next. pts
     * is added and the sum is kept to 33 bits. For example, 0x1_0000_0000 + 0x1_0000_0000 wraps to
     * 0. Otherwise only one byte is read and C.TIME_UNSET is returned.
     */
    public static long readPtsOffset(long pts, ParsableByteArray reader) {
        long avLength = reader.readUnsignedByte();

        if ((avLength & 128L) != 0L) {
            long ptsMask = (avLength & 1L) << 32;
            long payload = reader.readUnsignedInt() | ptsMask;
            payload += pts;
            return 0x1ffffffffL & payload;
        }

        return C.TIME_UNSET;
    }

    private static class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the first long read is startTime,
            // matching writeToParcel.
            return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int i) {
            return new TimeSignalCommand[i];
        }
    }
}
