package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's internals: the ad cache service's answer (WorkerTask kind 1): the
 * cached contents, if any, whether they were a cache hit, partial or complete, and their size.
 */
public final class CacheEntryParcel implements Parcelable {
    public ParcelFileDescriptor contents;
    public boolean cacheHit;
    public boolean partial;
    public long size;
    public boolean complete;

    public static final Creator<CacheEntryParcel> CREATOR = new Creator<CacheEntryParcel>() {
        @Override
        public CacheEntryParcel createFromParcel(Parcel in) {
            CacheEntryParcel entry = new CacheEntryParcel();
            entry.contents = in.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(in) : null;
            entry.cacheHit = in.readInt() != 0;
            entry.partial = in.readInt() != 0;
            entry.size = in.readLong();
            entry.complete = in.readInt() != 0;
            return entry;
        }

        @Override
        public CacheEntryParcel[] newArray(int size) {
            return new CacheEntryParcel[size];
        }
    };

    public synchronized boolean hasContents() {
        return this.contents != null;
    }

    /** The contents; read once, the descriptor is handed on and no longer held here. */
    public synchronized ParcelFileDescriptor getContents() {
        ParcelFileDescriptor descriptor = this.contents;
        this.contents = null;
        return descriptor;
    }

    public synchronized boolean isPartial() {
        return this.partial;
    }

    public synchronized boolean isComplete() {
        return this.complete;
    }

    @Override
    public int describeContents() {
        return this.contents != null ? Parcelable.CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (this.contents != null) {
            out.writeInt(1);
            this.contents.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
        out.writeInt(this.cacheHit ? 1 : 0);
        out.writeInt(this.partial ? 1 : 0);
        out.writeLong(this.size);
        out.writeInt(this.complete ? 1 : 0);
    }
}
