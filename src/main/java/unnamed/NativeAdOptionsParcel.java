/*
 * Immutable set of native-ad options that writes itself into a Parcel and is read back through the
 * ZsParcelCreator held in CREATOR. writeToParcel opens an object header, writes each field under
 * its own number from 1 to 11, and closes the header at the recorded start. Booleans are written
 * as the ints 1 or 0. The deprecated constructor builds an instance from an AdOptionsConfig and
 * fixes the format version and the trailing fields.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class NativeAdOptionsParcel extends AbstractSafeParcelable {
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned start position is kept and passed to finishObjectHeader after the last field,
    // so the header can be completed around everything written in between.
    int start = KvLog.beginObjectHeader(dest, 20293);
    KvLog.writeHeader(dest, 1, 4);
    dest.writeInt(this.formatVersion);
    KvLog.writeHeader(dest, 2, 4);
    // Booleans take the same header size, 4, as the int fields and are written as 1 for true and 0
    // for false.
    dest.writeInt(this.returnUrlsForImages ? 1 : 0);
    KvLog.writeHeader(dest, 3, 4);
    dest.writeInt(this.adChoicesPlacement);
    KvLog.writeHeader(dest, 4, 4);
    dest.writeInt(this.requestMultipleImages ? 1 : 0);
    KvLog.writeHeader(dest, 5, 4);
    dest.writeInt(this.mediaAspectRatio);
    // videoOptions is written as a nested parcelable with the caller's flags rather than under a
    // fixed-size header, and it may be null, since the deprecated constructor passes null when the
    // options carry no video options.
    KvLog.writeParcelable(dest, 6, this.videoOptions, flags);
    KvLog.writeHeader(dest, 7, 4);
    dest.writeInt(this.customMuteRequested ? 1 : 0);
    KvLog.writeHeader(dest, 8, 4);
    dest.writeInt(this.imageOrientation);
    KvLog.writeHeader(dest, 9, 4);
    dest.writeInt(this.reserved);
    KvLog.writeHeader(dest, 10, 4);
    dest.writeInt(this.startMuted ? 1 : 0);
    KvLog.writeHeader(dest, 11, 4);
    dest.writeInt(this.reserved2);
    KvLog.finishObjectHeader(dest, start);
  }

  public final int formatVersion;
  public final boolean returnUrlsForImages;
  public final int adChoicesPlacement;
  public final boolean requestMultipleImages;
  public final int mediaAspectRatio;
  public final VideoOptionsParcel videoOptions;
  public final boolean customMuteRequested;
  public final int imageOrientation;
  public final int reserved;
  public final boolean startMuted;
  public final int reserved2;

  public static final Parcelable.Creator<NativeAdOptionsParcel> CREATOR;

  static {
    CREATOR = new ZsParcelCreator();
  }


  @Deprecated
  public NativeAdOptionsParcel(AdOptionsConfig options) {
    // formatVersion is fixed at 4, and reserved, startMuted and reserved2 are set to 0, false and
    // 0. The video options are wrapped in a new VideoOptionsParcel only when the config has them.
    this(
        4, options.returnUrlsForImages, options.adChoicesPlacement, options.requestMultipleImages, options.mediaAspectRatio,
        options.videoOptions != null ? new VideoOptionsParcel(options.videoOptions) : null, options.customMuteRequested, options.imageOrientation,
        0, false, 0);
  }

  /**
   * The parameter order does not follow the field order: customSize goes to reserved, muted goes
   * to startMuted, and reservedValue goes to reserved2.
   */
  public NativeAdOptionsParcel(final int version, final boolean returnUrls, final int adChoicesPlacement
      , final boolean requestImages, final int imageAspectRatio, final VideoOptionsParcel videoOpts, final boolean requestMute
      , final int imageOrientation, final int customSize, final boolean muted, final int reservedValue) {
    super();
    this.formatVersion = version;
    this.returnUrlsForImages = returnUrls;
    this.adChoicesPlacement = adChoicesPlacement;
    this.requestMultipleImages = requestImages;
    this.mediaAspectRatio = imageAspectRatio;
    this.videoOptions = videoOpts;
    this.customMuteRequested = requestMute;
    this.imageOrientation = imageOrientation;
    this.startMuted = muted;
    this.reserved = customSize;
    this.reserved2 = reservedValue;
  }
}
