/*
 * Groups small static helpers with one class that implements four callback interfaces, where kind
 * picks the behaviour. apply turns a cursor into transport contexts for kind 10 and delegates for
 * every other kind; rankCodec scores decoders by name; invoke, for any kind, only checks that its
 * argument is a non-null Tag.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import android.database.Cursor;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.media.MediaRoute2Info;
import android.util.Base64;

import java.util.ArrayList;

import jcifs.dcerpc.ndr.NdrBuffer;

public final class Helper implements ListenerSet2.Action, CodecRanking.Scorer, EventStore.Function, Mapper {

    public Helper(int type) {
        this.kind = type;
    }

    /**
     * The Tag.Builder constructors keep only a kind (3, 2 or 1); the builder, value and format are
     * not stored.
     */
    public Helper(Tag.Builder source) {
        this.kind = 3;
    }

    public Helper(Tag.Builder source, float value) {
        this.kind = 2;
    }

    public Helper(Tag.Builder source, ExoFormat format) {
        this.kind = 1;
    }

    public final int kind;

    /**
     * Integer.hashCode returns the value itself, so (5, 3, 31) gives (5 + 3)·31 = 248.
     */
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

    /**
     * Moves the buffer on by row·baseOffset first, then derives a buffer at srcOffset from the
     * advanced one.
     */
    public static NdrBuffer deriveBuffer(int row, int baseOffset, NdrBuffer buffer, int srcOffset) {
        buffer.advance(row * baseOffset);
        return buffer.derive(srcOffset);
    }

    /**
     * combineHash and combineIds compute the same sum: ProtoSizeComputer's size for a, plus b and
     * c.
     */
    public static int combineHash(int a, int b, int c) {
        return ProtoSizeComputer.computeUInt32SizeNoTag(a) + b + c;
    }

    public static void rethrow(Throwable t) {
        throw new RuntimeException(t);
    }

    public static int combineIds(int a, int b, int c) {
        return ProtoSizeComputer.computeUInt32SizeNoTag(a) + b + c;
    }

    @Override
    public int rankCodec(Object obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo mediaCodecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        String str = mediaCodecInfo.name;
        // Names starting "OMX.google" or "c2.android" score 1, the one exact raw audio decoder
        // name scores −1 below SDK 26, and every other name 0.
        return str.startsWith("OMX.google") || str.startsWith("c2.android") ? 1 : (ListenerIds.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public Object apply(Object obj) {
        if (this.kind == 10) {
            Cursor cursor = (Cursor) obj;
            ArrayList arrayList = new ArrayList();
            // Each row gives one transport context: column 1 the backend name, column 2 a priority
            // code mapped by PriorityMapping, column 3 optional Base64 extras; a null backend name
            // logs an error and makes the whole result null, dropping rows already read.
            while (cursor.moveToNext()) {
                String string = cursor.getString(1);
                if (string == null) {
                    Logger2.error("Null backendName");
                    return null;
                }
                Priority priority = PriorityMapping.toPriority(cursor.getInt(2));
                String string2 = cursor.getString(3);
                arrayList.add(com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(string).setExtras(string2 == null ? null : Base64.decode(string2, 0)).setPriority(priority).build());
            }
            return arrayList;
        }
        return com.applovin.impl.c3.w((com.applovin.impl.n5) obj);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Casting and calling getClass throws on a null or non-Tag argument and does nothing
            // else, in every case.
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
