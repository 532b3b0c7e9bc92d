/*
 * Gathers unrelated static helpers along with small interface implementations whose behaviour is
 * picked by the kind field. The static side covers AES-CBC encryption around one shared, lazily
 * made Cipher, keyset parsing, recursive directory clearing, regex-based ad unit mapping,
 * arithmetic on six-word numbers modulo a 192-bit modulus, and MPEG-TS and index-table parsing. It
 * also has range-stepping helpers. The two AES helpers share state through getCipher and hold
 * aesLock for every use of it. Instances serve as callbacks: onResult dispatches on kind, apply
 * serialises a proto message and getEngine returns a Mac.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Base64;
import com.google.android.exoplayer2.C;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CommonUtils implements Transformer3, ObjectTransform, ThrowingConsumer, EngineFactory, ValueSource {

    public static final MarkerSymbol removedTask;
    public static final MarkerSymbol closedEmpty;
    public static final Object sharedLock;
    public static final int[] modulusLimbs = {-4553, -2, -1, -1, -1, -1};
    public static final int[] modulusExtLimbs = {20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1};
    public static final int[] modulusExtInverseLimbs = {-20729809, -9107, -2, -1, -1, -1, 9105, 2};
    public static final char[] piLetters = {'p', 'P', 'i', 'I'};
    public static final CommonUtils kindFourInstance = new CommonUtils(4);
    public static final Object aesLock = new Object();
    public static final Object cipherLock = new Object();
    public static final SharedCallback sharedCallback = new SharedCallback(3);
    public static final CommonUtils kindNineInstance = new CommonUtils(9);
    public static Cipher cipher;
    public static CommonUtils instance;
    /** The app graph's utilities module: gives the shared instance, made on first use. */
    public static final Provider2 SHARED = new Provider2() {
        @Override
        public Object get() {
            // Locking on the class makes concurrent first calls see one instance rather than each
            // building its own.
            synchronized (CommonUtils.class) {
                if (instance == null) {
                    instance = new CommonUtils(0);
                }
                return instance;
            }
        }
    };

    static {
        removedTask = new MarkerSymbol("REMOVED_TASK", 2);
        closedEmpty = new MarkerSymbol("CLOSED_EMPTY", 2);
        sharedLock = new Object();
    }
    /**
     * Selects the branch onResult takes: 23, 24 and 27 have dedicated handling, and any other
     * value treats the argument as an Invokable.
     */
    public final int kind;

    public CommonUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Refreshes a stale, unpinned item by looking up the entry at the item's start time on the
     * channel, then returns item.program whether or not it changed. A pinned item, or a lookup
     * that finds nothing, keeps its current program.
     */
    public static final ProgramEntry resolveEntry(Channel channel, ListItem item) {
        if (item.stale && !item.isPinned()) {
            Analytics.INSTANCE.getClass();
            TeleguideManager teleguide = Analytics.teleguide;
            long startTime = item.program.startTime;
            teleguide.getClass();
            ProgramEntry entry = TeleguideManager.findEntryAtTime(startTime, channel);
            if (entry != null) {
                // The staleness, separator and start time are checked again under the item's lock,
                // because another thread may have replaced the program since the first check. The
                // entry is swapped in only if it still describes the same slot.
                synchronized (item) {
                    if (item.stale && entry.separator.equals(item.program.separator) && entry.startTime == item.program.startTime) {
                        item.program = entry;
                        item.stale = false;
                    }
                }
            }
        }
        return item.program;
    }

    /**
     * Parses a keyset from the source, whose input must be a ByteArrayInputStream or the cast
     * fails. It returns the parsed proto with one StorageHolder per key, in key order. An empty
     * keyset is rejected through throwSecurityException.
     */
    public static KeysetHolder readKeyset(KeysetSource input) throws GeneralSecurityException, IOException {
        ByteArrayInputStream stream = (ByteArrayInputStream) input.input;

        KeysetProto keyset;
        try {
            ConfigRegistry registry = ConfigRegistry.instance;
            ParserHelper helper = ParserHelper.INSTANCE;
            // The finally block closes the stream even when parsing throws.
            keyset = KeysetProto.parseFrom(stream, ConfigRegistry.EMPTY);
        } finally {
            stream.close();
        }

        if (keyset.getKeyCount() > 0) {
            int size = keyset.getKeyCount();
            List<StorageHolder> list = new ArrayList<>(size);

            for (KeyEntryProto key : keyset.getKeyList()) {
                key.getClass();

                try {
                    int keyId = key.getKeyId();
                    // Keys with a RAW output prefix carry no id, so the template gets null instead
                    // of the key id.
                    Integer integer = key.getOutputPrefixType() == OutputPrefixType.RAW ? null : Integer.valueOf(keyId);
                    KeyTemplate serialization = KeyTemplate.create(key.getKeyData().getTypeUrl(),
                            key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(),
                            key.getOutputPrefixType(), integer);

                    RegistryAccess access = RegistryAccess.GLOBAL;
                    ParserRegistry parserRegistry = (ParserRegistry) access.registry.get();
                    ParserKey parserKey;
                    parserRegistry.getClass();

                    ByteSequence keyData = serialization.identifier;
                    parserKey = new ParserKey(KeyTemplate.class, keyData);

                    KeyBase primitive;

                    // When no parser is registered for the key's type identifier, the serialized
                    // form is kept as-is in a SecretKeyWrapper instead of being parsed.
                    if (!parserRegistry.parsers.containsKey(parserKey)) {
                        primitive = new SecretKeyWrapper(serialization);
                    } else {
                        primitive = access.parseKey(serialization);
                    }
                    // Only status numbers 1, 2 and 3 pass. Any other status
                    // throws and is caught below.
                    int status = key.getStatusNumber();
                    if (status != 1 && status != 2 && status != 3) {
                        throw new GeneralSecurityException("Unknown key status");
                    }
                    list.add(new StorageHolder(primitive));
                } catch (GeneralSecurityException e) {
                    // A key that fails keeps its slot as null, so index i of the result still
                    // matches key i of the keyset.
                    list.add(null);
                }
            }

            // The returned list is read-only; callers cannot add or remove holders.
            List<StorageHolder> entries = Collections.unmodifiableList(list);
            return new KeysetHolder(keyset, entries);
        } else {
            ConfigFunctions.throwSecurityException("empty keyset");
            return null;
        }
    }

    /**
     * Deletes everything below path, but not path itself. Subdirectories are emptied first so that
     * deleting them can succeed.
     */
    public static final void deleteRecursively(okio.FileSystem store, okio.Path path) {
        try {
            List<okio.Path> children;
            try {
                children = store.list(path);
            } catch (FileNotFoundException e) {
                // A directory that does not exist counts as already empty.
                return;
            }

            IOException firstException = null;
            for (okio.Path child : children) {
                try {
                    // One failing child does not stop the loop; only the first IOException is
                    // kept, and it is thrown after every child has been tried.
                    if (store.metadata(child).isDirectory()) {
                        deleteRecursively(store, child);
                    }
                    store.delete(child);
                } catch (IOException e) {
                    if (firstException == null) {
                        firstException = e;
                    }
                }
            }

            if (firstException != null) {
                throw firstException;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the checked IOException unchanged without this method declaring
            // it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encrypts data with AES/CBC/PKCS5Padding under key and returns Base64 (NO_WRAP) of IV
     * followed by ciphertext. The key must be a valid AES length, or the InvalidKeyException comes
     * back wrapped. For example, 20 data bytes pad to 32, and with the 16-byte IV that gives 48
     * bytes, or 64 Base64 characters.
     */
    public static String encryptBase64Aes(byte[] key, byte[] data) throws CauseWrapperException {
        final int keySize = key.length;

        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            byte[] encrypted;
            byte[] iv;

            // Passing a null SecureRandom lets the provider generate a fresh IV. Init, doFinal and
            // getIV must run under one lock, because another thread could re-init the shared
            // cipher between them.
            synchronized (CommonUtils.aesLock) {
                getCipher().init(Cipher.ENCRYPT_MODE, keySpec, (SecureRandom) null);
                encrypted = getCipher().doFinal(data);
                iv = getCipher().getIV();
            }

            // The buffer is sized exactly to iv plus ciphertext, so capacity() below equals the
            // bytes written.
            final ByteBuffer buffer = ByteBuffer.allocate(iv.length + encrypted.length);
            buffer.put(iv).put(encrypted);
            buffer.flip();

            final byte[] compound = new byte[buffer.capacity()];
            buffer.get(compound);

            return Base64.encodeToString(compound, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new CauseWrapperException(e);
        } catch (InvalidKeyException e) {
            throw new CauseWrapperException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CauseWrapperException(e);
        } catch (NoSuchPaddingException e) {
            throw new CauseWrapperException(e);
        } catch (BadPaddingException e) {
            throw new CauseWrapperException(e);
        }
    }

    /**
     * Reverses encryptBase64Aes, but takes the Base64 string first and the key second. Every
     * failure, including bad Base64, surfaces as CauseWrapperException.
     */
    public static byte[] decryptBase64Aes(String string, byte[] key) throws CauseWrapperException {
        final int keySize = key.length;

        try {
            byte[] decoded = Base64.decode(string, Base64.NO_WRAP);
            // Decoding to nothing while the input is non-empty counts as a decode failure; the
            // IllegalArgumentException is caught below and wrapped.
            if (decoded.length == 0 && string.length() > 0) {
                throw new IllegalArgumentException("Unable to decode " + string);
            }

            final int decodedLength = decoded.length;
            // Sixteen bytes or fewer leave no ciphertext after the IV, so such input is rejected
            // before the cipher is touched.
            if (decodedLength <= 16) {
                throw new CauseWrapperException();
            }

            ByteBuffer decodedBuffer = ByteBuffer.allocate(decoded.length);
            decodedBuffer.put(decoded);
            decodedBuffer.flip();

            // The first 16 bytes carry the IV, the rest is the ciphertext.
            byte[] iv = new byte[16];
            byte[] payload = new byte[decodedBuffer.capacity() - iv.length];

            decodedBuffer.get(iv);
            decodedBuffer.get(payload);

            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            byte[] decrypted;
            // The same lock as encryption, so init and doFinal on the shared cipher cannot
            // interleave with another thread.
            synchronized (CommonUtils.aesLock) {
                getCipher().init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                decrypted = getCipher().doFinal(payload);
            }
            return decrypted;
        } catch (NoSuchAlgorithmException e) {
            throw new CauseWrapperException(e);
        } catch (InvalidKeyException e) {
            throw new CauseWrapperException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CauseWrapperException(e);
        } catch (NoSuchPaddingException e) {
            throw new CauseWrapperException(e);
        } catch (BadPaddingException e) {
            throw new CauseWrapperException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new CauseWrapperException(e);
        } catch (IllegalArgumentException e) {
            throw new CauseWrapperException(e);
        }
    }

    /**
     * Returns the first node yielded by ElementIterator, starting from parent's first child, whose
     * local name equals localName, or null if none does. Every yielded node is cast to Element.
     */
    public static final Element findChildByLocalName(String localName, Element parent) {
        final Node firstChild = parent.getFirstChild();
        if (firstChild == null) {
            return null;
        }
        ElementIterator iterator = new ElementIterator();
        iterator.current = firstChild;
        while (iterator.hasNext()) {
            Object node = iterator.next();
            if (Objects2.areEqual(((Element) node).getLocalName(), localName)) {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * Serialises the proto message into an array of exactly getSerializedSize bytes, using the
     * message's existing writer or a GroupFieldWriter. A size mismatch after writing throws
     * IllegalStateException, and an IOException is rethrown as a runtime error naming the class.
     */
    @Override
    public Object apply(Object o) {
        AbstractMessage message = (ProtoMessage) o;
        try {
            final int size = message.getSerializedSize();
            final byte[] result = new byte[size];
            Logger logger = EncoderBase.logger;
            final ArrayEncoder output = new ArrayEncoder(result, size);
            MessageSchema schema = ParserHelper.INSTANCE.getSchema(ProtoMessage.class);
            MessageWriter adapter = output.messageWriter;
            schema.writeTo(message, adapter == null ? new GroupFieldWriter(output) : adapter);
            if (size - output.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }

            return result;
        } catch (IOException e) {
            String name = message.getClass().getName();
            int length = name.length();
            DispatchAdapter.throwRuntime(ConfigFunctions.joinBuilder(new StringBuilder(length + 72), "Serializing ", name,
                    " to a byte array threw an IOException (should never happen)."), e);
            return null;
        }
    }

    /**
     * Returns true if any pattern matches at the start of value. Null arguments, or an empty
     * array, give false.
     */
    public static boolean matchesAnyRegex(JSONArray patterns, String value) {
        if (patterns == null || value == null) {
            return false;
        }
        for (int i = 0; i < patterns.length(); i++) {
            String regex = patterns.optString(i);
            try {
                Pattern compile;
                BooleanFlagDefinition flag = FlagKeys.regexCaseInsensitive;
                // The flag is read again for every pattern, and each pattern is compiled fresh on
                // each call.
                if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)).booleanValue()) {
                    compile = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                } else {
                    compile = Pattern.compile(regex);
                }

                // lookingAt anchors only at the start: pattern "abc" matches "abcdef" but not
                // "xabc".
                if (compile.matcher(value).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                // A malformed pattern is reported and skipped, and the loop goes on to the next
                // one.
                App.instance.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
            }
        }
        return false;
    }

    /**
     * Squares a six-word value into a twelve-word product, then reduces it into result.
     */
    public static void squareModP(int[] input, int[] result) {
        int[] wide = new int[12];
        FieldOps.square(input, wide);
        reduceModP(wide, result);
    }

    public static void subtractModP(int[] left, int[] right, int[] result) {
        // A nonzero return means left was below right and the result wrapped past 2^192.
        // Subtracting 2^32 + 4553 on top of that wrap is the same as adding the modulus back.
        if (FieldOps.sub(left, right, result) != 0) {
            FieldOps.sub33From(result, 6, 4553);
        }
    }

    // Folds the upper six words of a 12-word product back into the lower six modulo the field prime.
    public static void reduceModP(int[] input, int[] result) {
        // Each high word h at index 6+i is folded as 4553·h into word i plus h into word i+1,
        // because the code treats 2^192 as congruent to 2^32 + 4553. Carries run upward through
        // each sum's high 32 bits.
        long high0 = input[6] & 0xffffffffL;
        long sum0 = 4553L * high0 + (input[0] & 0xffffffffL);
        int low0 = result[0] = (int) sum0;
        long high1 = input[7] & 0xffffffffL;
        long sum1 = 4553L * high1 + high0 + (input[1] & 0xffffffffL) + (sum0 >>> 32);
        int low1 = result[1] = (int) sum1;
        long high2 = input[8] & 0xffffffffL;
        long sum2 = 4553L * high2 + high1 + (input[2] & 0xffffffffL) + (sum1 >>> 32);
        int low2 = result[2] = (int) sum2;
        long high3 = input[9] & 0xffffffffL;
        long sum3 = 4553L * high3 + high2 + (input[3] & 0xffffffffL) + (sum2 >>> 32);
        int low3 = result[3] = (int) sum3;
        long high4 = input[10] & 0xffffffffL;
        long sum4 = 4553L * high4 + high3 + (input[4] & 0xffffffffL) + (sum3 >>> 32);
        result[4] = (int) sum4;
        long high5 = input[11] & 0xffffffffL;
        long sum5 = 4553L * high5 + high4 + (input[5] & 0xffffffffL) + (sum4 >>> 32);
        result[5] = (int) sum5;
        // What still overflows word 5, plus high5 (which belongs one word higher), is folded a
        // second time into words 0 to 3 by the same rule.
        long overflow = (sum5 >>> 32) + high5;
        long overflowLow = overflow & 0xffffffffL;
        long fold0 = 4553L * overflowLow + (low0 & 0xffffffffL);
        result[0] = (int) fold0;
        long overflowHigh = overflow >>> 32;
        long fold1 = 4553L * overflowHigh + overflowLow + (low1 & 0xffffffffL) + (fold0 >>> 32);
        result[1] = (int) fold1;
        long fold2 = overflowHigh + (low2 & 0xffffffffL) + (fold1 >>> 32);
        result[2] = (int) fold2;
        long fold3 = (fold2 >>> 32) + (low3 & 0xffffffffL);
        result[3] = (int) fold3;
        // A carry out of word 3 is pushed through words 4 and 5 by incAt. Without a carry out of
        // the top, the value is corrected only if it is at least modulusLimbs. Checking result[5]
        // first skips the full compare, since the value can only reach the modulus when its top
        // word is all ones.
        if ((fold3 >>> 32 == 0L ? 0 : FieldOps.incAt(result, 6, 4)) == 0
                && (result[5] != -1 || !FieldOps.gte(result, modulusLimbs))) {
            return;
        }
        // Adding 2^32 + 4553 and dropping the carry out of 2^192 subtracts the modulus once.
        FieldOps.add33To(result, 6, 4553);
    }

    /**
     * Same shape as squareModP, but with the full product of two six-word inputs.
     */
    public static void mulModP(int[] left, int[] right, int[] result) {
        int[] wide = new int[12];
        FieldOps.mul(left, right, wide);
        reduceModP(wide, result);
    }

    /**
     * Squares input count times, giving input^(2^count). For example, count 3 yields input^8. A
     * count of zero or less still squares once.
     */
    public static void squareRepeatedModP(int count, int[] input, int[] result) {
        int[] wide = new int[12];
        FieldOps.square(input, wide);
        while (true) {
            reduceModP(wide, result);
            count--;
            if (count <= 0) {
                return;
            }
            FieldOps.square(result, wide);
        }
    }

    /**
     * Returns the last value reached stepping from start toward end. Example with step 4, start 1,
     * end 10: endMod 2, startMod 1, diff 1, giving 9 (1, 5, 9). If start is already past end in
     * the step's direction, end itself is returned.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                return end - diff;
            }
        } else if (step >= 0) {
            Preconditions4.raise("Step is zero.");
            return 0;
        } else if (start > end) {
            int negatedStep = -step;
            int startMod = start % negatedStep;
            if (startMod < 0) {
                startMod += negatedStep;
            }
            int endMod = end % negatedStep;
            if (endMod < 0) {
                endMod += negatedStep;
            }
            int diff = (startMod - endMod) % negatedStep;
            if (diff < 0) {
                diff += negatedStep;
            }
            return diff + end;
        }
        return end;
    }

    /**
     * Adds word·(2^32 + 4553), the value of word·2^192 in this reduction, to the six-word values
     * in place, then brings the sum below the modulus. A zero word only performs that final
     * correction.
     */
    public static void mulSmallModP(int word, int[] values) {
        if (word != 0) {
            long value = word & 0xffffffffL;
            long sum0 = 4553L * value + (values[0] & 0xffffffffL);
            values[0] = (int) sum0;
            long sum1 = value + (values[1] & 0xffffffffL) + (sum0 >>> 32);
            values[1] = (int) sum1;
            long sum2 = (sum1 >>> 32) + (0xffffffffL & values[2]);
            values[2] = (int) sum2;
            // A carry out of word 2 is propagated from word 3. If it also leaves the top word, one
            // more 2^32 + 4553 is added, and the method returns without the compare below.
            if ((sum2 >>> 32 != 0L ? FieldOps.incAt(values, 6, 3) : 0) != 0) {
                FieldOps.add33To(values, 6, 4553);
                return;
            }
        }
        if (values[5] != -1 || !FieldOps.gte(values, modulusLimbs)) {
            return;
        }
        FieldOps.add33To(values, 6, 4553);
    }

    /**
     * Replaces any span of the same class that has exactly this range with flag value 33, which
     * equals SPAN_EXCLUSIVE_EXCLUSIVE, so repeated calls do not stack duplicates. It then attaches
     * span with those same flags.
     */
    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the PCR of the MPEG-TS packet at offset when it belongs to pid, and
     * C.TIME_UNSET when it has none.
     */
    public static long readPcrTimestamp(ParsableByteArray packet, int offset, int pid) {
        // Rejects the packet on any of these: transport error bit 0x800000 set, PID bits 0x1FFF00
        // not equal to pid, or no adaptation field (bit 0x20). It also rejects an adaptation field
        // length below 7, fewer than 7 bytes left, or a clear PCR flag (0x10).
        packet.setPosition(offset);
        if (packet.bytesLeft() < 5) {
            return C.TIME_UNSET;
        }
        int header = packet.readInt();
        if ((8388608 & header) != 0 || ((2096896 & header) >> 8) != pid || (header & 32) == 0
                || packet.readUnsignedByte() < 7 || packet.bytesLeft() < 7
                || (packet.readUnsignedByte() & 16) != 16) {
            return C.TIME_UNSET;
        }
        byte[] pcrBytes = new byte[6];
        packet.readBytes(0, pcrBytes, 6);
        // Builds the 33-bit PCR base from four whole bytes plus the top bit of the fifth. For
        // example, bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
        return (((long) pcrBytes[0]) & 255) << 25 | (((long) pcrBytes[1]) & 255) << 17
                | (((long) pcrBytes[2]) & 255) << 9 | (((long) pcrBytes[3]) & 255) << 1
                | (((long) pcrBytes[4]) & 255) >> 7;
    }

    /**
     * Scans the mapping array under key and returns effective_ad_unit_id from the first mapping
     * that matches. A null config, a missing array or no match all give "".
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config == null) {
            return "";
        }
        JSONArray mappings = config.optJSONArray(key);
        if (mappings == null) {
            return "";
        }
        for (int i = 0; i < mappings.length(); i++) {
            JSONObject mapping = mappings.optJSONObject(i);
            if (mapping != null) {
                JSONArray including = mapping.optJSONArray("including");
                JSONArray excluding = mapping.optJSONArray("excluding");
                // A mapping without "including" never matches, because matchesAnyRegex returns
                // false for null. A missing "excluding" excludes nothing.
                if (matchesAnyRegex(including, adUnitId) && !matchesAnyRegex(excluding, adUnitId)) {
                    return mapping.optString("effective_ad_unit_id", "");
                }
            }
        }
        return "";
    }

    /**
     * Creates one AES/CBC/PKCS5Padding cipher on first use and returns that same object
     * afterwards. cipherLock guards only the creation, not its use.
     */
    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (cipherLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }

    /**
     * Fails unless both size and step are positive. When they are equal, the message names only
     * size.
     */
    public static final void checkSizeAndStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            Checks.fail(size == step ? TextUtil.surround(size, "size ", " must be greater than zero.")
                    : Preconditions4.concat("Both size ", size, " and step ", step, " must be greater than zero."));
        }
    }

    public static void checkProvided(Object obj) {
        if (obj == null) {
            DispatchAdapter.throwNull("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Reads a table: one skipped byte, then a 24-bit byte length, then 18-byte entries of an
     * 8-byte position, an 8-byte offset and 2 skipped bytes. A length of 40 gives 2 entries and 4
     * bytes left over.
     */
    public static IndexedMapHolder readIndexEntries(ParsableByteArray3 data) {
        data.skipBytes(1);
        int tableSize = data.readUnsignedInt24();
        long tableStart = data.position;
        long tableLength = tableSize;
        int count = tableSize / 18;
        long[] positions = new long[count];
        long[] offsets = new long[count];
        for (int index = 0; index < count; index++) {
            long position = data.readLong();
            // A position of -1 ends the table early; both arrays are trimmed to the entries read
            // so far.
            if (position == -1L) {
                positions = Arrays.copyOf(positions, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            positions[index] = position;
            offsets[index] = data.readLong();
            data.skipBytes(2);
        }
        // Skips whatever remains of the declared table, so the reader always ends right after it,
        // whether it stopped early or had a partial trailing entry.
        data.skipBytes((int) ((tableStart + tableLength) - data.position));
        return new IndexedMapHolder(positions, offsets);
    }

    /**
     * With function1 given, its result is appended. Otherwise null and CharSequence values are
     * appended as text, and per the Appendable contract null becomes "null". A Character is
     * appended as a char, and anything else through toString.
     */
    public static void appendTo(Appendable appendable, Object obj, UnaryFunction function1) {
        try {
            if (function1 != null) {
                appendable.append((CharSequence) function1.invoke(obj));
            } else if (obj != null ? obj instanceof CharSequence : true) {
                appendable.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                appendable.append(((Character) obj).charValue());
            } else {
                appendable.append(obj.toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This implementation never yields a value; every call throws.
     */
    @Override
    public Object getValue() {
        throw new IllegalStateException();
    }

    /**
     * Runs the callback chosen by kind on o. Any exception, checked or not, is rethrown unchanged.
     */
    @Override
    public void onResult(Object o) {
        try {
            switch (this.kind) {
                case 23:
                    ((ErrorCallback) o).onError("MalformedJson");
                    return;
                // For kind 24, the getClass call only checks that o is non-null; nothing is
                // invoked.
                case 24:
                    ((ListenerHolder.Listener) o).getClass();
                    return;
                case 27:
                    ((Trigger) o).fire();
                    return;
                default:
                    ((Invokable) o).invoke();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void onResumed() {
    }

    public void onStopped() {
    }

    public void onEvent(StateEvent event) {
    }

    /**
     * Returns a Mac for algorithm from provider, or from the default providers when provider is
     * null.
     */
    @Override
    public Object getEngine(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /** Six-word limb arithmetic for the mod-p helpers above: BouncyCastle's Nat192 and Nat. */
    static final class FieldOps {
        static void square(int[] x, int[] zz) {
            org.bouncycastle.math.raw.Nat192.square(x, zz);
        }

        static void mul(int[] x, int[] y, int[] zz) {
            org.bouncycastle.math.raw.Nat192.mul(x, y, zz);
        }

        static int sub(int[] x, int[] y, int[] z) {
            return org.bouncycastle.math.raw.Nat192.sub(x, y, z);
        }

        static boolean gte(int[] x, int[] y) {
            return org.bouncycastle.math.raw.Nat192.gte(x, y);
        }

        /**
         * Increments z from word zPos up through len words and returns the carry out of the top
         * word.
         */
        static int incAt(int[] z, int len, int zPos) {
            return org.bouncycastle.math.raw.Nat.incAt(len, z, zPos);
        }

        /** z += (2^32 + y) over len words; the carry out. */
        static int add33To(int[] z, int len, int y) {
            return org.bouncycastle.math.raw.Nat.add33To(len, y, z);
        }

        /** z -= (2^32 + y) over len words; the borrow out. */
        static int sub33From(int[] z, int len, int y) {
            return org.bouncycastle.math.raw.Nat.sub33From(len, y, z);
        }
    }
}
