/*
 * Serves two unrelated uses of one class: a size-bounded pool of reusable byte arrays, and the
 * result of parsing an HEVC decoder configuration record. As a pool, add4 files each array in an
 * insertion-ordered list and a length-sorted list and keeps totalBytes at or below 4096 by
 * evicting the oldest, while takeBuffer hands out the smallest array that is large enough. As a
 * parse result, totalBytes holds the NAL length field size, recentArrays the initialization data
 * list and sortedArrays the codec string. Both pool methods lock the instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ByteArrayPool {
    public static final java.util.Comparator<byte[]> BY_SIZE_ORDER = (first, second) -> first.length - second.length;
    public final Object recentArrays;
    public final Serializable sortedArrays;
    public int totalBytes;

    public ByteArrayPool() {
        this.recentArrays = new ArrayList<>();
        this.sortedArrays = new ArrayList<>(64);
        this.totalBytes = 0;
    }

    public ByteArrayPool(int i, Object eVar, String str) {
        this.totalBytes = i;
        this.recentArrays = eVar;
        this.sortedArrays = str;
    }

    public ByteArrayPool(int i, String str, List list) {
        this.recentArrays = list;
        this.totalBytes = i;
        this.sortedArrays = str;
    }

    public static ByteArrayPool parseHevcConfig(ParsableByteArray parsableByteArray2) throws com.google.android.exoplayer2.ParserException {
        try {
            // Skips the fixed start of the configuration record; the low two bits of the next byte
            // give the NAL length size minus one, and the byte after that counts the NAL unit
            // arrays.
            parsableByteArray2.skipBytes(21);
            int readUnsignedByte = parsableByteArray2.readUnsignedByte() & 3;
            int readUnsignedByte2 = parsableByteArray2.readUnsignedByte();
            int position = parsableByteArray2.position;
            int bufferSize = 0;
            int i = 0;
            // The first pass only sizes the output: each NAL unit costs its length plus 4 bytes
            // for the start code, so one array with units of 10 and 20 bytes gives 38.
            while (i < readUnsignedByte2) {
                parsableByteArray2.skipBytes(1);
                int readUnsignedShort = parsableByteArray2.readUnsignedShort();
                int i2 = 0;
                while (i2 < readUnsignedShort) {
                    int readUnsignedShort2 = parsableByteArray2.readUnsignedShort();
                    bufferSize += readUnsignedShort2 + 4;
                    parsableByteArray2.skipBytes(readUnsignedShort2);
                    i2++;
                }
                i++;
            }
            // Rewinds to the first array so the second pass reads the same units again, this time
            // copying them.
            parsableByteArray2.setPosition(position);
            byte[] bArr = new byte[bufferSize];
            int i3 = 0;
            String str = null;
            int i4 = 0;
            while (i4 < readUnsignedByte2) {
                int readUnsignedByte3 = parsableByteArray2.readUnsignedByte() & 63;
                int readUnsignedShort3 = parsableByteArray2.readUnsignedShort();
                for (int i5 = 0; i5 < readUnsignedShort3; i5++) {
                    int readUnsignedShort4 = parsableByteArray2.readUnsignedShort();
                    System.arraycopy(com.google.android.exoplayer2.util.NalUnitUtil.NAL_START_CODE, 0, bArr, i3, 4);
                    int i6 = i3 + 4;
                    System.arraycopy(parsableByteArray2.data, parsableByteArray2.position, bArr, i6, readUnsignedShort4);
                    // Only the first unit of a NAL type 33 (SPS) array is parsed for the codec
                    // string.
                    if (readUnsignedByte3 == 33 && i5 == 0) {
                        com.google.android.exoplayer2.util.NalUnitUtil.H265SpsData sps = com.google.android.exoplayer2.util.NalUnitUtil.parseH265SpsNalUnit(bArr, i6, i6 + readUnsignedShort4);
                        str = com.google.android.exoplayer2.util.CodecSpecificDataUtil.buildHevcCodecString(sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc, sps.generalProfileCompatibilityFlags, sps.constraintBytes, sps.generalLevelIdc);
                    }
                    i3 = i6 + readUnsignedShort4;
                    parsableByteArray2.skipBytes(readUnsignedShort4);
                }
                i4++;
            }
            // A record with no units yields no initialization data and a null codec string.
            List list = bufferSize == 0 ? null : Collections.singletonList(bArr);
            return new ByteArrayPool(readUnsignedByte + 1, str, list);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw com.google.android.exoplayer2.ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }

    public void add4(byte[] bArr) {
        synchronized (this) {
            if (bArr == null) {
                return;
            }
            int length = bArr.length;
            // Arrays over 4096 bytes are never pooled, so no single array can exceed the budget.
            if (length <= 4096) {
                ((ArrayList) this.recentArrays).add(bArr);
                int binarySearch = Collections.binarySearch((ArrayList) this.sortedArrays, bArr, BY_SIZE_ORDER);
                // A negative result encodes the insertion point, so the list stays sorted by
                // length.
                if (binarySearch < 0) {
                    binarySearch = -binarySearch - 1;
                }
                ((ArrayList) this.sortedArrays).add(binarySearch, bArr);
                this.totalBytes += length;
                synchronized (this) {
                    // Evict the oldest buffers until the pool fits its budget again
                    while (this.totalBytes > 4096) {
                        byte[] bArr2 = (byte[]) ((ArrayList) this.recentArrays).remove(0);
                        ((ArrayList) this.sortedArrays).remove(bArr2);
                        this.totalBytes -= bArr2.length;
                    }
                }
            }
        }
    }

    public synchronized byte[] takeBuffer(int i) {
        // Scanning in ascending length returns the smallest fit, which may be longer than asked:
        // with 512 and 2048 byte arrays pooled, a request for 1000 returns the 2048 one.
        for (int i2 = 0; i2 < ((ArrayList) this.sortedArrays).size(); i2++) {
            byte[] bArr = (byte[]) ((ArrayList) this.sortedArrays).get(i2);
            int length = bArr.length;
            if (length >= i) {
                this.totalBytes -= length;
                ((ArrayList) this.sortedArrays).remove(i2);
                ((ArrayList) this.recentArrays).remove(bArr);
                return bArr;
            }
        }
        // When nothing fits, a fresh array is allocated and is not counted toward the pool.
        return new byte[i];
    }
}
