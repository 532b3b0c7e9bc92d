/*
 * Requests are built through the constructor, which swaps null extras, secondary extras or related
 * items for an empty Bundle or list, so those three are never null; every other reference field
 * keeps what it was given, null included. writeToParcel and CREATOR must stay in step: each
 * handles the same 26 values in constructor-parameter order, with booleans as ints. adUnitId can
 * be set later and is not parcelled, so a request read back from a parcel has it null.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad request as it is handed to the ad service: the targeting, extras and limits that the
 * request was built with, written to and read back from a parcel in field order.
 */
public final class ServiceRequest implements Parcelable {
    public final int version;
    public final long timestamp;
    public final Bundle extras;
    public final int category;
    public final List keywords;
    public final boolean primaryFlag;
    public final int mode;
    public final boolean manualFlag;
    public final String identifier;
    public final Parcelable searchInfo;
    public final Location location;
    public final String contentTag;
    public final Bundle secondaryExtras;
    public final Bundle customExtras;
    public final List exclusions;
    public final String agent;
    public final String sourceTag;
    public final boolean secondaryFlag;
    public final Parcelable details;
    public final int level;
    public final String label;
    public final List relatedItems;
    public final int code;
    public final String payload;
    public final int limit;
    public final long duration;
    /** The ad unit the request is for, recorded on its tracking session when set (SharedUtils.createConfiguredView). */
    public String adUnitId;

    public static final Parcelable.Creator<ServiceRequest> CREATOR = new Parcelable.Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel in) {
            // The class's own loader lets readBundle, readArrayList and readParcelable find this
            // app's classes when they unmarshal nested values.
            ClassLoader loader = ServiceRequest.class.getClassLoader();
            // Java evaluates arguments left to right, so this single call reads the parcel in
            // exactly the parameter order. For example, the sixth read is the int written for
            // primaryFlag: 1 becomes true and 0 becomes false.
            return new ServiceRequest(in.readInt(), in.readLong(), in.readBundle(loader), in.readInt(),
                    in.readArrayList(loader), in.readInt() != 0, in.readInt(), in.readInt() != 0, in.readString(),
                    in.readParcelable(loader), in.readParcelable(loader), in.readString(), in.readBundle(loader),
                    in.readBundle(loader), in.readArrayList(loader), in.readString(), in.readString(),
                    in.readInt() != 0, in.readParcelable(loader), in.readInt(), in.readString(),
                    in.readArrayList(loader), in.readInt(), in.readString(), in.readInt(), in.readLong());
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };

    public ServiceRequest(int version, long timestamp, Bundle extras, int category, List keywords, boolean primaryFlag,
                          int mode, boolean manualFlag, String identifier, Parcelable searchInfo, Location location,
                          String contentTag, Bundle secondaryExtras, Bundle customExtras, List exclusions, String agent,
                          String sourceTag, boolean secondaryFlag, Parcelable details, int level, String label,
                          List relatedItems, int code, String payload, int limit, long duration) {
        this.version = version;
        this.timestamp = timestamp;
        // A null Bundle becomes an empty one, so readers can query extras without a null check.
        this.extras = extras == null ? new Bundle() : extras;
        this.category = category;
        this.keywords = keywords;
        this.primaryFlag = primaryFlag;
        this.mode = mode;
        this.manualFlag = manualFlag;
        this.identifier = identifier;
        this.searchInfo = searchInfo;
        this.location = location;
        this.contentTag = contentTag;
        this.secondaryExtras = secondaryExtras == null ? new Bundle() : secondaryExtras;
        // Unlike extras and secondaryExtras, customExtras stays null when it is given null.
        this.customExtras = customExtras;
        this.exclusions = exclusions;
        this.agent = agent;
        this.sourceTag = sourceTag;
        this.secondaryFlag = secondaryFlag;
        this.details = details;
        this.level = level;
        this.label = label;
        // A null list becomes an empty raw ArrayList; keywords and exclusions get no such default.
        this.relatedItems = relatedItems == null ? new ArrayList() : relatedItems;
        this.code = code;
        this.payload = payload;
        this.limit = limit;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each write here pairs with the read at the same position in createFromParcel. A new
        // field must go in at the same spot here, there and in the constructor, or every later
        // read lands on the wrong value.
        out.writeInt(version);
        out.writeLong(timestamp);
        out.writeBundle(extras);
        out.writeInt(category);
        out.writeList(keywords);
        // Booleans go out as 1 or 0, matching the != 0 reads.
        out.writeInt(primaryFlag ? 1 : 0);
        out.writeInt(mode);
        out.writeInt(manualFlag ? 1 : 0);
        out.writeString(identifier);
        out.writeParcelable(searchInfo, flags);
        out.writeParcelable(location, flags);
        out.writeString(contentTag);
        out.writeBundle(secondaryExtras);
        out.writeBundle(customExtras);
        out.writeList(exclusions);
        out.writeString(agent);
        out.writeString(sourceTag);
        out.writeInt(secondaryFlag ? 1 : 0);
        out.writeParcelable(details, flags);
        out.writeInt(level);
        out.writeString(label);
        out.writeList(relatedItems);
        out.writeInt(code);
        out.writeString(payload);
        out.writeInt(limit);
        out.writeLong(duration);
    }
}
