package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The size an ad is requested in: its format name, its size in dp and in pixels, whether it is
 * full-screen or fluid, the other sizes it may take, and the further flags that travel with it in
 * the parcel (fields 9 to 16, kept in order).
 */
public final class AdRequestConfig implements Parcelable {
    public final String format;
    public final int height;
    public final int heightPixels;
    public final boolean interstitial;
    public final int width;
    public final int widthPixels;
    public final AdRequestConfig[] supportedSizes;
    public final boolean nativeFormat;
    public final boolean fluid;
    public final boolean[] flags;
    /** The address of the ad's content (ContentSourceFactory opens it); not in the parcel, null until set. */
    public String url;

    public static final Parcelable.Creator<AdRequestConfig> CREATOR = new AdRequestConfigCreator();

    public AdRequestConfig() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    public AdRequestConfig(String format, int height, int heightPixels, boolean interstitial, int width, int widthPixels,
                           AdRequestConfig[] supportedSizes, boolean nativeFormat, boolean fluid, boolean flag11,
                           boolean flag12, boolean flag13, boolean flag14, boolean flag15, boolean flag16) {
        this.format = format;
        this.height = height;
        this.heightPixels = heightPixels;
        this.interstitial = interstitial;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedSizes = supportedSizes;
        this.nativeFormat = nativeFormat;
        this.fluid = fluid;
        this.flags = new boolean[]{flag11, flag12, flag13, flag14, flag15, flag16};
    }

    /** The size of a request that names none: a full-screen ad. */
    public static AdRequestConfig createDefault() {
        return new AdRequestConfig();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.format, false);
        SafeParcelWriter.writeInt(out, 3, this.height);
        SafeParcelWriter.writeInt(out, 4, this.heightPixels);
        SafeParcelWriter.writeBoolean(out, 5, this.interstitial);
        SafeParcelWriter.writeInt(out, 6, this.width);
        SafeParcelWriter.writeInt(out, 7, this.widthPixels);
        SafeParcelWriter.writeTypedArray(out, 8, this.supportedSizes, flags, false);
        SafeParcelWriter.writeBoolean(out, 9, this.nativeFormat);
        SafeParcelWriter.writeBoolean(out, 10, this.fluid);
        for (int i = 0; i < this.flags.length; i++) {
            SafeParcelWriter.writeBoolean(out, 11 + i, this.flags[i]);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
