package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import org.junit.Test;

public class LibraryInternalsTest {

    /** A bytes field copies its input: later writes to the source array don't reach it, and equal content compares equal. */
    @Test
    public void byteStringCopiesAndComparesByContent() {
        byte[] source = {1, 2, 3, 4, 5};
        LiteralByteMessage middle = ByteMessage.copyFrom(1, source, 3);
        source[2] = 9;
        assertArrayEquals(new byte[] {2, 3, 4}, middle.toByteArray());
        assertEquals(ByteMessage.copyFrom(new byte[] {2, 3, 4}), middle);
        assertEquals(ByteMessage.copyFrom(new byte[] {2, 3, 4}).hashCode(), middle.hashCode());
        try {
            ByteMessage.copyFrom(3, source, 4);
            fail("a range past the end is refused");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    /** The compressor's pool hands a released large array back, zeroed when asked. */
    @Test
    public void arrayPoolReusesReleasedLargeArrays() {
        PrimitiveArrayPool pool = new PrimitiveArrayPool();
        int[] first = pool.getIntArray(40000, true);
        first[7] = 42;
        pool.releaseIntArray(first);
        int[] again = pool.getIntArray(40000, true);
        assertSame(first, again);
        assertEquals(0, again[7]);
        assertNotSame(again, pool.getIntArray(40000, false));
    }

    /** The digests hash as the platform's MD5, SHA-1 and SHA-384 do, across a block boundary and after a copy. */
    @Test
    public void digestsMatchThePlatform() throws Exception {
        byte[] input = new byte[200];
        for (int i = 0; i < input.length; i++) {
            input[i] = (byte) (i * 7);
        }
        org.bouncycastle.crypto.Digest[] digests = {new Md5Digest(), new Sha1Digest(), new Sha384Digest()};
        String[] names = {"MD5", "SHA-1", "SHA-384"};
        for (int d = 0; d < digests.length; d++) {
            org.bouncycastle.crypto.Digest digest = digests[d];
            digest.update(input, 0, 70);
            org.bouncycastle.crypto.Digest copy = (org.bouncycastle.crypto.Digest) ((org.bouncycastle.util.Memoable) digest).copy();
            digest.update(input, 70, input.length - 70);
            copy.update(input, 70, input.length - 70);
            byte[] out = new byte[digest.getDigestSize()];
            byte[] copied = new byte[copy.getDigestSize()];
            digest.doFinal(out, 0);
            copy.doFinal(copied, 0);
            byte[] expected = java.security.MessageDigest.getInstance(names[d]).digest(input);
            assertArrayEquals(names[d], expected, out);
            assertArrayEquals(names[d] + " copy", expected, copied);
        }
    }

    /** A repeated field's list takes edits until it is frozen; a copy with more capacity is mutable again. */
    @Test
    public void repeatedFieldListFreezesAndCopies() {
        ObjectArrayList list = (ObjectArrayList) ObjectArrayList.EMPTY_LIST.mutableCopyWithCapacity(2);
        list.add("a");
        list.add("b");
        list.add("c");
        list.makeImmutable();
        try {
            list.add("d");
            fail("a frozen list refuses edits");
        } catch (UnsupportedOperationException expected) {
        }
        ExtendedList copy = list.copyWithCapacity(8);
        copy.add("d");
        assertEquals(java.util.Arrays.asList("a", "b", "c", "d"), copy);
        assertEquals(3, list.size());
    }

    /** Unknown fields are written back byte for byte in the size computed for them, each in its wire type. */
    @Test
    public void unknownFieldsWriteTheSizeTheyCompute() throws Exception {
        UnknownFieldSetLite group = UnknownFieldSetLite.newInstance();
        group.addField(1 << 3, 1L);
        UnknownFieldSetLite fields = UnknownFieldSetLite.newInstance();
        fields.addField(1 << 3, 150L);
        fields.addField(2 << 3 | 5, 1);
        fields.addField(3 << 3 | 1, -1L);
        fields.addField(4 << 3 | 2, ByteMessage.copyFrom(new byte[] {7, 8}));
        fields.addField(5 << 3 | 3, group);
        int size = fields.getSerializedSize();
        byte[] out = new byte[size];
        ArrayEncoder encoder = new ArrayEncoder(out, size);
        fields.writeTo(new GroupFieldWriter(encoder));
        assertEquals(size, encoder.position);
        assertArrayEquals(new byte[] {8, -106, 1, 21, 1, 0, 0, 0, 25, -1, -1, -1, -1, -1, -1, -1, -1,
                34, 2, 7, 8, 43, 8, 1, 44}, out);
        try {
            fields.writeTo(new GroupFieldWriter(new ArrayEncoder(new byte[size - 1], size - 1)));
            fail("a short buffer is refused");
        } catch (java.io.IOException expected) {
        }
    }

    /** The DNS servers race: the first answer wins even when another server fails; with no answer the result says whether any server ran through. */
    @Test
    public void dnsLookupKeepsFirstAnswer() {
        java.util.concurrent.Executor direct = Runnable::run;
        java.util.ArrayList<Action> tasks = new java.util.ArrayList<>();
        tasks.add(() -> { throw new IllegalStateException("server down"); });
        tasks.add(() -> "10.0.0.1");
        tasks.add(() -> "10.0.0.2");
        KotlinPair found = DnsServerPresets.firstSuccessfulResult(direct, new java.util.ArrayList<>(tasks));
        assertEquals("10.0.0.1", found.first);
        assertEquals(Boolean.TRUE, found.second);

        java.util.ArrayList<Action> failing = new java.util.ArrayList<>();
        failing.add(() -> { throw new IllegalStateException("server down"); });
        KotlinPair none = DnsServerPresets.firstSuccessfulResult(direct, failing);
        assertEquals(null, none.first);
        assertEquals(Boolean.FALSE, none.second);
    }

    /** An immutable list built from a builder keeps its elements when the builder goes on; a sub-list is a view that copyOf copies out. */
    @Test
    public void immutableListBuilderAndViews() {
        ImmutableList2.Builder<Object> builder = new ImmutableList2.Builder<>();
        for (int i = 0; i < 4; i++) {
            builder.add("item" + i);
        }
        ArrayImmutableList first = builder.build();
        builder.add("item4");
        assertEquals(4, first.size());
        assertEquals(5, builder.build().size());
        assertEquals(java.util.Arrays.asList("item1", "item2"), first.subList(1, 3));
        ImmutableList2 copy = ImmutableList2.copyOf(first.subList(1, 3));
        assertEquals(2, copy.internalArray().length);
        assertSame(first, ImmutableList2.copyOf(first));
        try {
            first.get(4);
            fail("an index past the end is refused");
        } catch (IndexOutOfBoundsException expected) {
        }
    }
    /** A key template's wire bytes read back the same through the tree's schema and through Tink's own message. */
    @Test
    public void keyTemplateRoundTripsOnTheWire() throws Exception {
        MessageBuilder7 builder = KeyTemplateProto.newBuilder();
        builder.setName("type.googleapis.com/google.crypto.tink.AesCmacKey");
        builder.setData(com.google.crypto.tink.proto.OutputPrefixType.RAW);
        builder.setSource(ByteMessage.copyFrom(new byte[] {8, 32, 18, 2, 8, 16}));
        byte[] bytes = KeyData.create((KeyTemplateProto) builder.build()).toBytes();
        com.google.crypto.tink.proto.KeyTemplate served = com.google.crypto.tink.proto.KeyTemplate.parseFrom(bytes);
        assertEquals("type.googleapis.com/google.crypto.tink.AesCmacKey", served.getTypeUrl());
        assertEquals(com.google.crypto.tink.proto.OutputPrefixType.RAW, served.getOutputPrefixType());
        KeyTemplateProto back = KeyTemplateProto.parseFrom(served.toByteArray(), ConfigRegistry.getEmpty());
        assertEquals(served.getTypeUrl(), back.getName());
        assertEquals(com.google.crypto.tink.proto.OutputPrefixType.RAW, back.getStatus());
        assertArrayEquals(new byte[] {8, 32, 18, 2, 8, 16}, back.getPayload().toByteArray());
    }

    /** AC-4 frames at 48 kHz and frame-rate index 2 hold 1920 samples each, so each sample starts 40 ms after the one before. */
    @Test
    public void ac4FramesAdvanceBySamplesPerFrame() {
        // Sync word, 12 more bytes, version 0, sequence 0, no wait frames, 48 kHz, frame-rate index 2.
        byte[] frame = {(byte) 0xAC, 0x40, 0, 12, 0, 4, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        AacHeaderUtil.FrameInfo info = AacHeaderUtil.parseHeader(new ParsableBitArray(frame, 16));
        assertEquals(48000, info.sampleRate);
        assertEquals(16, info.frameLength);
        assertEquals(1920, info.channels);
        java.util.List<Long> times = new java.util.ArrayList<>();
        TrackOutput output = new TrackOutput() {
            public int readFromStream(ByteReader input, int length, boolean allowEndOfInput) { return 0; }
            public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) { times.add(timeUs); }
            public void setFormat(ExoFormat format) { }
            public void appendSample(ParsableByteArray data, int length, int sampleDataPart) { data.skipBytes(length); }
        };
        ExoAc4Reader reader = new ExoAc4Reader(null);
        reader.createTracks((id, type) -> output, new TrackIdGenerator(TrackIdGenerator.ID_UNSET, 1, 1));
        reader.packetStarted(0, 0);
        byte[] stream = new byte[48];
        for (int i = 0; i < 3; i++) {
            System.arraycopy(frame, 0, stream, i * 16, 16);
        }
        reader.consume(new ParsableByteArray(stream));
        assertEquals(java.util.Arrays.asList(0L, 40000L), times);
        ParsableByteArray header = new ParsableByteArray();
        AacHeaderUtil.writeHeader(300, header);
        assertEquals(7, header.bytesLeft());
    }

    /** An Itanium bundle's IP-relative branch target loses the bundle's stream position. */
    @Test
    public void ia64BranchTargetBecomesRelative() {
        byte[] buffer = new byte[32];
        System.arraycopy(branchBundle(3), 0, buffer, 16, 16);
        assertEquals(32, new BundleBranchConverter().transform(0, buffer, 32));
        assertArrayEquals(branchBundle(2), java.util.Arrays.copyOfRange(buffer, 16, 32));
    }

    /** A bundle of template 0x10 whose third slot is a branch to target (in 16-byte units). */
    private static byte[] branchBundle(long target) {
        byte[] bundle = new byte[16];
        bundle[0] = 0x10;
        long slot = (5L << 37 | target << 13) << 7;
        for (int b = 0; b < 6; b++) {
            bundle[10 + b] = (byte) (slot >>> (b * 8));
        }
        return bundle;
    }

    /** A new QR bit buffer takes bits, most significant first. */
    @Test
    public void bitBufferWritesFromItsConstructor() {
        BitBuffer buffer = new BitBuffer();
        buffer.writeBits(0b1011, 4);
        assertEquals("1011", buffer.toString());
    }

    /** A compact map comes back from serialization with its entries, and takes more afterwards. */
    @Test
    public void compactHashMapSerializesItsEntries() throws Exception {
        CompactHashMap map = new CompactHashMap();
        map.put("one", 1);
        map.put("two", 2);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(map);
        }
        CompactHashMap back = (CompactHashMap) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(Map.of("one", 1, "two", 2), back);
        back.put("three", 3);
        assertEquals(3, back.size());
    }

    /** Each argument takes the place of one %s, in order; arguments left over follow in brackets. */
    @Test
    public void lenientFormatFillsPlaceholders() {
        assertEquals("array too small: 2 < 4", LenientFormatter.format("array too small: %s < %s", 2, 4));
        assertEquals("done: a [b]", LenientFormatter.format("done: %s", "a", "b"));
    }

    /** A GIF arriving a few bytes a read still has its too-short frame delay (1) raised to 10. */
    @Test
    public void gifFrameDelayIsRewrittenAcrossShortReads() throws Exception {
        // Header and screen (its last byte 0), the frame's control block (delay 1), one 1x1 image, the end.
        byte[] gif = okio.ByteString.decodeHex("47494638396101000100000000" + "21f90400010000" + "00" + "2c0000000001000100000202440100" + "3b").toByteArray();
        okio.Source threeBytesARead = new okio.ForwardingSource(new okio.Buffer().write(gif)) {
            @Override public long read(okio.Buffer sink, long byteCount) throws java.io.IOException {
                return super.read(sink, Math.min(byteCount, 3L));
            }
        };
        byte[] out = okio.Okio.buffer(new LineSkipSource(new BufferedSourceWrapper(threeBytesARead))).readByteArray();
        gif[17] = 10;
        assertArrayEquals(gif, out);
    }

    /** A field's size is its tag and its value's encoding, by the descriptor's type; a group adds its end tag. */
    @Test
    public void fieldSizeFollowsTheDescriptorsType() {
        assertEquals(3, FieldSet.computeFieldSize(descriptor(FieldKind.INT32), 150));
        assertEquals(7, FieldSet.computeFieldSize(descriptor(FieldKind.GROUP), (SerializableMessage) () -> 5));
    }

    /** A number's trailing zeros count, with or without a fraction or an exponent. */
    @Test
    public void floatParserKeepsTrailingZeros() {
        NumberParser2 parser = new NumberParser2();
        assertEquals(100f, parser.parseFloat(0, 3, "100"), 0f);
        assertEquals(-2500f, parser.parseFloat(0, 6, "-250e1"), 0f);
        assertEquals(100.5f, parser.parseFloat(0, 5, "100.5"), 0f);
    }

    /** The ad server's response skips a top-level field it doesn't read and keeps its actions. */
    @Test
    public void serverResponseSkipsUnknownFields() throws Exception {
        ServerResponse response = ServerResponse.parse(new java.io.StringReader(
                "{\"version\":2,\"actions\":[{\"name\":\"click\"}],\"debug\":{\"id\":1}}"), null);
        assertEquals(1, ((java.util.List) response.payload).size());
    }

    /** The peer's settings move each open stream's window by the change in the initial window size, not by a setting's count. */
    @Test
    public void peerSettingsMoveStreamWindowsByTheInitialWindowChange() {
        Connection connection = new Connection("peer");
        Stream stream = new Stream();
        stream.windowSize = 100L;
        connection.streams.put(1, stream);
        Settings more = new Settings().set(Settings.MAX_CONCURRENT_STREAMS, 50);
        new SettingsApplyTask("settings", new Connection.SettingsListener(connection), more).getDelayMillis();
        assertEquals(100L, stream.windowSize);
        Settings window = new Settings().set(Settings.INITIAL_WINDOW_SIZE, 65535 + 1000);
        new SettingsApplyTask("settings", new Connection.SettingsListener(connection), window).getDelayMillis();
        assertEquals(1100L, stream.windowSize);
        connection.closeWithError(0, 0, null);
    }

    /** A zip64 extra field gives only the values masked as 0xFFFFFFFF; the others keep their header values. */
    @Test
    public void zip64ExtraKeepsUnmaskedValues() {
        ListHolder size = new ListHolder(), compressed = new ListHolder(), offset = new ListHolder();
        size.value = 0xFFFFFFFFL;
        compressed.value = 300;
        offset.value = 400;
        ZipInput in = new ZipInput(new BufferedSourceWrapper(new okio.Buffer().write(okio.ByteString.decodeHex("010008000010000000000000"))));
        ZipFormat.readExtraFields(in, 12, new Zip64ExtraParser(new FlagHolder(), 8, size, in, compressed, offset, new Holder<>(), new Holder<>(), new Holder<>()));
        assertEquals(java.util.Arrays.asList(4096L, 300L, 400L), java.util.Arrays.asList(size.value, compressed.value, offset.value));
    }

    private static FieldDescriptorLite descriptor(FieldKind kind) {
        return new FieldDescriptorLite() {
            public FieldKind valueType() { return kind; }
            public int compareTo(Object other) { return 0; }
        };
    }
}
