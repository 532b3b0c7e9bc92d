/*
 * Holds two untyped values whose meaning depends on the constructor and on which method is later
 * called; each method casts first and second to the type it needs, so calling a method meant for
 * another use fails with ClassCastException. The no-argument form makes a hex codec: first is the
 * digit alphabet and second a 128-entry table from character code to digit value, read by writeHex
 * and decodeHex. The int form makes two lists for add, addAll and build; other methods read second
 * as sorted times with first as matching cues, or take an Activity and dismissal listener, or two
 * dependency sources for get.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HexCodec implements ValueProvider, IndexedTimeline, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Object first;
    public final Object second;

    public HexCodec(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A capacity of zero shares the immutable Collections.EMPTY_LIST, so nothing may later be
     * added to that side: add, addAll or the addTo methods would throw
     * UnsupportedOperationException.
     */
    public HexCodec(int initialFirstCapacity, int initialSecondCapacity) {
        List firstList = initialFirstCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList(initialFirstCapacity);
        List secondList = initialSecondCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList(initialSecondCapacity);
        this.first = firstList;
        this.second = secondList;
    }

    // Builds the hex alphabet and a lookup table from character code to digit value (-1 for invalid characters).
    public HexCodec() {
        this.first = new byte[]{
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57,
            97, 98, 99, 100, 101, 102,
        };
        this.second = new byte[128];
        // Every code starts at -1, so any character outside the alphabet looks up a negative value
        // that both decoders test for.
        for (int i = 0; i < 128; i++) {
            ((byte[])(this.second))[i] = -1;
        }
        // Each alphabet byte is an ASCII code ('0'..'9', 'a'..'f') used as the table index, and
        // its position in the alphabet is the digit value, e.g. 'c' (99) gets 12; the lines after
        // copy those values to 'A'..'F' (65..70), so case does not matter.
        for (int i = 0; i < ((byte[])(this.first)).length; i++) {
            ((byte[])(this.second))[((byte[])(this.first))[i]] = (byte)i;
        }
        ((byte[])(this.second))[65] = ((byte[])(this.second))[97];
        ((byte[])(this.second))[66] = ((byte[])(this.second))[98];
        ((byte[])(this.second))[67] = ((byte[])(this.second))[99];
        ((byte[])(this.second))[68] = ((byte[])(this.second))[100];
        ((byte[])(this.second))[69] = ((byte[])(this.second))[101];
        ((byte[])(this.second))[70] = ((byte[])(this.second))[102];
    }

    /**
     * True only for the four ASCII whitespace characters line feed, carriage return, tab and
     * space; any other character, including other Unicode spaces, counts as data.
     */
    public static boolean isHexWhitespace(char ch) {
        return ch == 10 || ch == 13 || ch == 9 || ch == 32;
    }

    // Decodes a hex string, skipping whitespace, and writes the bytes to the stream; returns the byte count.
    public int writeHex(ByteArrayOutputStream outputStream, String str) throws IOException {
        byte[] bArr = (byte[])this.second;
        // Decoded bytes are gathered 36 at a time and written in whole blocks; a partly filled
        // block is flushed after the loop.
        byte[] bufferData = new byte[36];
        int length = str.length();
        // Trailing whitespace is trimmed first, so after skipping leading whitespace inside the
        // loop a non-whitespace character is always found before length.
        while (length > 0) {
            if (!isHexWhitespace(str.charAt(length - 1))) {
                break;
            }
            length--;
        }
        int i = 0;
        int bufferIndex = 0;
        int evenBufferedCount = 0;
        // Each pass consumes one pair of non-whitespace characters, allowing whitespace before and
        // between the two digits: for "0A ff" the passes yield 0x0A then 0xFF and the method
        // returns 2, a count of bytes rather than characters.
        while (i < length) {
            while (i < length) {
                if (!isHexWhitespace(str.charAt(i))) {
                    break;
                }
                i++;
            }
            int i3 = i + 1;
            byte b = bArr[str.charAt(i)];
            while (i3 < length) {
                if (!isHexWhitespace(str.charAt(i3))) {
                    break;
                }
                i3++;
            }
            i = i3 + 1;
            byte b2 = bArr[str.charAt(i3)];
            // A -1 from the table for either digit makes the OR negative, so one test catches an
            // invalid high or low digit.
            int b2bOr = b | b2;
            if (b2bOr < 0) {
                // Logger2.fail is called and 0 is returned in place of the byte count.
                Logger2.fail("invalid characters encountered in Hex string");
                return 0;
            }
            int i5 = bufferIndex + 1;
            bufferData[bufferIndex] = (byte) ((b << 4) | b2);
            if (i5 == bufferData.length) {
                outputStream.write(bufferData);
                bufferIndex = 0;
            } else {
                bufferIndex = i5;
            }
            evenBufferedCount++;
        }
        if (bufferIndex > 0) {
            outputStream.write(bufferData, 0, bufferIndex);
        }
        return evenBufferedCount;
    }


    // Decodes the first length characters of str as hex.
    public byte[] decodeHex(int length, String str) throws IOException {
        byte[] bArr = (byte[])this.second;
        if (str != null) {
            // length must lie between 0 and str.length(); only the first length characters are
            // decoded and any remainder of str is ignored.
            if (length >= 0 && str.length() - length >= 0) {
                if ((length & 1) != 0) {
                    Logger2.fail("a hexadecimal encoding must have an even number of characters");
                    return null;
                }
                int i = length >>> 1;
                byte[] bArr3 = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < i; i3++) {
                    int next = i2 + 1;
                    byte b2 = bArr[str.charAt(i2)];
                    i2 += 2;
                    // The high digit is shifted left by 4 and ORed with the low one: "1f" gives 1
                    // << 4 | 15 = 31. A -1 in either place makes value negative, because -1 << 4
                    // is -16 and any OR with -1 is -1.
                    int value = bArr[str.charAt(next)] | b2 << 4;
                    if (value < 0) {
                        Logger2.fail("invalid characters encountered in Hex string");
                        return null;
                    }
                    // The cast keeps the low 8 bits, so values 128..255 become negative bytes,
                    // e.g. "ff" gives -1.
                    bArr3[i3] = (byte) value;
                }
                return bArr3;
            }
            Diagnostics.reportInvalid("invalid offset and/or length specified");
            return null;
        }
        DispatchAdapter.throwNull("'str' cannot be null");
        return null;
    }

    public void addToSecondList(DependencyProvider2 wv) {
        ((List)(this.second)).add(wv);
    }

    @Override
    public int findIndex(long j) {
        long[] jArr = (long[])this.second;
        // binarySearchCeil, not inclusive and not kept in bounds, gives the index of the first
        // time strictly greater than j, or the array length when there is none, which is turned
        // into -1: for times {0, 1000, 2000}, j = 1000 gives 2 and j = 2000 gives -1.
        int b2 = com.google.android.exoplayer2.util.Util.binarySearchCeil(jArr, j, false, false);
        if (b2 < jArr.length) {
            return b2;
        }
        return -1;
    }

    @Override
    public long timeAt(int i) {
        long[] jArr = (long[])this.second;
        Checks.checkState(i >= 0);
        Checks.checkState(i < jArr.length);
        return jArr[i];
    }

    public void addToFirstList(DependencyProvider2 wv) {
        ((List)(this.first)).add(wv);
    }

    /** As a set builder: one provider of a single element. */
    public void add(Object provider) {
        ((List) (this.first)).add(provider);
    }

    /** As a set builder: one provider of a collection of elements. */
    public void addAll(Object provider) {
        ((List) (this.second)).add(provider);
    }

    @Override
    public Object get() {
        // Each call builds a new EventStore from fresh helpers, the shared TimeSource.instance
        // clock, the schema produced by the first source and the second source itself, which is
        // passed on without calling get.
        gz closer = new gz((byte) 0, 17);
        NetworkUtils2 s = new NetworkUtils2(17);
        TimeSource clock = TimeSource.instance;
        if (clock != null) {
            Object schema = ((DependencySource) this.first).get();
            DependencySource b = (DependencySource) this.second;
            return new EventStore(closer, s, clock, (DatabaseSchema) schema, b);
        }
        DispatchAdapter.throwNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /** As a set builder or a decoder it is no binding that makes requests. */
    @Override
    public ListenableFuture2 provide(ListenerAdapter listener, RequestFactory2 factory) {
        throw new UnsupportedOperationException("HexCodec makes no request");
    }

    /**
     * Stand-in for the ad SDK's internals: the SDK's event store that get() builds. It keeps no
     * event (its schema, DatabaseSchema, holds nothing), so it is always empty.
     */
    public static final class EventStore implements unnamed.EventStore {
        public final gz closer;
        public final NetworkUtils2 network;
        public final TimeSource clock;
        public final DatabaseSchema schema;
        public final DependencySource packageName;

        /**
         * The constructor only stores its arguments; none of this class's own methods reads them,
         * and every query answers empty, false, 0 or -1.
         */
        public EventStore(gz closer, NetworkUtils2 network, TimeSource clock, DatabaseSchema schema, DependencySource packageName) {
            this.closer = closer;
            this.network = network;
            this.clock = clock;
            this.schema = schema;
            this.packageName = packageName;
        }

        @Override
        public com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent createMetadata(com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal eventInternal) {
            return null;
        }

        @Override
        public boolean hasEvents(com.google.android.datatransport.runtime.TransportContext transportContext) {
            return false;
        }

        @Override
        public long insertRecord(com.google.android.datatransport.runtime.EventInternal event) {
            return -1L;
        }

        @Override
        public int count() {
            return 0;
        }

        @Override
        public void deleteEvents(Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> iterable) {
        }

        @Override
        public Iterable getEventsFor(com.google.android.datatransport.runtime.TransportContext transportContext) {
            return Collections.emptyList();
        }

        @Override
        public Iterable<com.google.android.datatransport.runtime.EventInternal> getAllEvents() {
            return Collections.emptyList();
        }

        @Override
        public void setLastSent(long j, com.google.android.datatransport.runtime.TransportContext transportContext) {
        }

        @Override
        public void updateAll(Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> iterable) {
        }

        @Override
        public void close() {
        }
    }

    @Override
    public List itemsAt(long j) {
        // binarySearchFloor, not inclusive, gives the last time strictly below j, or -1: with
        // times {0, 1000}, j = 1000 picks entry 0 and j = 0 yields the empty list. A null cue at
        // the found index also yields the empty list.
        int c = com.google.android.exoplayer2.util.Util.binarySearchFloor((long[])this.second, j, false, false);
        if (c != -1) {
            com.google.android.exoplayer2.text.Cue cue = ((com.google.android.exoplayer2.text.Cue[])this.first)[c];
            if (cue != null) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.EMPTY_LIST;
    }

    public ListProvider3 build() {
        // The two lists are handed over as they are, first holding single-element providers and
        // second holding collection providers.
        return new ListProvider3((List)this.first, (List)this.second);
    }

    @Override
    public int size() {
        return ((long[])this.second).length;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The Activity in first hosts the form and the listener in second receives its dismissal.
        consentForm.show((Activity)this.first, (ConsentForm.OnConsentFormDismissedListener)this.second);
    }
}
