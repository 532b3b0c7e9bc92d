/*
 * Parses a stream of 188-byte packets, each starting with the sync byte 71. e() looks for five
 * such bytes one packet apart and hands the offset it found to bufferedInput.f. d() handles one
 * packet per call and returns 0 to be called again, 1 after storing a seek target in
 * seekPosition.a, or -1 at the end of input. Each packet's 13-bit pid selects a reader from f and
 * a counter slot in c. While l is set, d() first runs a duration pass that reads the tail and then
 * the head of the input. f() resets the adjusters, buffer, counters and readers, and g() replaces
 * k with a wrapper around the given output.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class x86 implements cy5 {
    public u86 j;
    public boolean l;
    public boolean m;
    public boolean n;
    public final ze d;
    public final x46 e;
    /**
     * a holds only the adjuster passed to the constructor, and f() iterates over it.
     */
    public final List a;
    public final wa8 b;
    public final SparseBooleanArray g;
    public final SparseBooleanArray h;
    public final SparseArray f;
    /**
     * Keeps the last continuity counter seen for each pid.
     */
    public final SparseIntArray c;
    public final v86 i;
    public ey5 k;
    /**
     * Starts at -1; d() scans for values only when o is above 0.
     */
    public int o;

    public x86(x46 e, ng8 timestampAdjuster, ze d) {
        this.d = d;
        this.e = e;
        a = Collections.singletonList(timestampAdjuster);
        // 9400 bytes is room for 50 packets.
        b = new wa8(new byte[9400], 0);
        g = new SparseBooleanArray();
        h = new SparseBooleanArray();
        this.f = new SparseArray<>();
        c = new SparseIntArray();
        this.i = new v86();
        k = ey5.H9;
        o = -1;
        g.clear();
        this.f.clear();
        SparseArray initialReaders = new SparseArray<>();
        int size = initialReaders.size();
        for (int index = 0; index < size; index++) {
            this.f.put(initialReaders.keyAt(index), (f96) initialReaders.valueAt(index));
        }
        // pid 0 always has a reader, an s86 built around this extractor.
        this.f.put(0, new s86(new gd1(this)));
    }

    @Override
    public final List b() {
        ImmutableListIterator empty = ImmutableList.EMPTY;
        return i89.e;
    }

    @Override
    public final int d(dy5 input, sy5 seekPosition) throws IOException {
        long inputLength = input.b();
        // While l is set, each call makes at most one step of the duration pass and returns before
        // any packet is parsed.
        if (this.l) {
            long pcr = -9223372036854775807L;
            v86 durationReader = this.i;
            // The pass runs only when the input length is known (not -1) and durationReader.c is
            // unset; otherwise d() goes on to the seeker setup below.
            if (inputLength != -1L && !durationReader.c) {
                int pcrPid = this.o;
                wa8 searchBuffer = durationReader.b;
                // Without a pid above 0 there is nothing to search for, so durationReader.a(input)
                // is called and 0 returned.
                if (pcrPid <= 0) {
                    durationReader.a(input);
                    return 0;
                }
                if (!durationReader.e) {
                    long length = input.b();
                    // The tail window is the last min(112800, length) bytes, which is 600 packets;
                    // for a length of 1,000,000, searchStart is 887,200, and a seek there is
                    // requested first if the input is elsewhere.
                    int searchLength = (int) Math.min(112800L, length);
                    long searchStart = length - searchLength;
                    if (input.A1() != searchStart) {
                        seekPosition.a = searchStart;
                        return 1;
                    }
                    searchBuffer.g(searchLength);
                    input.E1();
                    input.W1(0, searchBuffer.a, searchLength);
                    int start = searchBuffer.b;
                    int limit = searchBuffer.c;
                    int packetStart = limit - 188;
                    // scan backwards for a packet framed by sync bytes that carries a PCR
                    search: while (packetStart >= start) {
                        byte[] data = searchBuffer.a;
                        int offset = -4;
                        int syncCount = 0;
                        while (true) {
                            // For each candidate start, the offsets -4 to 4 packets are checked; a
                            // miss resets syncCount, and on the fifth hit in a row s2.H is called
                            // once for that candidate. Any value other than -9223372036854775807L
                            // ends the search, and otherwise the candidate moves back one byte.
                            if (offset <= 4) {
                                int syncIndex = offset * 188 + packetStart;
                                if (syncIndex < start || syncIndex >= limit || data[syncIndex] != 71) {
                                    syncCount = 0;
                                    offset++;
                                    continue;
                                }
                                if (++syncCount != 5) {
                                    offset++;
                                    continue;
                                }
                                long packetPcr = s2.H(searchBuffer, packetStart, pcrPid);
                                if (packetPcr != -9223372036854775807L) {
                                    pcr = packetPcr;
                                    break;
                                }
                            }
                            packetStart--;
                            continue search;
                        }
                        break;
                    }
                    // g keeps the found value, or the sentinel if none was found, and e stops the
                    // tail scan from running again.
                    durationReader.g = pcr;
                    durationReader.e = true;
                    return 0;
                }
                if (durationReader.g == -9223372036854775807L) {
                    durationReader.a(input);
                    return 0;
                }
                // The head scan seeks to 0, reads up to 112800 bytes and keeps the first position
                // holding 71 for which s2.H gives a value other than the sentinel.
                if (!durationReader.d) {
                    int searchLength = (int) Math.min(112800L, input.b());
                    if (input.A1() != 0L) {
                        seekPosition.a = 0L;
                        return 1;
                    }
                    searchBuffer.g(searchLength);
                    input.E1();
                    input.W1(0, searchBuffer.a, searchLength);
                    int position = searchBuffer.b;
                    int limit = searchBuffer.c;
                    long foundPcr;
                    while (true) {
                        if (position >= limit) {
                            foundPcr = -9223372036854775807L;
                            break;
                        }
                        if (searchBuffer.a[position] == 71) {
                            foundPcr = s2.H(searchBuffer, position, pcrPid);
                            if (foundPcr != -9223372036854775807L) {
                                break;
                            }
                        }
                        position++;
                    }
                    durationReader.f = foundPcr;
                    durationReader.d = true;
                    return 0;
                }
                long startPcr = durationReader.f;
                if (startPcr == -9223372036854775807L) {
                    durationReader.a(input);
                    return 0;
                }
                ng8 adjuster = durationReader.a;
                long adjustedStart = adjuster.b(startPcr);
                // h is adjuster.c of the tail value minus adjuster.b of the head value.
                durationReader.h = adjuster.c(durationReader.g) - adjustedStart;
                durationReader.a(input);
                return 0;
            }
            // m is set here and never cleared in this class, so the block that follows runs once.
            if (!this.m) {
                this.m = true;
                long duration = durationReader.h;
                if (duration != -9223372036854775807L) {
                    ng8 adjuster = durationReader.a;
                    int pcrPid = this.o;
                    om1 converter = new om1(25);
                    c06 pcrSeeker = new c06(pcrPid, adjuster);
                    // j keeps this seeker so that later calls and f() can reach it; when h is
                    // still the sentinel, k.i gets a uy5 instead.
                    u86 binarySeeker = this.j = new u86(converter, pcrSeeker, duration, duration + 1L, 0L, inputLength, 188L, 940);
                    k.i(binarySeeker.a);
                } else {
                    k.i(new uy5(duration, 0L));
                }
            }
            // When n is set, the extractor is reset through f(0, 0) and a seek to position 0 is
            // requested if the input is elsewhere.
            if (n) {
                n = false;
                f(0L, 0L);
                if (input.A1() != 0L) {
                    seekPosition.a = 0L;
                    return 1;
                }
            }
            mx5 seeker = this.j;
            // While j has a non-null c, j handles the whole call.
            if (seeker != null && seeker.c != null) {
                return seeker.a(input, seekPosition);
            }
        }
        wa8 packetBuffer = this.b;
        byte[] data = packetBuffer.a;
        // When fewer than 188 bytes of the array are left after the read position, the unread
        // bytes are copied to the front before packetBuffer.h is given their count; for example,
        // with b = 9300 and 100 bytes unread they move to index 0.
        if (9400 - packetBuffer.b < 188) {
            int bytesLeft = packetBuffer.o();
            if (bytesLeft > 0) {
                System.arraycopy(data, packetBuffer.b, data, 0, bytesLeft);
            }
            packetBuffer.h(bytesLeft, data);
        }
        SparseArray readers;
        // Reads into the free space up to 9400 until at least one whole packet is buffered.
        while (true) {
            int bytesLeft = packetBuffer.o();
            readers = this.f;
            if (bytesLeft >= 188) {
                break;
            }
            int limit = packetBuffer.c;
            int bytesRead = input.c(limit, data, 9400 - limit);
            if (bytesRead == -1) {
                // At the end of input, each m86 reader with c == 3 and j == -1 is called with a(1,
                // new wa8()) before -1 is returned.
                for (int index = 0; index < readers.size(); index++) {
                    f96 reader = (f96) readers.valueAt(index);
                    if (reader instanceof m86) {
                        m86 pesReader = (m86) reader;
                        if (pesReader.c == 3 && pesReader.j == -1) {
                            pesReader.a(1, new wa8());
                        }
                    }
                }
                return -1;
            }
            packetBuffer.i(limit + bytesRead);
        }
        int syncPosition = packetBuffer.b;
        int limit = packetBuffer.c;
        byte[] bytes = packetBuffer.a;
        // The read position moves to the first 71 at or after it; if a whole packet from there is
        // not buffered yet, 0 is returned so more can be read.
        for (; syncPosition < limit && bytes[syncPosition] != 71; syncPosition++) {}
        packetBuffer.j(syncPosition);
        int packetEnd = syncPosition + 188;
        int currentLimit = packetBuffer.c;
        if (packetEnd > currentLimit) {
            return 0;
        }
        // Header bits: with 0x800000 set the packet is skipped, 0x400000 sets flag 1, 0x20 marks
        // an adaptation field, 0x10 is needed for a reader lookup, bits 8 to 20 give the pid and
        // the low 4 bits the counter.
        int header = packetBuffer.q();
        if ((0x800000 & header) != 0) {
            packetBuffer.j(packetEnd);
            return 0;
        }
        int flags;
        if ((0x400000 & header) != 0) {
            flags = 1;
        } else {
            flags = 0;
        }
        int adaptationField = header & 0x20;
        int pid = header >> 8 & 0x1fff;
        f96 reader;
        if ((header & 0x10) != 0) {
            reader = (f96) readers.get(pid);
        } else {
            reader = null;
        }
        if (reader == null) {
            packetBuffer.j(packetEnd);
        } else {
            int counter = header & 0xf;
            SparseIntArray counters = this.c;
            // An unseen pid defaults to counter - 1, so its first packet passes. A repeated
            // counter drops the packet, and any counter other than previous + 1 mod 16 calls
            // reader.zzc(): 15 then 0 passes, but 3 then 5 does not.
            int previous = counters.get(pid, counter - 1);
            counters.put(pid, counter);
            if (previous == counter) {
                packetBuffer.j(packetEnd);
                return 0;
            }
            previous++;
            if (counter != (previous & 0xf)) {
                reader.zzc();
            }
            if (adaptationField != 0) {
                // The first byte gives the adaptation length; bit 0x40 of the second byte adds
                // flag 2, and the remaining length - 1 bytes are skipped.
                int adaptationLength = packetBuffer.v();
                flags |= (packetBuffer.v() & 0x40) != 0 ? 2 : 0;
                packetBuffer.k(adaptationLength - 1);
            }
            boolean readAll = this.l;
            consume: {
                // The limit is set to packetEnd while the reader runs, so it sees only this
                // packet, and is restored afterwards.
                if (readAll || !this.h.get(pid, false)) {
                    packetBuffer.i(packetEnd);
                    reader.a(flags, packetBuffer);
                    packetBuffer.i(currentLimit);
                    if (readAll) {
                        break consume;
                    }
                }
                if (this.l && inputLength != -1L) {
                    n = true;
                }
            }
            // The read position moves to the end of the packet whatever the reader consumed.
            packetBuffer.j(packetEnd);
        }
        return 0;
    }

    @Override
    public final boolean e(dy5 input) throws IOException {
        byte[] data = b.a;
        ox5 bufferedInput = (ox5) input;
        // Fills data with the first 940 bytes, which is five packets.
        bufferedInput.V1(data, 0, 940, false);
        int start = 0;
        // look for five consecutive sync bytes one packet apart
        search: while (start < 188) {
            // Each start from 0 to 187 needs 71 at start, start + 188, and so on up to start +
            // 752.
            for (int packet = 0; packet < 5; packet++) {
                if (data[packet * 188 + start] != 71) {
                    start++;
                    continue search;
                }
            }
            bufferedInput.f(start);
            return true;
        }
        return false;
    }

    @Override
    public final void f(long position, long timeUs) {
        SparseArray readers = this.f;
        List adjusters = this.a;
        int size = adjusters.size();
        int index = 0;
        // An adjuster gets e(timeUs) unless it already has a first value in b and d() returns the
        // sentinel, 0 or timeUs.
        for (int adjusterIndex = 0; adjusterIndex < size; adjusterIndex++) {
            ng8 adjuster = (ng8) adjusters.get(adjusterIndex);
            long firstTimestamp;
            synchronized (adjuster) {
                firstTimestamp = adjuster.b;
            }
            if (firstTimestamp != -9223372036854775807L) {
                long offset = adjuster.d();
                if (offset == -9223372036854775807L || offset == 0L || offset == timeUs) {
                    continue;
                }
            }
            adjuster.e(timeUs);
        }
        // The seeker is told about the new time only when it is not 0.
        if (timeUs != 0L) {
            mx5 seeker = this.j;
            if (seeker != null) {
                seeker.b(timeUs);
            }
        }
        // The buffer and the continuity counters are cleared, and zzc() is called on every reader.
        this.b.g(0);
        c.clear();
        for (; index < readers.size(); index++) {
            ((f96) readers.valueAt(index)).zzc();
        }
    }

    @Override
    public final void g(ey5 output) {
        // k wraps the given output together with e in a tw.
        k = new tw(output, e);
    }
}
