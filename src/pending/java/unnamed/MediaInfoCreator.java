package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

/**
 * Reads one of two parcelled types back: kind 0 (the default) a MediaStatusData, kind 1 a MediaInfo.
 */
public final class MediaInfoCreator implements Parcelable.Creator {
    public final int kind;

    public MediaInfoCreator() {
        this(0);
    }

    public MediaInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.kind == 1 ? createMediaInfo(parcel) : createStatusData(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        return this.kind == 1 ? new MediaInfo[n] : new MediaStatusData[n];
    }

    private Object createStatusData(Parcel parcel) {
        MediaStatusData mediaStatusData;
        int readHeader = ParcelReader.readHeader(parcel);
        double readDouble = 0.0d;
        double readDouble2 = 0.0d;
        double readDouble3 = 0.0d;
        int readInt = 0;
        boolean readBoolean = false;
        long[] jArr = null;
        MediaInfo mediaInfo = null;
        String readString = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt2 = parcel.readInt();
            switch ((char) readInt2) {
                case '\u0002':
                    mediaInfo = (MediaInfo) ParcelReader.readParcelable(parcel, readInt2, MediaInfo.CREATOR);
                    break;
                case '\u0003':
                    readInt = ParcelReader.readInt(parcel, readInt2);
                    break;
                case '\u0004':
                    readBoolean = ParcelReader.readBoolean(parcel, readInt2);
                    break;
                case '\u0005':
                    readDouble = ParcelReader.readDouble(parcel, readInt2);
                    break;
                case '\u0006':
                    readDouble2 = ParcelReader.readDouble(parcel, readInt2);
                    break;
                case '\u0007':
                    readDouble3 = ParcelReader.readDouble(parcel, readInt2);
                    break;
                case '\b':
                    jArr = ParcelReader.readLongArray(parcel, readInt2);
                    break;
                case '\t':
                    readString = ParcelReader.readString(parcel, readInt2);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt2);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        mediaStatusData = new MediaStatusData(mediaInfo, readInt, readBoolean, readDouble, readDouble2, readDouble3, jArr, readString);
        return mediaStatusData;
    }

    private Object createMediaInfo(Parcel parcel) {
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
