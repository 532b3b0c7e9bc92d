/*
 * Groups unrelated static helpers: modular arithmetic on 256-bit values held as eight 32-bit words
 * (least significant first), arithmetic in a binary field held as three 64-bit words, host and
 * IPv6 literal canonicalization, AVC and HEVC codec strings, hex conversion, keyset serialization
 * through a global registry, merging of shutdown timestamps into shared tracer state, and channel
 * matching. The 256-bit routines form a chain: multiplyModP and squareNModP produce a double-width
 * product that reduceModP folds into eight words, and reduceModP, addModP and reduce32ModP end
 * with at most one subtraction of REDUCTION_TABLE through addPrimeInverse. The binary-field
 * routines follow the same pattern, with multiplyExtField or Interleave expansion feeding
 * reduceField. canonicalHost hands any host containing a colon to parseIpv6Address. Instances only
 * answer visibility and title queries from NetworkState.flags and log consent-form load failures.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat256;

import android.util.Log;

import appnovatica.stbp.R;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Instances act as a visibility-and-title provider driven by NetworkState.flags and as a
 * consent-form failure listener; every other member is static and needs no instance.
 */
public class CodecNetUtils implements OptionalTitled, UserMessagingPlatform.OnConsentFormLoadFailureListener, StatusProvider {

    public static SharedState sharedState;
    public static long lastTimestamp;

    public static final byte[] INT_ONE_BYTES = {0, 0, 0, 1};

    /**
     * Indexed by the two-bit profile space read in buildHevcCodecString, so the values 0 to 3 map
     * to no prefix or to one of the letters A to C.
     */
    public static final String[] PROFILE_SPACES = {"", "A", "B", "C"};
    /**
     * Lowercase digits indexed by a nibble value from 0 to 15; toHex relies on this table, so its
     * output is always lowercase.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    public static final MarkerSymbol CONDITION_FALSE = new MarkerSymbol("CONDITION_FALSE", 2);

    /**
     * The modulus for the int[8] arithmetic below, as eight 32-bit words with the least
     * significant first; Nat256.gte compares against it to decide whether one more subtraction is
     * needed.
     */
    public static final int[] REDUCTION_TABLE = {
            -1, -1, -1, 0, 0, 0, 1, -1
    };
    public static final int[] MATRIX_TABLE = {
            1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2
    };
    public static final long[] PRIME_LIMBS = {
            -5270498306774157648L, 5270498306774195053L, 19634136210L
    };

    public static final WireBuffer EXPERIMENT_ID = new WireBuffer("gads:pan:experiment_id", 4, "");

    public static final IndexedOption OPTION_0 = new IndexedOption(0);
    public static final IndexedOption OPTION_1 = new IndexedOption(1);
    public static final DefaultProvider DEFAULT_PROVIDER = new DefaultProvider();
    public static final CodecNetUtils INSTANCE = new CodecNetUtils();
    public static final CodecNetUtils SECONDARY_INSTANCE = new CodecNetUtils();

    // Adds two values modulo the 256-bit prime; on carry out, or a sum at or above the prime, the
    // prime's complement is added.
    public static void addModP(int[] x, int[] y, int[] z) {
        // Nat256.add returns the carry out of the top word. A sum that overflowed 2^256, or one
        // that is not below the modulus, needs exactly one subtraction, provided both inputs were
        // already below the modulus.
        if (Nat256.add(x, y, z) != 0 || (z[7] == -1 && Nat256.gte(z, REDUCTION_TABLE))) {
            long s0 = (z[0] & 0xffffffffL) + 1L;
            z[0] = (int) s0;
            // The shift keeps the sign, so a carry or borrow is added into the next limb.
            // Limbs 1 and 2 are touched only when it is nonzero.
            long carry = s0 >> 32;
            if (carry != 0L) {
                long s1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) s1;
                long s2 = (s1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) s2;
                carry = s2 >> 32;
            }
            // Word 3 gets -1 plus the carry, so the signed shift below yields -1 when it borrows;
            // that borrow then flows into words 4 and 5 just as a carry would.
            long s3 = (z[3] & 0xffffffffL) - 1L + carry;
            z[3] = (int) s3;
            long carry2 = s3 >> 32;
            if (carry2 != 0L) {
                long s4 = carry2 + (z[4] & 0xffffffffL);
                z[4] = (int) s4;
                long s5 = (s4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) s5;
                carry2 = s5 >> 32;
            }
            long s6 = (z[6] & 0xffffffffL) - 1L + carry2;
            z[6] = (int) s6;
            // Any carry out of word 7 is dropped; losing that 2^256 is what turns adding the
            // complement into subtracting the modulus.
            z[7] = (int) ((z[7] & 0xffffffffL) + 1L + (s6 >> 32));
        }
    }

    /**
     * A host in a URL is a hostname, an IPv4 address, or an IPv6 address. If it is an IPv6 address
     * it will be surrounded by square brackets and may be in compressed form.
     */
    public static final String canonicalHost(String host) {
        // Any colon marks the input as IPv6, and a bracketed form is parsed without its brackets;
        // hostnames and IPv4 text take the IDN path further down.
        if (StringUtils.contains(host, ":", false)) {
            // this is an IPv6 address.
            InetAddress inetAddress =
                    (kotlin.text.StringsKt.startsWith(host, "[", false) && kotlin.text.StringsKt.endsWith(host, "]", false))
                            ? parseIpv6Address(host, 1, host.length() - 1)
                            : parseIpv6Address(host, 0, host.length());
            // An unparseable IPv6 literal makes the whole host invalid, which is signalled by null
            // rather than by an exception.
            if (inetAddress == null) return null;
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                // A run must be longer than one group.
                // If there are multiple equal runs, the first one is used.
                int longestRunOffset = -1;
                int longestRunLength = 0;
                // The inner loop leaves i on the group that ended the run, and the for step then
                // skips that group, which is nonzero and so cannot start a run.
                for (int i = 0; i < address.length; i += 2) {
                    int currentRunOffset = i;
                    while (i < 16 && address[i] == 0 && address[i + 1] == 0) {
                        i += 2;
                    }
                    int currentRunLength = i - currentRunOffset;
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset;
                        longestRunLength = currentRunLength;
                    }
                }

                // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
                okio.Buffer result = new okio.Buffer();
                // Example: for 15 zero bytes followed by 1, the run has offset 0 and length 14;
                // the loop writes ":", jumps to byte 14, then writes ":" and "1", giving "::1". A
                // run that reaches byte 16 gets a second colon, so a trailing "::" keeps both
                // characters.
                for (int i = 0; i < address.length; ) {
                    if (i == longestRunOffset) {
                        result.writeByte(':');
                        i += longestRunLength;
                        if (i == 16) result.writeByte(':');
                    } else {
                        if (i > 0) result.writeByte(':');
                        int group = (address[i] & 0xff) << 8 | address[i + 1] & 0xff;
                        // writeHexadecimalUnsignedLong prints lowercase digits without leading
                        // zeros, so the group 0x000a becomes "a".
                        result.writeHexadecimalUnsignedLong(group);
                        i += 2;
                    }
                }
                return result.readString(result.size(), TextCharsets.DEFAULT);
            }
            // getByAddress turns IPv4-mapped 16-byte input into a 4-byte address, so 16 and 4 are
            // the only lengths expected here.
            if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            return inetAddress.getHostAddress(); // An IPv4-mapped IPv6 address.
        }

        // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, and the catch
        // below turns that into null.
        try {
            // The canonical form of the result is a lowercase string with no encoded chars.
            String result = IDN.toASCII(host).toLowerCase(Locale.US);
            // An empty host, or one that converts to nothing, is rejected.
            if (result.length() == 0) return null;

            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
            int length = result.length();
            for (int i = 0; i < length; i++) {
                char c = result.charAt(i);
                // A single bad character rejects the whole host, returning null rather than
                // stripping the character.
                if (Objects2.compare(c, 31) <= 0  // Control characters.
                        || Objects2.compare(c, 127) >= 0  // Non-ASCII characters.
                        || StringUtils.indexOfChar(" #%/:?@[\\]", c, 0, 6) != -1) {  // Host separators.
                    return null;
                }
            }
            return result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Builds up to three shutdown timestamps from the "commands" object and merges them into the
     * shared tracer state; input without a "commands" object changes nothing. The third key is
     * built from "system.", type, ".", id and the suffix, and is added only for a non-null id.
     */
    public static void applyShutdownCommands(JSONObject json, String type, String id) {
        JSONObject commandsJson = json.optJSONObject("commands");
        if (commandsJson == null) {
            return;
        }

        // JSONObject.optLong gives 0 for a missing key, and boxing a long never yields null, so
        // these three values are never null.
        Long globalShutdown = commandsJson.optLong("globalShutdownMs");
        Long typeShutdown = commandsJson.optLong("featureShutdownMs");
        Long idShutdown = commandsJson.optLong("tagShutdownMs");

        MapBuilder map = new MapBuilder();
        CryptoOperations.put(map, "system.shutdown.until.ts", globalShutdown);
        CryptoOperations.put(map, "system." + type + ".shutdown.until.ts", typeShutdown);
        if (id != null) {
            CryptoOperations.put(map, StringConcat.concat("system.", type, ".", id, ".shutdown.until.ts"), idShutdown);
        }

        MapBuilder newCommands = map.build();

        // The settings are checked before the merge, so uninitialized settings are reported and
        // the method returns without touching the map.
        TracerSettings tracerSettings = DefaultValue.tracerSettings;
        if (tracerSettings == null) {
            Diagnostics.report("Tracer settings are not initialized.");
            return;
        }

        AtomicReference mutableState = (AtomicReference) tracerSettings.state.getValue();
        while (true) {
            Map currentCommands = (Map) mutableState.get();
            // Each attempt copies the current snapshot into a new LinkedHashMap, so existing key
            // order is kept and the map other readers hold is not modified.
            Map mergedCommands = new LinkedHashMap(currentCommands);
            Iterator it = newCommands.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // A null value removes the key instead of storing null.
                if (value == null) {
                    mergedCommands.remove(key);
                } else {
                    mergedCommands.put(key, value);
                }
            }
            // Retry the merge only when another writer replaced the map in between.
            do {
                // Only the thread whose compareAndSet succeeds applies the settings, and it reads
                // DefaultValue.tracerSettings again because the static field is read afresh after
                // the loop.
                if (mutableState.compareAndSet(currentCommands, mergedCommands)) {
                    tracerSettings = DefaultValue.tracerSettings;
                    if (tracerSettings == null) {
                        Diagnostics.report("Tracer settings are not initialized.");
                        return;
                    }
                    tracerSettings.apply();
                    return;
                }
            } while (mutableState.get() == currentCommands);
        }
    }

    /**
     * Protobuf decoding failures become GeneralSecurityException, and a type id with no registered
     * parser still yields a result that wraps the raw key data instead of failing.
     */
    public static Gate parseKeysetHandle(byte[] inputBytes) throws GeneralSecurityException {
        KeyTemplateProto encryptedKeyset;
        try {
            encryptedKeyset = KeyTemplateProto.parseFrom(inputBytes, ExtensionRegistryHolder.EMPTY);
        } catch (IOException e) {
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
        RegistryAccess registryAccess = RegistryAccess.GLOBAL;
        ByteSequence typeId;
        KeyData sharedKeyData = KeyData.create(encryptedKeyset);
        typeId = sharedKeyData.typeId;
        ParserRegistry registry = (ParserRegistry) registryAccess.registry.get();
        // getClass() is called only so that a null registry throws NullPointerException here.
        registry.getClass();
        // Parsers are looked up by the serialization class together with the type id taken from
        // the parsed bytes.
        ParserKey wrapMapKey = new ParserKey(KeyData.class, typeId);
        if (!registry.parsers.containsKey(wrapMapKey)) {
            // No parser is registered for this type, so the serialization is kept as is.
            return new FallbackParameters(sharedKeyData);
        }
        return registryAccess.parse(sharedKeyData);
    }

    public static final void readStringList(String key, JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            ArrayList urlString = new ArrayList(array.length());
            for (int i = 0, count = array.length(); i < count; i++) {
                urlString.add(array.getString(i));
            }
            Collections.unmodifiableList(urlString);
        }
    }

    /**
     * Counterpart of parseKeysetHandle: the global registry serializes the handle, and a result
     * that is not KeyData makes the cast throw ClassCastException.
     */
    public static byte[] serializeKeysetBytes(Gate keysetHandle) throws GeneralSecurityException {
        KeyData keyData = (KeyData) RegistryAccess.GLOBAL.serialize(keysetHandle);
        return keyData.toBytes();
    }

    /**
     * Only the resource id and the modifier vary between calls; every other constructor argument
     * is fixed.
     */
    public static final AppLifecycle buildConfig(int config, Prefs modifier) {
        return new AppLifecycle(
                new TextOrResourceProvider(config, 0),
                null,
                null,
                new LineSpec(2),
                null,
                modifier,
                null,
                new StyleSpec(3),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16776557
        );
    }

    // XORs two six-word field values.
    public static void addExtField(long[] xx, long[] yy, long[] zz) {
        // Addition in a binary field is bitwise XOR with no carries, so each word stands alone; zz
        // may be the same array as xx or yy because each word is read before it is written.
        zz[0] = xx[0] ^ yy[0];
        zz[1] = xx[1] ^ yy[1];
        zz[2] = xx[2] ^ yy[2];
        zz[3] = xx[3] ^ yy[3];
        zz[4] = xx[4] ^ yy[4];
        long x5 = xx[5];
        zz[5] = yy[5] ^ x5;
    }

    // Adds the complement of the 256-bit prime in place.
    public static void addPrimeInverse(int[] z) {
        // The +1 on word 0, -1 on words 3 and 6 and +1 on word 7 together add the complement; word
        // 0 starts from at least 1, so it can only carry upward, never borrow.
        long s0 = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) s0;
        long carry = s0 >> 32;
        if (carry != 0L) {
            long s1 = carry + (z[1] & 0xffffffffL);
            z[1] = (int) s1;
            long s2 = (s1 >> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) s2;
            carry = s2 >> 32;
        }
        // Word 3 may borrow, giving carry2 the value -1, which then passes through words 4 and 5
        // like a carry.
        long s3 = (z[3] & 0xffffffffL) - 1L + carry;
        z[3] = (int) s3;
        long carry2 = s3 >> 32;
        if (carry2 != 0L) {
            long s4 = carry2 + (z[4] & 0xffffffffL);
            z[4] = (int) s4;
            long s5 = (s4 >> 32) + (z[5] & 0xffffffffL);
            z[5] = (int) s5;
            carry2 = s5 >> 32;
        }
        long s6 = (z[6] & 0xffffffffL) - 1L + carry2;
        z[6] = (int) s6;
        // Callers reach this only when the value overflowed or reached the modulus, so dropping
        // the top carry leaves the value reduced.
        z[7] = (int) ((0xffffffffL & z[7]) + 1L + (s6 >> 32));
    }

    /**
     * Each field prints as two uppercase hex digits: profile 100, constraints 0 and level 40 give
     * "avc1.640028". A value above 255 prints more digits and shifts the fields after it.
     */
    public static String buildAvcCodecString(int profile, int constraints, int level) {
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(profile), Integer.valueOf(constraints),
                Integer.valueOf(level));
    }

    /**
     * After skipping the first 24 bits, reads profile space, tier, profile, 32 compatibility
     * flags, six constraint bytes and level in bitstream order, then formats them.
     */
    public static String buildHevcCodecString(BitReader bits) {
        bits.skipBits(24);
        int profileSpace = bits.readBits(2);
        boolean tierFlag = bits.readBit();
        int profileIdc = bits.readBits(5);
        int index = 0;
        int compatibilityFlags = 0;
        // The first flag read lands in bit 0, so the flags are stored in reverse reading order; if
        // only the second flag read is set, compatibilityFlags is 2 and prints as "2".
        for (int bit = 0; bit < 32; bit++) {
            if (bits.readBit()) {
                compatibilityFlags |= 1 << bit;
            }
        }
        int constraintCount = 6;
        int[] constraintBytes = new int[6];
        for (int k = 0; k < 6; k++) {
            constraintBytes[k] = bits.readBits(8);
        }
        int levelIdc = bits.readBits(8);
        // The profile space indexes PROFILE_SPACES, so a value of 1 prefixes the profile number
        // with "A"; the tier flag picks 'H' or 'L'.
        Object[] args = {PROFILE_SPACES[profileSpace], profileIdc, compatibilityFlags, tierFlag ? 'H' : 'L', levelIdc};
        String prefix = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", args);
        StringBuilder builder = new StringBuilder(prefix);
        // Trailing zero constraint bytes are omitted.
        for (; constraintCount > 0 && constraintBytes[constraintCount - 1] == 0; constraintCount--) {}
        for (; index < constraintCount; index++) {
            builder.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return builder.toString();
    }

    /**
     * Two characters per byte; masking with 0xff stops sign extension, so the byte (byte) 0xa0
     * yields "a0". An empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length + length];
        int j = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            chars[j] = HEX_DIGITS[(b & 0xff) >>> 4];
            chars[j + 1] = HEX_DIGITS[b & 0xf];
            j += 2;
        }
        return new String(chars);
    }

    /**
     * Only a null obj leads to Log2.raise with the message; a non-null obj does nothing.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            Log2.raise(message);
        }
    }

    /**
     * Parse an IPv6 address string beginning at {@code pos}.
     */
    public static final InetAddress parseIpv6Address(String input, int pos, int limit) {
        // b is the next byte to write, compress is the byte offset where the zeros of "::" go (-1
        // if there is none), and groupOffset is the input start of the last group, which the
        // dotted-quad branch reads again.
        byte[] address = new byte[16];
        int b = 0;
        int compress = -1;
        int groupOffset = -1;
        while (pos < limit) {
            if (b == address.length) return null; // Too many groups.

            // Read a delimiter.
            if (pos + 2 <= limit && kotlin.text.StringsKt.startsWith(input, "::", pos, false)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) return null; // Multiple "::" delimiters.
                // b advances two bytes before compress is recorded, so a "::" always stands for at
                // least one zero group; the later move widens that gap until the address fills 16
                // bytes.
                b += 2;
                compress = b;
                pos += 2;
                // A trailing "::" ends the input, and the zero fill after the loop does the rest.
                if (pos == limit) break;
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (kotlin.text.StringsKt.startsWith(input, ":", pos, false)) {
                    pos++;
                } else if (kotlin.text.StringsKt.startsWith(input, ".", pos, false)) {
                    // If we see a '.', this might be an IPv4-mapped IPv6 address.
                    // Backtrack to the start of the group and decode the dotted bytes.
                    int ipv4Start = b - 2;
                    int ipv4Byte = ipv4Start;
                    int i = groupOffset;
                    // This loop runs to limit, so the dotted quad must be the last thing in the
                    // input; extra text fails the delimiter or byte-count checks.
                    while (i < limit) {
                        if (ipv4Byte == address.length) return null; // Too many groups.

                        if (ipv4Byte != ipv4Start) {
                            if (input.charAt(i) != '.') return null; // Wrong delimiter.
                            i++;
                        }

                        // Read one or more decimal digits that represent a byte.
                        int byteValue = 0;
                        int digitsOffset = i;
                        for (; i < limit; i++) {
                            char c = input.charAt(i);
                            if (Objects2.compare(c, 48) < 0 || Objects2.compare(c, 57) > 0) break;
                            // A digit after a leading zero is rejected, so "01" fails while a lone
                            // "0" is accepted.
                            if (byteValue == 0 && digitsOffset != i) return null; // Reject unnecessary leading '0's.
                            byteValue = (byteValue * 10) + c - '0';
                            if (byteValue > 255) return null; // Value out of range.
                        }
                        if (i - digitsOffset == 0) return null; // No digits.

                        address[ipv4Byte++] = (byte) byteValue;
                    }
                    if (ipv4Byte != b + 2) return null; // Exactly four bytes are wanted.
                    b += 2; // We've consumed only two bytes, but 4 were reserved.
                    break;
                } else {
                    return null; // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            int groupValue = 0;
            groupOffset = pos;
            while (pos < limit) {
                // A group stops at the first non-hex character, which the next pass must then
                // accept as a delimiter.
                int hexDigit = Checks.hexDigitValue(input.charAt(pos));
                if (hexDigit == -1) break;
                groupValue = (groupValue << 4) + hexDigit;
                pos++;
            }
            int groupLength = pos - groupOffset;
            // "12345" has five digits and fails; so does the empty group after "::" in ":::".
            if (groupLength == 0 || groupLength > 4) return null; // Group is the wrong size.

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (byte) ((groupValue >>> 8) & 0xff);
            address[b++] = (byte) (groupValue & 0xff);
        }

        // If compression happened, move the bytes after it to the end and zero the gap.
        if (b != address.length) {
            if (compress == -1) return null; // Address didn't have compression or enough groups.
            System.arraycopy(address, compress, address, address.length - (b - compress), b - compress);
            Arrays.fill(address, compress, compress + (address.length - b), (byte) 0);
        }

        try {
            // The array always has 16 bytes, a length getByAddress accepts, so the catch is not
            // expected to run; sneakyThrow rethrows the exception without wrapping it.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Identical references, including two nulls, match; a null expected never matches a non-null
     * actual; otherwise expected.equals decides.
     */
    public static boolean duplicate(Object expected, Object actual) {
        if (expected == actual) {
            return true;
        } else if (expected == null || !expected.equals(actual)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Skips index elements of the set's iteration order, so the cost grows with the index. An
     * empty set makes nextInt(0) throw IllegalArgumentException.
     */
    public static Object pickRandom(Set pool, Random random) {
        int index = random.nextInt(pool.size());
        Iterator it = pool.iterator();
        for (int i = 0; i < index && it.hasNext(); i++) {
            it.next();
        }
        return it.next();
    }

    public static final boolean isRedirectBlocked(DiscoveryResponse upgradeResponse, InetAddress userRequestedInetAddresses) {
        boolean requestInClearText = false;
        String locationHeader = upgradeResponse.getLocation();
        if (locationHeader != null && kotlin.text.StringsKt.startsWith(locationHeader, "http://", true)) {
            try {
                // InetAddress.getByName may perform a DNS lookup here, on the calling thread.
                InetAddress resolvedLocation = InetAddress.getByName(new URL(locationHeader).getHost());
                if (Objects2.areEqual(userRequestedInetAddresses, resolvedLocation)) {
                    requestInClearText = true;
                }
            } catch (IOException ignored) {
            }
        }
        if (!requestInClearText) {
            new BlockedRedirect(upgradeResponse, userRequestedInetAddresses);
        }
        return !requestInClearText;
    }

    // Multiplies two three-word field values into a six-word product.
    public static void multiplyExtField(long[] x, long[] y, long[] zz) {
        // Each three-word operand is split into three 55-bit pieces (bits 0 to 54, 55 to 109, and
        // 110 up), so every partial product fits the two-word output of multiplyWord.
        long x0 = x[0];
        long x1 = x[1];
        long a2 = x1 >>> 46 ^ x[2] << 18;
        long a1 = (x1 << 9 ^ x0 >>> 55) & 0x7fffffffffffffL;
        long a0 = x0 & 0x7fffffffffffffL;
        long y0 = y[0];
        long y1 = y[1];
        long b2 = y1 >>> 46 ^ y[2] << 18;
        long b1 = (y0 >>> 55 ^ y1 << 9) & 0x7fffffffffffffL;
        long b0 = y0 & 0x7fffffffffffffL;
        // Five piece products stand in for the nine a schoolbook product would need; p holds two
        // words for each product, at offsets 0, 2, 4, 6 and 8.
        long[] p = new long[10];
        // zz doubles as multiplyWord's lookup table, so it needs at least eight words, and zz[0]
        // must be zero on entry because the table's zero entry is read but never written.
        multiplyWord(0, a0, b0, zz, p);
        multiplyWord(2, a2, b2, zz, p);
        long a3 = a0 ^ a1 ^ a2;
        long b3 = b0 ^ b1 ^ b2;
        multiplyWord(4, a3, b3, zz, p);
        long aa = a1 << 1 ^ a2 << 2;
        long bb = b1 << 1 ^ b2 << 2;
        multiplyWord(6, a0 ^ aa, b0 ^ bb, zz, p);
        multiplyWord(8, a3 ^ aa, b3 ^ bb, zz, p);
        long p6 = p[6];
        long s0 = p[8] ^ p6;
        long p7 = p[7];
        long s1 = p7 ^ p[9];
        long p0 = p[0];
        long p1 = p[1];
        long e0 = p1 ^ p0 ^ p[4];
        long e1 = p1 ^ p[5];
        long p2 = p[2];
        // The r and e terms recombine the five products into coefficients of the full product,
        // still held as 55-bit pieces, with the overflow moved up through the >>> 55 terms.
        long r0 = s0 << 1 ^ p6 ^ p0 ^ p2 << 4 ^ p2 << 1;
        long p3 = p[3];
        long r1 = e0 ^ (s0 ^ s1 << 1 ^ p7) ^ p3 << 4 ^ p3 << 1 ^ r0 >>> 55;
        long r2 = e1 ^ s1 ^ r1 >>> 55;
        long q0 = (r0 & 0x7fffffffffffffL) >>> 1 ^ (r1 & 1L) << 54;
        long q2 = r2 >>> 1;
        // Each doubling shift-XOR chain leaves every bit equal to the XOR of itself and all lower
        // bits, which divides by x + 1 in carry-less arithmetic; the >>> 54 terms pass each
        // result's top bits on to the next piece.
        long f1 = q0 ^ q0 << 1;
        long f2 = f1 ^ f1 << 2;
        long f3 = f2 ^ f2 << 4;
        long f4 = f3 ^ f3 << 8;
        long f5 = f4 ^ f4 << 16;
        long w0 = (f5 ^ f5 << 32) & 0x7fffffffffffffL;
        long q1 = (r1 & 0x7fffffffffffffL) >>> 1 ^ (r2 & 1L) << 54 ^ w0 >>> 54;
        long g1 = q1 ^ q1 << 1;
        long g2 = g1 ^ g1 << 2;
        long g3 = g2 ^ g2 << 4;
        long g4 = g3 ^ g3 << 8;
        long g5 = g4 ^ g4 << 16;
        long w1 = 0x7fffffffffffffL & (g5 ^ g5 << 32);
        long q2s = q2 ^ w1 >>> 54;
        long h1 = q2s ^ q2s << 1;
        long h2 = h1 ^ h1 << 2;
        long h3 = h2 ^ h2 << 4;
        long h4 = h3 ^ h3 << 8;
        long h5 = h4 ^ h4 << 16;
        long w2 = h5 ^ h5 << 32;
        // zz is first filled with six 55-bit pieces and then repacked into 64-bit words; piece k
        // starts at bit 55k, hence shifts of 55, 46, 37, 28 and 19 bits.
        zz[0] = p0;
        long z1 = e0 ^ w0 ^ p2;
        zz[1] = z1;
        long z2 = e1 ^ w1 ^ w0 ^ p3;
        zz[2] = z2;
        long z3 = w1 ^ w2;
        zz[3] = z3;
        long z4 = w2 ^ p[2];
        zz[4] = z4;
        long z5 = p[3];
        zz[5] = z5;
        zz[0] = p0 ^ z1 << 55;
        zz[1] = z1 >>> 9 ^ z2 << 46;
        zz[2] = z2 >>> 18 ^ z3 << 37;
        zz[3] = z3 >>> 27 ^ z4 << 28;
        zz[4] = z4 >>> 36 ^ z5 << 19;
        zz[5] = z5 >>> 45;
    }

    // Carry-less multiplication of two 55-bit words; u is scratch space for the lookup table.
    public static void multiplyWord(int zOff, long x, long y, long[] u, long[] z) {
        // u[i] becomes the carry-less product of i and y for i from 1 to 7, built from shifts and
        // XORs; u[0] must already be zero.
        u[1] = y;
        long y3 = u[3] = (u[2] = y << 1) ^ y;
        u[5] = (u[4] = y << 2) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        // The two lowest bits of x are handled first; the loop then takes nine bits at k = 47, 38,
        // 29, 20, 11 and 2, with three table lookups each, covering 56 bits in all.
        long g = u[(int) x & 3];
        long h = 0L;
        int k = 47;
        do {
            int j = (int) (x >>> k);
            long gg = u[j & 7] ^ u[j >>> 3 & 7] << 3 ^ u[j >>> 6 & 7] << 6;
            g ^= gg << k;
            // Java masks shift counts to six bits, so >>> -k shifts right by 64 - k and collects
            // the bits that << k pushed past the top of g.
            h ^= gg >>> -k;
            k -= 9;
        } while (k > 0);
        // The low 55 bits go to z[zOff]; the rest, with h supplying the bits above 64, go to
        // z[zOff + 1].
        z[zOff] = 0x7fffffffffffffL & g;
        z[zOff + 1] = g >>> 55 ^ h << 9;
    }

    // Maps any int to the range 0..65535.
    public static int toUnsigned16(int value) {
        // Java's % keeps the sign of the dividend, so a negative remainder is moved up by 65536:
        // -1 gives 65535, and 70000 gives 4464.
        int remainder = value % 65536;
        if (remainder >= 0) {
            return remainder;
        }
        return remainder + 65536;
    }

    /**
     * tt receives the full 16-word product from Nat256.mul and must hold at least 16 ints;
     * reduceModP then folds it into z.
     */
    public static void multiplyModP(int[] x, int[] y, int[] z, int[] tt) {
        Nat256.mul(x, y, tt);
        reduceModP(tt, z);
    }

    public static void multiplyField(long[] x, long[] y, long[] z) {
        // A fresh, zeroed eight-word array is needed because multiplyExtField also uses it as its
        // lookup table; reduceField then writes only three words into z.
        long[] tt = new long[8];
        multiplyExtField(x, y, tt);
        reduceField(tt, z);
    }

    // Splits an SSDP "USN" header into its uuid and the part after "::".
    public static final ValuePair parseUsn(SsdpMessage message) {
        // Example: "uuid:abc::upnp:rootdevice" yields "uuid:abc" and "upnp:rootdevice"; "uuid:abc"
        // alone yields itself and an empty type; a missing header, or one not starting with
        // "uuid", yields two empty strings.
        String usn = message.getHeader("USN");
        if (usn != null && usn.length() != 0 && kotlin.text.StringsKt.startsWith(usn, "uuid", false)) {
            int separator = StringUtils.indexOfString(usn, "::", 0, false, 6);
            if (separator < 0) {
                return new ValuePair<>(usn, "");
            }
            String uuid = usn.substring(0, separator);
            separator += 2;
            String type = usn.substring(separator);
            return new ValuePair<>(uuid, type);
        }
        return new ValuePair<>("", "");
    }

    // Reduces a 512-bit product modulo the 256-bit prime.
    public static void reduceModP(int[] tt, int[] z) {
        // Words 8 to 15 are the high half of the product; the t terms combine them so each low
        // word receives its share of the folded high half in a single pass.
        long x8 = tt[8] & 0xffffffffL;
        long x9 = tt[9] & 0xffffffffL;
        long x10 = tt[10] & 0xffffffffL;
        long x11 = tt[11] & 0xffffffffL;
        long x12 = tt[12] & 0xffffffffL;
        long x13 = tt[13] & 0xffffffffL;
        long x14 = tt[14] & 0xffffffffL;
        long x15 = tt[15] & 0xffffffffL;
        // The 6 subtracted in t0 is added back into the overflow word handed to reduce32ModP.
        long t0 = x8 - 6L;
        long t1 = x9 + x10;
        long t2 = x10 + x11 - x15;
        long t3 = x11 + x12;
        long t4 = x12 + x13;
        long t5 = x13 + x14;
        long t6 = x14 + x15;
        long t7 = t5 - (t0 + x9);
        // Carries use the signed shift, so a word that goes negative passes -1 to the next word
        // instead of a positive carry.
        long c0 = (tt[0] & 0xffffffffL) - t3 - t7;
        z[0] = (int) c0;
        long c1 = (tt[1] & 0xffffffffL) + t1 - t4 - t6 + (c0 >> 32);
        z[1] = (int) c1;
        long c2 = (tt[2] & 0xffffffffL) + t2 - t5 + (c1 >> 32);
        z[2] = (int) c2;
        long c3 = (tt[3] & 0xffffffffL) + (t3 << 1) + t7 - t6 + (c2 >> 32);
        z[3] = (int) c3;
        long c4 = (tt[4] & 0xffffffffL) + (t4 << 1) + x14 - t1 + (c3 >> 32);
        z[4] = (int) c4;
        long c5 = (tt[5] & 0xffffffffL) + (t5 << 1) - t2 + (c4 >> 32);
        z[5] = (int) c5;
        long c6 = (tt[6] & 0xffffffffL) + (t6 << 1) + t7 + (c5 >> 32);
        z[6] = (int) c6;
        long c7 = (tt[7] & 0xffffffffL) + (x15 << 1) + t0 - t2 - t4 + (c6 >> 32);
        z[7] = (int) c7;
        reduce32ModP((int) ((c7 >> 32) + 6L), z);
    }

    // Reduces a six-word field product to three words.
    public static void reduceField(long[] xx, long[] z) {
        // Words 3 to 5 of the product are folded down with fixed left and right shifts; r3 and r2
        // hold the first fold, and the bits of r2 above bit 35 are folded once more into word 0.
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long r3 = x3 ^ (x5 >>> 35 ^ x5 >>> 32 ^ x5 >>> 29 ^ x5 >>> 28);
        long r2 = x2 ^ (x5 << 29 ^ x5 << 32 ^ x5 << 35 ^ x5 << 36) ^ (x4 >>> 28 ^ (x4 >>> 35 ^ x4 >>> 32 ^ x4 >>> 29));
        long t = r2 >>> 35;
        z[0] = x0 ^ (r3 << 29 ^ r3 << 32 ^ r3 << 35 ^ r3 << 36) ^ t ^ t << 3 ^ t << 6 ^ t << 7;
        z[1] = x1 ^ (x4 << 29 ^ x4 << 32 ^ x4 << 35 ^ x4 << 36) ^ (r3 >>> 28 ^ (r3 >>> 35 ^ r3 >>> 32 ^ r3 >>> 29));
        // Only the low 35 bits of word 2 are kept, so a reduced element has 64 + 64 + 35 = 163
        // bits.
        z[2] = 0x7ffffffffL & r2;
    }

    // Folds a 32-bit overflow word back into the value modulo the 256-bit prime.
    public static void reduce32ModP(int x, int[] z) {
        // The added value is x times the pattern used by addPrimeInverse: x into word 0, -x into
        // words 3 and 6, and x into word 7, with signed carries between them.
        long carryOut;
        if (x != 0) {
            long xx = x & 0xffffffffL;
            long s0 = (z[0] & 0xffffffffL) + xx;
            z[0] = (int) s0;
            long carry = s0 >> 32;
            if (carry != 0L) {
                long s1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) s1;
                long s2 = (s1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) s2;
                carry = s2 >> 32;
            }
            long s3 = (z[3] & 0xffffffffL) - xx + carry;
            z[3] = (int) s3;
            long carry2 = s3 >> 32;
            if (carry2 != 0L) {
                long s4 = carry2 + (z[4] & 0xffffffffL);
                z[4] = (int) s4;
                long s5 = (s4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) s5;
                carry2 = s5 >> 32;
            }
            long s6 = (z[6] & 0xffffffffL) - xx + carry2;
            z[6] = (int) s6;
            long s7 = (0xffffffffL & z[7]) + xx + (s6 >> 32);
            z[7] = (int) s7;
            carryOut = s7 >> 32;
        } else {
            carryOut = 0L;
        }
        // At most one subtraction then remains; it is applied when word 7 carried out, or when the
        // result is still at or above the modulus. An x of 0 goes straight to this check.
        if (carryOut == 0L && (z[7] != -1 || !Nat256.gte(z, REDUCTION_TABLE))) {
            return;
        }
        addPrimeInverse(z);
    }

    /**
     * Gathers the channels the filter accepts and hands them, once, to Analytics.submit with a
     * MatchResultHandler; when nothing matches, nothing is submitted, so neither callback runs.
     */
    public static void collectMatching(
            UnaryFunction filter,
            boolean isMediaContent,
            Callback preferResult,
            UnaryFunction onResult,
            int mask
    ) {
        // Mask bit 8 forces the browsable categories even when isMediaContent is true; bit 32
        // drops preferResult, so the handler receives null.
        boolean isFavoriteFilter = (mask & 8) != 0;
        boolean showfavorites = isMediaContent;
        if (isFavoriteFilter) {
            showfavorites = false;
        }
        if ((mask & 32) != 0) {
            preferResult = null;
        }
        Callback callback = preferResult;
        UnaryFunction listbacked = onResult;

        SynchronizedLazyImpl handler = TaskUtils.mainHandler;

        System.currentTimeMillis();
        // The LinkedHashSet keeps channels in the order first seen and, by their equals, drops a
        // channel met again in another category.
        Set matchedChannels = new LinkedHashSet();
        List channelLists;
        // Favorites mode searches only the favorites list; otherwise every browsable category is
        // walked.
        if (showfavorites) {
            channelLists = Collections.singletonList(DefaultSourceRegistry.favorites.getValue());
        } else {
            Analytics analytics = Analytics.INSTANCE;
            analytics.getClass();
            Analytics.source.getClass();
            channelLists = ChannelListManager.getBrowsableCategories();
        }

        for (Category list : (List<Category>) channelLists) {
            Analytics analytics = Analytics.INSTANCE;
            analytics.getClass();
            List channels = ChannelListManager.getChannels(
                    Analytics.source, list, !showfavorites, false, false, false, 60);

            for (Channel channel : (List<Channel>) channels) {
                // The filter must return a non-null Boolean, since unboxing null throws
                // NullPointerException.
                Boolean isMatch = (Boolean) filter.invoke(channel);
                if (isMatch) {
                    matchedChannels.add(channel);
                }
            }
        }

        if (matchedChannels.isEmpty()) {
            SynchronizedLazyImpl handler2 = TaskUtils.mainHandler;
            return;
        }
        Analytics analytics = Analytics.INSTANCE;
        analytics.getClass();
        Analytics.submit(
                ListUtils.toList(matchedChannels),
                new MatchResultHandler(showfavorites, callback, listbacked)
        );
        SynchronizedLazyImpl handler3 = TaskUtils.mainHandler;
    }

    // Squares n times modulo the 256-bit prime; tt is scratch space.
    public static void squareNModP(int n, int[] x, int[] z, int[] tt) {
        // The first square always happens, so an n of 0 or 1 both give x squared, and an n of 3
        // gives x to the 8th power; tt must hold the 16-word square.
        Nat256.square(x, tt);
        while (true) {
            reduceModP(tt, z);
            if (--n <= 0) {
                return;
            }
            Nat256.square(z, tt);
        }
    }

    // Squares n times in the binary field.
    public static void squareNField(long[] x, int n, long[] z) {
        // Squaring in a binary field spreads each bit to twice its position, which expand64To128
        // does by interleaving zeros; three words become six, and reduceField folds them back. The
        // first square always happens, as in squareNModP.
        long[] tt = new long[6];
        org.bouncycastle.math.raw.Interleave.expand64To128(x, 0, 3, tt, 0);
        while (true) {
            reduceField(tt, z);
            if (--n <= 0) {
                return;
            }
            org.bouncycastle.math.raw.Interleave.expand64To128(z, 0, 3, tt, 0);
        }
    }

    /**
     * Each pair of characters is parsed with Integer.parseInt in base 16, in either letter case:
     * "0fA0" gives 0x0f and (byte) 0xa0. A non-hex pair throws NumberFormatException, a subclass
     * of IllegalArgumentException.
     */
    public static byte[] fromHex(String hex) throws IllegalArgumentException {
        int length = hex.length();
        if (length % 2 == 0) {
            byte[] bytes = new byte[length / 2];
            int next;
            for (int i = 0; i < length; i = next) {
                int index = i / 2;
                next = i + 2;
                bytes[index] = (byte) Integer.parseInt(hex.substring(i, next), 16);
            }
            return bytes;
        }
        Failures.illegalArgument("Hex string has odd number of characters");
        return null;
    }

    /**
     * Visible only when bit 2 of NetworkState.flags is set and bit 1 is clear, so never at the
     * same time as getTitle returns a non-null title.
     */
    @Override
    public boolean isVisible() {
        return (NetworkState.flags & 2) == 2 && (NetworkState.flags & 1) != 1;
    }

    @Override
    public String getTitle() {
        // Null unless bit 1 of NetworkState.flags is set; the message comes from
        // BaseApplication.instance, which must be set before the call.
        String title = null;
        if ((NetworkState.flags & 1) == 1) {
            title = BaseApplication.instance.getString(R.string.no_network_connection);
        }
        return title;
    }

    @Override
    public void onConsentFormLoadFailure(FormError e) {
        // String.valueOf turns a null message into "null", so the concat call cannot throw.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(e.getMessage())));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original checked exception propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(e) to
        // satisfy the compiler.
        throw (T) thrown;
    }
}
