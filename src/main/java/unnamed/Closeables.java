/*
 * Gathers unrelated helpers in one class that implements many callback and factory interfaces,
 * with kind choosing what onResult does. One part does arithmetic modulo P = 2^224 − 2^32 − 6803
 * on seven 32-bit words, least significant first. Each add, multiply, square and reduce step ends
 * by conditionally adding 2^32 + 6803, which modulo 2^224 is the same as subtracting P. Another
 * part encodes VodItem records: writeVodItem and readVodItem move fields in one fixed order, and
 * diffMask, applyDiff and linkToParent share one ten-bit field mask. The rest covers XML attribute
 * lookup, stream copying and closing, rounding, reflection and parsing of Tink key formats.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

import kotlin.Pair;

import android.content.Context;

import appnovatica.stbp.R;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.BaseApplication;

public class Closeables implements EngineFactory, Interceptor, Converter, LegacyMarker, ThrowingConsumer, Transformer3, PrimitiveFactory3, KeyCreator, KeyDeriver<KeyTemplate, KeyBase>, Callback3, ServiceConfig {
    public static final MarkerSymbol RESUME_TOKEN = new MarkerSymbol("RESUME_TOKEN", 2);
    // Modulus words, least significant word first.
    public static final int[] P = {-6803, -2, -1, -1, -1, -1, -1};
    /**
     * Both arrays are zero-length; nothing in this class indexes them.
     */
    public static final int[] EMPTY_WORDS = {};
    public static final int[] EMPTY_EXT_WORDS = {};
    public static final SharedState SHARED_STATE = new SharedState();
    public static final Closeables INSTANCE_5 = new Closeables((byte) 0, 5);
    public static final Closeables INSTANCE_6 = new Closeables((byte) 0, 6);
    /**
     * Selects the branch taken in onResult. The (byte, int) constructor takes it from its
     * argument, and the other two constructors fix it at 9 or 26.
     */
    public final int kind;

    public Closeables(byte b, int i) {
        this.kind = i;
    }

    /**
     * Expects an odd p, since only an odd p has an inverse modulo 2^32. For each bit position of
     * the exponent p − 2, it records the residue of 2^-half for half = 2^(bit−1), and the residue
     * of 2^-low when that bit is set and low is the exponent's lower bits. Both are recorded only
     * for values of at least 64, and containsKey skips duplicates. Example: p = 131 gives exponent
     * 129 = 0b10000001 and bits = 8. At bit 7, half = 64 is stored. Bit 7 of 129 is set, but low =
     * 127 & 129 = 1, which is below 64, so 64 is the only key.
     */
    public Closeables(int p) {
        kind = 9;
        HashMap<Integer, Integer> powers = new HashMap<>();
        int exponent = p - 2;
        int bits = 32 - Integer.numberOfLeadingZeros(exponent);
        int negP = -p;
        // Newton iterations for the inverse of -p modulo 2^32.
        int inverse1 = (2 - negP * negP) * negP;
        int inverse2 = (2 - negP * inverse1) * inverse1;
        int inverse3 = (2 - negP * inverse2) * inverse2;
        int inverse = (2 - negP * inverse3) * inverse3;
        for (int bit = 1; bit < bits; bit++) {
            // Shift binds looser than minus, so this is 1 << (bit − 1).
            int half = 1 << bit - 1;
            if (half >= 64 && !powers.containsKey(half)) {
                powers.put(half, mulShift(p, inverse, half));
            }
            int mask = 1 << bit;
            if ((exponent & mask) != 0) {
                mask--;
                int low = mask & exponent;
                if (low >= 64 && !powers.containsKey(low)) {
                    powers.put(low, mulShift(p, inverse, low));
                }
            }
        }
    }

    public Closeables(Options options) {
        kind = 26;
    }

    /**
     * Assumes x and y are already below P. A 224-bit carry, or a sum that is at least P, is
     * corrected by one subtraction of P. That subtraction is done by adding 2^224 − P and letting
     * the carry past word 6 drop. Checking z[6] == -1 first skips the full comparison when the top
     * word shows the sum must be smaller than P.
     */
    public static void addModP(int[] x, int[] y, int[] z) {
        if (Nat224.add(x, y, z) != 0 || (z[6] == -1 && Nat224.gte(z, P))) {
            Nat.add33To(7, 6803, z);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException asError(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads fields in the same order in which writeVodItem writes them, so the two methods must
     * change together. The sentinels are undone here: a sortOverride of 0 and an order of −1
     * become "unset", and an expiry of −1 becomes Long.MAX_VALUE. Any other expiry is seconds and
     * is scaled to milliseconds, so 90 becomes 90000. Every failure is rethrown unwrapped through
     * asError.
     */
    public static Pair readVodItem(MessageUnpacker protoReader, byte format) {
        try {
            Object header = protoReader.readStringArray();
            CacheUnpacker unpacker = protoReader.unpacker;
            if (header == null) {
                header = EmptyValues.LIST;
            }
            // The wire carries an index into the SORT_ORDER array, so reordering that array
            // changes how stored data decodes.
            ContentGroup contentGroup = ((ContentGroup[]) ContentGroup.SORT_ORDER.getValue())[unpacker.readInt()];
            Map<String, String> attributes = null;
            VodItem vodItem = new VodItem(null, contentGroup);
            vodItem.index = unpacker.readVarInt();
            vodItem.position = unpacker.readInt();
            Integer sortOverride = unpacker.readVarInt();
            if (sortOverride == 0) {
                sortOverride = null;
            }
            if (sortOverride != null) {
                vodItem.sortOverride = sortOverride.intValue();
            }
            Integer expirySeconds = unpacker.readVarInt();
            if (expirySeconds == -1) {
                expirySeconds = null;
            }
            vodItem.expiry = expirySeconds != null ? expirySeconds.intValue() * 1000L : Long.MAX_VALUE;
            vodItem.sortKey = protoReader.readString();
            vodItem.subtitle = protoReader.readString();
            Integer order = unpacker.readVarInt();
            if (order == -1) {
                order = null;
            }
            if (order != null) {
                vodItem.order = order.intValue();
            }
            vodItem.cover = protoReader.readString();
            // A nil marker stands for "no attributes", which the writer produces for a null map or
            // a 512 mask bit. The marker is consumed so the following fields stay aligned, and
            // attributes stays null.
            if (unpacker.peekType() == org.msgpack.core.MessageFormat.NIL) {
                unpacker.skipValue();
            } else {
                int readArrayLength = unpacker.readArrayLength();
                // LinkedHashMap keeps the wire order of the entries. A null key or value is read
                // as an empty string, and a repeated key keeps its last value.
                attributes = new LinkedHashMap<>(readArrayLength);
                for (int i = 0; i < readArrayLength; i++) {
                    String readString = protoReader.readString();
                    String str = "";
                    if (readString == null) {
                        readString = "";
                    }
                    String readString2 = protoReader.readString();
                    if (readString2 != null) {
                        str = readString2;
                    }
                    attributes.put(readString, str);
                }
            }
            vodItem.attributes = attributes;
            vodItem.adult = unpacker.readBoolean();
            vodItem.depth = unpacker.readInt();
            vodItem.flags = unpacker.readVarInt();
            vodItem.etag = protoReader.readString();
            vodItem.info = RecordCodec.readRecord(protoReader.reader, format);
            return new Pair<>(header, vodItem);
        } catch (Throwable th) {
            throw asError(th);
        }
    }

    /**
     * Returns the value of the first attribute whose name matches exactly (case-sensitive), or
     * null if none matches. It inspects only the parser's current element.
     */
    public static String findAttribute(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    // Checks the low three bits of a tag: 4 always matches, 3 only when allowed.
    public static boolean isGroupTag(int tag, boolean allowStart) {
        int wireType = tag & 7;
        // Example: tag 12 gives 12 & 7 = 4, which is true. Tag 11 gives 3, which is true only when
        // allowStart is set.
        return wireType == 4 || allowStart && wireType == 3;
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    /**
     * Each TypedArg supplies both the parameter type used for lookup and the value passed.
     * getDeclaredMethod finds only methods declared on cls itself, not inherited ones, and
     * requires exact parameter types. The null receiver means the target must be static.
     */
    public static Object invokeStatic(Class cls, String name, TypedArg... args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        int length = args.length;
        Class[] types = new Class[length];
        Object[] values = new Object[length];
        for (int i = 0; i < args.length; i++) {
            TypedArg arg = args[i];
            types[i] = (Class) arg.type;
            values[i] = args[i].value;
        }
        return cls.getDeclaredMethod(name, types).invoke(null, values);
    }

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    // Labels keyed by a number of hours: first hour choices, then day choices.
    public static final LinkedHashMap durationChoices() {
        Iterable<Integer> hours = Arrays.asList(1, 2, 4, 8, 12, 16, 20, 24);
        int hourCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(hours, 10));
        // Capacity never goes below 16. Keys are hour counts as strings: "1" maps to "1 " followed
        // by the localized word for hours.
        Map<String, String> hourLabels = new LinkedHashMap<>(hourCapacity < 16 ? 16 : hourCapacity);
        for (Integer hour : hours) {
            int value = hour.intValue();
            // Depends on BaseApplication.context being set before this runs.
            Context context = BaseApplication.context;
            hourLabels.put(String.valueOf(value), value + " " + context.getString(R.string.hours));
        }
        Iterable<Integer> days = Arrays.asList(2, 3, 4);
        int dayCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(days, 10));
        Map<String, String> dayLabels = new LinkedHashMap<>(dayCapacity >= 16 ? dayCapacity : 16);
        for (Integer day : days) {
            int value = day.intValue();
            Context context = BaseApplication.context;
            // Day choices are keyed by hours too, so 2 days is stored under "48", next to the hour
            // keys up to "24".
            dayLabels.put(String.valueOf(value * 24), value + " " + context.getString(R.string.days));
        }
        return MapUtils.plus(hourLabels, dayLabels);
    }

    /**
     * Passes only when the array has length exactly 2 and both entries are non-null. Any other
     * input, for example a length of 3 or a null second value, reaches Preconditions4.fail with
     * the parameter name in the message.
     */
    public static void requirePair(BigInteger[] values, String name) {
        if (values.length == 2 && values[0] != null && values[1] != null) {
            return;
        }
        Preconditions4.fail(Strings2.concat("'", name, "' must consist of exactly 2 (non-null) values"));
    }

    /**
     * A null closeable does nothing. When th is null, any failure from close propagates. Otherwise
     * the close failure is attached to th as suppressed and swallowed, so the original error stays
     * the primary one.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    NetworkUtils2.addSuppressed(th, th2);
                }
            }
        } catch (Throwable th3) {
            throw asError(th3);
        }
    }

    /**
     * Copies until read reports −1, reusing one buffer of i bytes, and returns the byte count as a
     * long so that streams over 2 GB are counted correctly. Neither stream is closed or flushed
     * here.
     */
    public static final long copyWithBuffer(InputStream inputStream, OutputStream outputStream, int i) {
        try {
            byte[] buffer = new byte[i];
            int read = inputStream.read(buffer);
            long total = 0;
            while (read >= 0) {
                outputStream.write(buffer, 0, read);
                total += (long) read;
                read = inputStream.read(buffer);
            }
            return total;
        } catch (Throwable th) {
            throw asError(th);
        }
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) {
        copyWithBuffer(inputStream, outputStream, 8192);
    }

    // Montgomery-style reduction of a power of two by p, using inverse = -p^-1 mod 2^32.
    public static int mulShift(int p, int inverse, int shift) {
        int result = 1;
        for (; shift >= 32; shift -= 32) {
            result = (int) ((0xffffffffL & inverse * result) * p + result >>> 32);
        }
        if (shift > 0) {
            return (int) ((0xffffffffL & (inverse * result & -1 >>> -shift)) * p + result >>> shift);
        }
        return result;
    }

    /**
     * Copies from source into target only the fields whose bits are set in i, using the same bit
     * layout as diffMask. A mask of 0 changes nothing. Attributes are copied into a new HashMap,
     * so later edits to one item's map do not reach the other.
     */
    public static void applyDiff(VodItem target, VodItem source, int i) {
        if (i != 0) {
            ProgramEntry info = target.info;
            ProgramEntry info2 = source.info;
            if ((i & 1) != 0) {
                info.summary = info2.getSummary();
            }
            if ((i & 2) != 0) {
                info.actors = info2.getActors();
            }
            if ((i & 4) != 0) {
                info.directors = info2.getDirectors();
            }
            if ((i & 8) != 0) {
                info.castMembers = info2.getCastMembers();
            }
            if ((i & 16) != 0) {
                info.posterUrl = info2.posterUrl;
            }
            if ((i & 32) != 0) {
                info.categories = info2.getCategories();
            }
            if ((i & 64) != 0) {
                info.iconUrl = info2.iconUrl;
            }
            if ((i & 128) != 0) {
                info.coverUrl = info2.coverUrl;
            }
            if ((i & 256) != 0) {
                target.sortKey = source.sortKey;
            }
            if ((i & 512) != 0) {
                Map attributes = source.attributes;
                target.attributes = attributes != null ? new HashMap<>(attributes) : null;
            }
        }
    }

    /**
     * Sets a bit for each field where both items hold an equal, non-empty value: 1 summary, 2
     * actors, 4 directors, 8 cast, 16 poster, 32 categories, 64 icon, 128 cover, 256 sortKey, 512
     * attributes. A null other yields 0. Example: a shared summary and sortKey only gives 1 | 256
     * = 257.
     */
    public static int diffMask(VodItem vodItem, VodItem other) {
        if (other == null) {
            return 0;
        }
        ProgramEntry info = vodItem.info;
        ProgramEntry info2 = other.info;
        int i = sameNonEmpty(info.getSummary(), info2.getSummary()) ? 1 : 0;
        if (sameNonEmpty(info.getActors(), info2.getActors())) {
            i |= 2;
        }
        if (sameNonEmpty(info.getDirectors(), info2.getDirectors())) {
            i |= 4;
        }
        if (sameNonEmpty(info.getCastMembers(), info2.getCastMembers())) {
            i |= 8;
        }
        if (sameNonEmpty(info.posterUrl, info2.posterUrl)) {
            i |= 16;
        }
        if (sameNonEmpty(info.getCategories(), info2.getCategories())) {
            i |= 32;
        }
        if (sameNonEmpty(info.iconUrl, info2.iconUrl)) {
            i |= 64;
        }
        if (sameNonEmpty(info.coverUrl, info2.coverUrl)) {
            i |= 128;
        }
        if (sameNonEmpty(vodItem.sortKey, other.sortKey)) {
            i |= 256;
        }
        if (sameNonEmpty(vodItem.attributes, other.attributes)) {
            return i | 512;
        }
        return i;
    }

    /**
     * The reverse of diffMask on reading: what writeVodItem left out of the item because the earlier
     * item held the same (the bits of mask) is taken from that earlier item.
     */
    public static void linkToParent(VodItem vodItem, VodItem other, int mask) {
        ProgramEntry info = vodItem.info;
        ProgramEntry info2 = other.info;
        if ((mask & 1) != 0) info.summary = info2.getSummary();
        if ((mask & 2) != 0) info.actors = info2.getActors();
        if ((mask & 4) != 0) info.directors = info2.getDirectors();
        if ((mask & 8) != 0) info.castMembers = info2.getCastMembers();
        if ((mask & 16) != 0) info.posterUrl = info2.posterUrl;
        if ((mask & 32) != 0) info.categories = info2.getCategories();
        if ((mask & 64) != 0) info.iconUrl = info2.iconUrl;
        if ((mask & 128) != 0) info.coverUrl = info2.coverUrl;
        if ((mask & 256) != 0) vodItem.sortKey = other.sortKey;
        // Unlike applyDiff, this assigns the parent's attributes map itself, so the two items
        // share one map.
        if ((mask & 512) != 0) vodItem.attributes = other.attributes;
    }

    /** linkToParent under the name MetadataWriter reads items with. */
    public static void linkParent(VodItem vodItem, VodItem other, int mask) {
        linkToParent(vodItem, other, mask);
    }

    /**
     * x and y are 7-word values. The 14-word product is reduced back below P.
     */
    public static void multiplyMod(int[] x, int[] y, int[] z) {
        int[] wide = new int[14];
        Nat224.mul(x, y, wide);
        reduceWide(wide, z);
    }

    /**
     * Fields are written in the order readVodItem reads them. Mask bits 256 and 512 replace
     * sortKey and the attributes map with null, and the whole mask is passed on so the record
     * fields can drop their own shared parts. Unset sortOverride is written as 0, unset order as
     * −1, and an expiry of Long.MAX_VALUE as −1. Other expiries are truncated to whole seconds, so
     * 90500 ms becomes 90.
     */
    public static void writeVodItem(ProtoWriter protoWriter, VodItem vodItem, StringBuilder sb, int i) {
        protoWriter.writeHeader(EmptyValues.LIST);
        protoWriter.writeByte((byte) vodItem.kind.ordinal());
        protoWriter.writeInt(vodItem.index);
        protoWriter.writeByte((byte) vodItem.position);
        Integer sortOverride = vodItem.sortOverride;
        protoWriter.writeInt(sortOverride != null ? sortOverride.intValue() : 0);
        long expiry = vodItem.expiry;
        protoWriter.writeInt(expiry == Long.MAX_VALUE ? -1 : (int) (expiry / 1000));
        protoWriter.writeObject((i & 256) != 0 ? null : vodItem.sortKey);
        protoWriter.writeObject(vodItem.subtitle);
        Integer order = vodItem.order;
        protoWriter.writeInt(order != null ? order.intValue() : -1);
        protoWriter.writeObject(vodItem.cover);
        Map<String, String> attributes = vodItem.attributes;
        if ((i & 512) != 0) {
            attributes = null;
        }
        protoWriter.writeMap(attributes);
        // Writes true only for Boolean.TRUE; a null adult flag is written as false.
        protoWriter.writeBoolean(Objects2.equal(vodItem.adult, Boolean.TRUE));
        protoWriter.writeByte((byte) vodItem.depth);
        protoWriter.writeInt(vodItem.flags);
        protoWriter.writeObject(vodItem.etag);
        RecordCodec.writeRecordFields(protoWriter.stream, vodItem.info, sb, i);
    }

    /**
     * Returns true for every method except the exact strings "GET" and "HEAD"; the comparison is
     * case-sensitive.
     */
    public static final boolean permitsBody(String str) {
        return !Objects2.equal(str, "GET") && !Objects2.equal(str, "HEAD");
    }

    public static final byte[] readAllBytes(InputStream inputStream) {
        try {
            // available() is only an estimate, so it sizes the first buffer, at least 8192 bytes,
            // and the copy still reads until end of stream.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            copy(inputStream, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            throw asError(th);
        }
    }

    // Folds a 14-word product into 7 words, using 2^224 = 2^32 + 6803 modulo P.
    public static void reduceWide(int[] wide, int[] out) {
        long w7 = wide[7] & 0xffffffffL;
        long c0 = 6803L * w7 + (wide[0] & 0xffffffffL);
        int out0 = out[0] = (int) c0;
        long w8 = wide[8] & 0xffffffffL;
        long c1 = 6803L * w8 + w7 + (wide[1] & 0xffffffffL) + (c0 >>> 32);
        int out1 = out[1] = (int) c1;
        long w9 = wide[9] & 0xffffffffL;
        long c2 = 6803L * w9 + w8 + (wide[2] & 0xffffffffL) + (c1 >>> 32);
        int out2 = out[2] = (int) c2;
        long w10 = wide[10] & 0xffffffffL;
        long c3 = 6803L * w10 + w9 + (wide[3] & 0xffffffffL) + (c2 >>> 32);
        int out3 = out[3] = (int) c3;
        long w11 = wide[11] & 0xffffffffL;
        long c4 = 6803L * w11 + w10 + (wide[4] & 0xffffffffL) + (c3 >>> 32);
        out[4] = (int) c4;
        long w12 = wide[12] & 0xffffffffL;
        long c5 = 6803L * w12 + w11 + (wide[5] & 0xffffffffL) + (c4 >>> 32);
        out[5] = (int) c5;
        long w13 = wide[13] & 0xffffffffL;
        long c6 = 6803L * w13 + w12 + (wide[6] & 0xffffffffL) + (c5 >>> 32);
        out[6] = (int) c6;
        long high = (c6 >>> 32) + w13;
        long highLow = high & 0xffffffffL;
        long d0 = 6803L * highLow + (out0 & 0xffffffffL);
        out[0] = (int) d0;
        long highHigh = high >>> 32;
        long d1 = 6803L * highHigh + highLow + (out1 & 0xffffffffL) + (d0 >>> 32);
        out[1] = (int) d1;
        long d2 = highHigh + (out2 & 0xffffffffL) + (d1 >>> 32);
        out[2] = (int) d2;
        long d3 = (d2 >>> 32) + (out3 & 0xffffffffL);
        out[3] = (int) d3;
        // After the second fold only a carry into word 4 or beyond can remain. incAt propagates
        // it, and a carry past 224 bits or a value of at least P triggers one subtraction of P.
        if ((d3 >>> 32 == 0L ? 0 : Nat.incAt(7, out, 4)) == 0 && (out[6] != -1 || !Nat224.gte(out, P))) {
            return;
        }
        Nat.add33To(7, 6803, out);
    }

    /**
     * Adds i·2^224, that is, an overflow word i above z, as i·(2^32 + 6803) into words 0 to 2,
     * then carries onward. Even when i is 0, z is reduced once if it is at least P.
     */
    public static void addSmall(int i, int[] z) {
        if (i != 0) {
            long value = i & 0xffffffffL;
            long c0 = 6803L * value + (z[0] & 0xffffffffL);
            z[0] = (int) c0;
            long c1 = value + (z[1] & 0xffffffffL) + (c0 >>> 32);
            z[1] = (int) c1;
            long c2 = (c1 >>> 32) + (0xffffffffL & z[2]);
            z[2] = (int) c2;
            if ((c2 >>> 32 != 0L ? Nat.incAt(7, z, 3) : 0) != 0) {
                Nat.add33To(7, 6803, z);
                return;
            }
        }
        if (z[6] != -1 || !Nat224.gte(z, P)) {
            return;
        }
        Nat.add33To(7, 6803, z);
    }

    public static int roundToInt(double d) {
        if (!Double.isNaN(d)) {
            // Clamps values outside the int range, so 3.5e9 gives Integer.MAX_VALUE. Inside the
            // range Math.round rounds halves upward: 2.5 gives 3, and −2.5 gives −2.
            return d > 2.147483647E9d ? Integer.MAX_VALUE : d < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d);
        }
        Preconditions4.fail("Cannot round NaN value.");
        return 0;
    }

    public static int roundFloat(float f) {
        if (!Float.isNaN(f)) {
            // Math.round(float) already saturates at the int bounds, so only NaN needs a check
            // here.
            return Math.round(f);
        }
        Preconditions4.fail("Cannot round NaN value.");
        return 0;
    }

    /**
     * True only when obj is non-null, equal to obj2, and not empty. Empty means a zero-length
     * String, an empty Collection or an empty Map, and any other type counts as non-empty.
     * Example: "" and "" give false, while "a" and "a" give true.
     */
    public static boolean sameNonEmpty(Object obj, Object obj2) {
        if (obj == null) {
            return false;
        }
        if (obj != obj2 && !obj.equals(obj2)) {
            return false;
        }
        if (obj instanceof String) {
            return ((CharSequence) obj).length() > 0;
        } else if (obj instanceof Collection) {
            return !((Collection) obj).isEmpty();
        } else {
            if (!(obj instanceof Map)) {
                return true;
            }
            return !((Map) obj).isEmpty();
        }
    }

    /**
     * x is a 7-word value, and its 14-word square is reduced below P.
     */
    public static void squareMod(int[] x, int[] z) {
        int[] wide = new int[14];
        Nat224.square(x, wide);
        reduceWide(wide, z);
    }

    /**
     * Computes x^(2^count) mod P. count = 3 gives x^8. A count of zero or less still squares once,
     * because the loop tests count only after the first reduction.
     */
    public static void squareRepeatedMod(int count, int[] x, int[] z) {
        int[] wide = new int[14];
        Nat224.square(x, wide);
        while (true) {
            reduceWide(wide, z);
            if (--count <= 0) {
                return;
            }
            Nat224.square(z, wide);
        }
    }

    @Override
    public void onResult(Object obj) {
        // Dispatches on kind. Kinds 19, 20 and 26 call one method on the listener, while 28 and
        // every other kind, including 5 and 6, only cast obj and would throw ClassCastException
        // for a wrong type.
        switch (this.kind) {
            case 19:
                ((Listener4) obj).onEvent();
                return;
            case 20:
                ((TaskListener) obj).onComplete();
                return;
            case 26:
                ((PlayerEventListener) obj).onIdle();
                return;
            case 28:
                {
                    // Only checks the argument type.
                    EventSink sink = (EventSink) obj;
                    return;
                }
            default:
                {
                    EventSink sink = (EventSink) obj;
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Delegates to build on the ManagedSink passed in.
        return ((ManagedSink) obj).build();
    }

    @Override
    public Object createPrimitive2(KeyBase closeables) {
        try {
            SecretKeyEntry keyEntry = (SecretKeyEntry) closeables;
            WrapperEntry wrapperEntry = KeyManagerRegistry.ENTRY;
            KeyMaterial keyMaterial = KeyIds.get(keyEntry.parameters.value).build();
            KeyBytes keyBytes = keyEntry.keyBytes;
            return new PrimitiveHandle(keyMaterial, keyBytes.toBytes());
        } catch (Throwable th) {
            throw asError(th);
        }
    }

    @Override
    public okhttp3.Request intercept(okhttp3.Route chain, okhttp3.Response httpResponse2) {
        return null;
    }

    @Override
    public Object getEngine(String str, Provider provider) throws GeneralSecurityException {
        // A null provider uses the platform's default provider lookup for the algorithm name;
        // otherwise only the given provider is asked.
        if (provider == null) {
            return Signature.getInstance(str);
        }
        return Signature.getInstance(str, provider);
    }

    @Override
    public long now() {
        // Wall-clock time in milliseconds, which can move backwards if the system clock is
        // changed.
        return System.currentTimeMillis();
    }

    @Override
    public KeyBase parseKey(KeyTemplate serializedKey) {
        try {
            if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                try {
                    ByteMessage value = serializedKey.value;
                    ConfigRegistry sharedTable = ConfigRegistry.getDefault();
                    ParserHelper schemas = ParserHelper.INSTANCE;
                    XAesGcmKeyProto keyProto = XAesGcmKeyProto.parseFrom(value, ConfigRegistry.EMPTY);
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    if (keyProto.getKeyValue().size() != 32) {
                        throw new GeneralSecurityException("Only 32 byte key size is accepted");
                    }
                    return XAesGcmKeys.create(SaltedParameters.create(XAesGcmKeys.variantFromPrefix(serializedKey.outputPrefixType), keyProto.getParams().getSaltSize()), SecretKeyBytes.copyOf(keyProto.getKeyValue().toByteArray()), serializedKey.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    ConfigFunctions.throwSecurityException("Parsing XAesGcmKey failed");
                    return null;
                }
            }
            Preconditions4.fail("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
            return null;
        } catch (Throwable th) {
            throw asError(th);
        }
    }

    @Override
    public ParametersBase deriveKey(KeyData serializedParameters) {
        try {
            KeyTemplateProto value = serializedParameters.parameters;
            if (value.getName().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                SivKeyFormat keyFormat;
                try {
                    ByteMessage payload = value.getPayload();
                    ConfigRegistry sharedTable = ConfigRegistry.getDefault();
                    ParserHelper schemas = ParserHelper.INSTANCE;
                    keyFormat = SivKeyFormat.parseFrom(payload, ConfigRegistry.EMPTY);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
                }
                if (keyFormat.getVersion() == 0) {
                    int keySize = keyFormat.getKeySize();
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    }
                    KeyVariant variant = AesGcmSivConfig.toVariant(value.getStatus());
                    return new SivParameters(keySize, variant);
                }
                ConfigFunctions.throwSecurityException("Only version 0 parameters are accepted");
                return null;
            }
            Preconditions4.fail("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(value.getName())));
            return null;
        } catch (Throwable th) {
            throw asError(th);
        }
    }
}
