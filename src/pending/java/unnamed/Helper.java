package unnamed;

import com.google.android.datatransport.Priority;

import android.database.Cursor;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.media.MediaRoute2Info;
import android.util.Base64;

import java.util.ArrayList;

import jcifs.dcerpc.ndr.NdrBuffer;

public final class Helper implements ListenerList.EventConsumer, CodecRanking.Scorer, EventStore.Function, Mapper {

    public Helper(int type) {
        this.kind = type;
    }

    public Helper(Tag.Source source) {
        this.kind = 3;
    }

    public Helper(Tag.Source source, float value) {
        this.kind = 2;
    }

    public Helper(Tag.Source source, MediaFormatInfo format) {
        this.kind = 1;
    }

    public final int kind;

    public static int hashCombine(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static MediaRoute2Info toRoute(Object obj) {
        return (MediaRoute2Info) obj;
    }

    public static NdrBuffer deriveBuffer(int row, int baseOffset, NdrBuffer buffer, int srcOffset) {
        buffer.advance(row * baseOffset);
        return buffer.derive(srcOffset);
    }

    public static int combineHash(int a, int b, int c) {
        return ByteOutput2.uint32Size(a) + b + c;
    }

    public static void rethrow(Throwable t) {
        throw new RuntimeException(t);
    }

    public static int combineIds(int a, int b, int c) {
        return ProtoSizeComputer.computeVarint32Size(a) + b + c;
    }

    @Override
    public int rankCodec(Object obj) {
        MediaCodecInfo2 mediaCodecInfo = (MediaCodecInfo2) obj;
        String str = mediaCodecInfo.name;
        return str.startsWith("OMX.google") || str.startsWith("c2.android") ? 1 : (ListenerIds.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public Object apply(Object obj) {
        if (this.kind == 10) {
            Cursor cursor = (Cursor) obj;
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                String string = cursor.getString(1);
                if (string == null) {
                    Logger2.error("Null backendName");
                    return null;
                }
                Priority priority = PriorityMapping.toPriority(cursor.getInt(2));
                String string2 = cursor.getString(3);
                arrayList.add(new BackendRecord(string, string2 == null ? null : Base64.decode(string2, 0), priority));
            }
            return arrayList;
        }
        return com.applovin.impl.c3.w((com.applovin.impl.n5) obj);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((Tag) obj).getClass();
                return;
            case 2:
                ((Tag) obj).getClass();
                return;
            default:
                ((Tag) obj).getClass();
                return;
        }
    }
}
