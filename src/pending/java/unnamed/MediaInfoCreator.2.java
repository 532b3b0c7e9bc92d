package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new MediaInfo[size];
  }

  public final Object createFromParcel(Parcel parcel) {
    int headerStart = ParcelReader.readObjectHeader(parcel);
    String id = null;
    String contentId = null;
    StreamMetadata metadata = null;
    ArrayList tracks = null;
    ParcelSettings settings = null;
    String data = null;
    ArrayList breaks = null;
    ArrayList breakClips = null;
    String custom = null;
    VastAdsRequest request = null;
    String url = null;
    String tag = null;
    String vmapTag = null;
    String audioCodec = null;
    int value = 0;
    long min = 0L;
    long seconds = 0L;
    while (parcel.dataPosition() < headerStart) {
      int headerEnd = parcel.readInt();
      switch ((char)headerEnd) {

        default: ParcelReader.skipUnknownField(parcel, headerEnd); break;

        case 2: id = ParcelReader.readString(parcel, headerEnd); break;

        case 3: value = ParcelReader.readInt(parcel, headerEnd); break;

        case 4: contentId = ParcelReader.readString(parcel, headerEnd); break;

        case 5: metadata = (StreamMetadata)ParcelReader.readParcelable(parcel, headerEnd, StreamMetadata.CREATOR); break;

        case 6: min = ParcelReader.readLong(parcel, headerEnd); break;

        case 7: tracks = ParcelReader.readTypedList(parcel, headerEnd, MediaTrack.CREATOR); break;

        case 8: settings = (ParcelSettings)ParcelReader.readParcelable(parcel, headerEnd, ParcelSettings.CREATOR); break;

        case 9: data = ParcelReader.readString(parcel, headerEnd); break;

        case 10: breaks = ParcelReader.readTypedList(parcel, headerEnd, AdBreakInfo.CREATOR); break;

        case 11: breakClips = ParcelReader.readTypedList(parcel, headerEnd, AdBreakClipInfo.CREATOR); break;

        case 12: custom = ParcelReader.readString(parcel, headerEnd); break;

        case 13: request = (VastAdsRequest)ParcelReader.readParcelable(parcel, headerEnd, VastAdsRequest.CREATOR); break;

        case 14: seconds = ParcelReader.readLong(parcel, headerEnd); break;

        case 15: url = ParcelReader.readString(parcel, headerEnd); break;

        case 16: tag = ParcelReader.readString(parcel, headerEnd); break;

        case 17: vmapTag = ParcelReader.readString(parcel, headerEnd); break;

        case 18: audioCodec = ParcelReader.readString(parcel, headerEnd); break;
      }
    }
    ParcelReader.validateObjectHeader(parcel, headerStart);
    return new MediaInfo(id, value, contentId, metadata, min, tracks, settings, data, breaks, breakClips, custom, request, seconds, url, tag, vmapTag, audioCodec);
  }
}
