/*
 * Static helpers for several unrelated jobs: decoding a binary key-value file into typed value
 * containers, arithmetic modulo a fixed 128-bit modulus on four little-endian 32-bit words,
 * starting, resuming and blocking on coroutines, sniffing ISO media boxes to classify a stream,
 * sRGB and L* colour conversion, and small string, JSON, XML and time helpers. For the key-value
 * file, parseData walks the entries and hands each one to readPrimitive or readVariable; these
 * fill store.data and move the shared store.buffer position forward. The modular methods all end
 * in reduceWide, reduceCarry or addOne and compare against REDUCTION_MASK. The class also
 * implements four small interfaces, answering with fixed results or direct library lookups.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import com.google.crypto.tink.KeyStatus;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.zip.GZIPOutputStream;

import javax.crypto.KeyAgreement;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Instances carry no state, so the interface methods near the end give the same answer for every
 * instance.
 */
public class CoroutineIntrinsics implements Eligibility, EngineFactory, KeyAgreementFactory, Tagged {

    /**
     * Volatile, so a value stored by one thread is seen by readers on other threads without extra
     * locking.
     */
    public static volatile Settings3 instance;
    /**
     * Shared zero-length array; an empty array has no elements to change, so one instance can be
     * handed out anywhere.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final float[][] CAT02_FORWARD = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}
    };
    public static final float[][] CAT02_INVERSE = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}
    };
    /**
     * Reference white with Y scaled to 100; lStarToArgb scales its X, Y and Z ratios by these
     * three values.
     */
    public static final float[] D65_WHITE_POINT = {95.047F, 100.0F, 108.883F};
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}
    };
    /**
     * The modulus as little-endian words: three all-ones words and 0xFFFFFFFD on top. addMod and
     * reduceCarry compare against it with Nat128.gte and subtract it once when the value is at
     * least this large.
     */
    public static final int[] REDUCTION_MASK = {-1, -1, -1, -3};
    public static final int[] REDUCTION_TABLE_A = {1, 0, 0, 4, -2, -1, 3, -4};
    public static final int[] REDUCTION_TABLE_B = {-1, -1, -1, -5, 1, 0, -4, 3};
    /**
     * Brand codes accepted by isKnownBoxType, each a big-endian int. That method scans all 29
     * entries, which is the whole array.
     */
    public static final int[] KNOWN_BOX_TYPES = {
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686
    };
    public static final IndexedMarker MARKER_0 = new IndexedMarker(0);
    public static final IndexedMarker MARKER_4 = new IndexedMarker(4);
    public static final CoroutineIntrinsics FIRST_INSTANCE = new CoroutineIntrinsics();
    public static final CoroutineIntrinsics SECOND_INSTANCE = new CoroutineIntrinsics();
    public static final CoroutineIntrinsics THIRD_INSTANCE = new CoroutineIntrinsics();
    public static final CoroutineIntrinsics FOURTH_INSTANCE = new CoroutineIntrinsics();

    public CoroutineIntrinsics() {
    }

    /**
     * Returns the value under key only when it is itself a JSONObject. A null object, a missing
     * key or a value of any other type all give null.
     */
    public static final JSONObject optJsonObject(String key, JSONObject jsonObject) {
        boolean success = jsonObject != null;

        if (success) {
            Object object = jsonObject.opt(key);

            if (object != null) {
                success = object instanceof JSONObject;
                if (success) {
                    return (JSONObject) object;
                }

                SynchronizedLazy logger = Log2.logger;
                return null;
            }
        }

        return null;
    }

    /**
     * Fills info.hintText from the nearest ancestor that implements HintProvider. The walk stops
     * at the first parent that is not a View, so the view root ends it. It only runs when a
     * connection exists and no hint is set yet, so a hint already set is never overwritten.
     */
    public static void setHintFromParent(EditorInfo info, InputConnection connection, TextView view) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof HintProvider) {
                    info.hintText = ((HintProvider) parent).getHint();
                    return;
                }
            }
        }
    }

    /**
     * Decodes a fixed-size value whose type code is 1 to 5, as checked by parseData: 1 boolean
     * byte, 2 int, 3 float from int bits, 4 long, and anything else, which can only be 5, a double
     * from long bits. Numbers are decrypted before any float conversion, so the cipher works on
     * raw bits. valueStart is stored so later writes can find the value in the file.
     */
    public static void readPrimitive(KeyValueStore store, DataBuffer buffer, KvCipher cipher, byte type, String key, int valueStart) {
        HashMap<String, ValueContainer> data = store.data;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        long bits = buffer.getLong(buffer.position);
                        buffer.position += 8;
                        if (cipher != null) {
                            bits = cipher.decryptLong(bits);
                        }
                        double value = Double.longBitsToDouble(bits);
                        data.put(key, new DoubleValue(valueStart, value));
                        return;
                    }
                    long value = buffer.getLong(buffer.position);
                    buffer.position += 8;
                    if (cipher != null) {
                        value = cipher.decryptLong(value);
                    }
                    data.put(key, new LongValue(valueStart, value));
                    return;
                }
                int bits = buffer.getInt();
                if (cipher != null) {
                    bits = cipher.decryptInt(bits);
                }
                float value = Float.intBitsToFloat(bits);
                data.put(key, new FloatValue(valueStart, value));
                return;
            }
            int value = buffer.getInt();
            if (cipher != null) {
                value = cipher.decryptInt(value);
            }
            data.put(key, new IntValue(valueStart, value));
            return;
        }
        // A boolean is a single byte and only the value 1 means true; it is never passed through
        // the cipher.
        boolean value = buffer.data[buffer.position++] == 1;
        data.put(key, new BoolValue(valueStart, value));
    }

    /**
     * Parses a comma-separated list of integers. "2, 5" gives {2, 5}; pieces that NumberParser
     * returns null for are dropped, and a null or blank input gives the shared empty set.
     */
    public static final Set parseIntegerSet(String value) {
        if (value == null || TextUtils2.isBlank(value)) {
            return EmptyCollections.EMPTY;
        }

        Iterable parts = (Iterable) TextUtils2.split(value, new char[]{','}, 0, 6);
        ArrayList numbers = new ArrayList<>();

        for (String part : (Iterable<String>) parts) {
            String trimmed = TextUtils2.trim(part).toString();
            Integer parsed = NumberParser.parseInt(10, trimmed);
            if (parsed != null) {
                numbers.add(parsed);
            }
        }

        return CollectionUtils.toSet(numbers);
    }

    /**
     * Decodes a length-prefixed value. Codes 6 to 8 carry a 2-byte unsigned length and codes 9 to
     * 11 a 4-byte length, and each wide code is then folded onto its narrow twin: 6 string, 7 byte
     * array, 8 encoded object. Containers store entryStart and the offset just past the length
     * prefix, valueStart + sizeBytes, so the entry can be found in place later.
     */
    public static void readVariable(KeyValueStore store, DataBuffer buffer, KvCipher cipher, byte type, String key,
                                    int valueStart, int entryStart, byte info) throws Exception {
        HashMap<String, ValueContainer> data = store.data;
        boolean wide = type == 9 || type == 10 || type == 11;
        // Masking with 0xffff reads the short as unsigned, so a 2-byte length covers 0 to 65535.
        int size = wide ? buffer.getInt() : buffer.getShort() & 0xffff;
        int sizeBytes = wide ? 4 : 2;
        // The 0x40 flag marks values stored externally under a fixed-size name
        boolean external = (info & 0x40) != 0;
        // An external value holds a name that must be exactly 32 bytes long; any other length is
        // rejected before the type is looked at.
        if (external && size != 32) {
            Preconditions4.error("name size not match");
            return;
        }
        switch (type) {
            case 9:
                type = 6;
                break;
            case 10:
                type = 7;
                break;
            case 11:
                type = 8;
                break;
            default:
                break;
        }
        if (type != 6) {
            if (type != 7) {
                if (external) {
                    String fileName = buffer.getString(size);
                    data.put(key, new ObjectValue(entryStart, valueStart + sizeBytes, fileName, size, true));
                    return;
                }
                // With no cipher, the object bytes are read in place from the store buffer, which
                // is the same buffer parseData passes in. With a cipher, the bytes are copied
                // without moving the position and decrypted into a new buffer, so later reads use
                // the decrypted length.
                DataBuffer source;
                int sourceLength;
                if (cipher == null) {
                    source = store.buffer;
                    sourceLength = size;
                } else {
                    byte[] encrypted = new byte[size];
                    DataBuffer storeBuffer = store.buffer;
                    System.arraycopy(storeBuffer.data, storeBuffer.position, encrypted, 0, size);
                    byte[] decrypted = cipher.decrypt(encrypted);
                    source = new DataBuffer(decrypted, 0);
                    sourceLength = decrypted.length;
                }
                // The object payload starts with a one-byte tag length, then the tag, which picks
                // the decoder in store.encoders. Whatever remains is the encoded object:
                // sourceLength 20 with a 4-byte tag leaves 20 - 5 = 15 bytes.
                int tagSize = source.data[source.position++] & 0xff;
                String tag = source.getString(tagSize);
                ObjectEncoder encoder = store.encoders.get(tag);
                int objectSize = sourceLength - (tagSize + 1);
                if (objectSize < 0) {
                    throw new Exception("parse dara failed");
                }
                // A failed decode or a missing encoder is logged and the entry is left out, but
                // parsing goes on with the next entry.
                if (encoder != null) {
                    try {
                        byte[] bytes = source.data;
                        LinkedHashSet value = encoder.decode(source.position, bytes, objectSize);
                        ObjectValue container = new ObjectValue(entryStart, valueStart + sizeBytes, value, size, false);
                        container.encoder = encoder;
                        data.put(key, container);
                    } catch (Exception exception) {
                        Log.e("FastKV", store.name, exception);
                    }
                } else {
                    KeyValueStore.logError(store, "object with tag: " + tag + " without encoder");
                }
                // Jumping to the end of the value by its declared size re-aligns the buffer
                // whatever happened above: the tag reads moved the position in the plain case, and
                // the copy in the cipher case did not move it at all.
                buffer.position = valueStart + sizeBytes + size;
                return;
            }
            Object value;
            if (external) {
                value = buffer.getString(size);
            } else {
                // Array bytes are copied out before decryption, so the container never shares the
                // file buffer.
                byte[] bytes = new byte[size];
                System.arraycopy(buffer.data, buffer.position, bytes, 0, size);
                buffer.position += size;
                value = cipher != null ? cipher.decrypt(bytes) : bytes;
            }
            data.put(key, new ArrayValue(entryStart, valueStart + sizeBytes, value, size, external));
            return;
        }
        // Strings are either a stored external name or decoded from the file, with decryption when
        // a cipher is given.
        String value = external ? buffer.getString(size) : buffer.decodeString(cipher, size);
        data.put(key, new StringValue(entryStart, valueStart + sizeBytes, value, size, external));
    }

    /**
     * Parses every entry between offset 12, just past the header, and store.dataEnd, filling
     * store.data, store.invalids and store.invalidBytes. Returns false if a cipher is needed but
     * missing, if any entry is malformed, or if the last entry runs past dataEnd.
     */
    public static boolean parseData(KeyValueStore store, boolean encrypted) {
        KvCipher storeCipher = store.cipher;
        if (encrypted && storeCipher == null) {
            KeyValueStore.logError(store, "miss cipher");
            return false;
        }
        KvCipher cipher;
        if (encrypted) {
            cipher = storeCipher;
        } else {
            cipher = null;
        }
        DataBuffer buffer = store.buffer;
        String name = store.name;
        buffer.position = 12;
        int start;
        int dataEnd;
        try {
            while (true) {
                start = buffer.position;
                dataEnd = store.dataEnd;
                if (start >= dataEnd) {
                    break;
                }
                byte[] bytes = buffer.data;
                // Each entry starts with an info byte: its low six bits are the type, bit 0x40
                // marks an external value and the sign bit marks a deleted entry. Next comes a
                // one-byte key length and then the key.
                int keySizeIndex = buffer.position = start + 1;
                byte info = bytes[start];
                byte type = (byte) (info & 0x3f);
                // Type codes outside 1 to 11 mean the data is corrupt, and the exception ends the
                // whole parse.
                if (type < 1 || type > 11) {
                    throw new Exception("parse dara failed");
                }
                int keyStart = buffer.position = start + 2;
                int keySize = bytes[keySizeIndex] & 0xff;
                if (keySize == 0) {
                    throw new IllegalStateException("invalid key size");
                }
                // Entries flagged in the high bit are skipped and recorded as invalid ranges
                if (info < 0) {
                    buffer.position = keyStart + keySize;
                    int valueSize;
                    // A deleted entry is measured but not decoded. Fixed-size types take their
                    // size from TYPE_SIZE and the others read their length prefix. Example: a
                    // deleted entry at offset 40 with a 3-byte key and a 4-byte value ends at 40 +
                    // 2 + 3 + 4 = 49 and adds 9 bytes to invalidBytes.
                    if (type <= 5) {
                        valueSize = KeyValueStore.TYPE_SIZE[type];
                    } else {
                        boolean wide = type == 9 || type == 10 || type == 11;
                        valueSize = wide ? buffer.getInt() : buffer.getShort() & 0xffff;
                    }
                    int end = buffer.position + valueSize;
                    buffer.position = end;
                    store.invalidBytes = end - start + store.invalidBytes;
                    ArrayList<GapSegment> invalids = store.invalids;
                    GapSegment segment = new GapSegment();
                    segment.start = start;
                    segment.end = end;
                    invalids.add(segment);
                    continue;
                }
                // Keys are decoded with the same cipher as values, so an encrypted store also
                // hides its key names.
                String key = buffer.decodeString(cipher, keySize);
                int valueStart = buffer.position;
                if (type <= 5) {
                    readPrimitive(store, buffer, cipher, type, key, valueStart);
                    continue;
                }
                readVariable(store, buffer, cipher, type, key, valueStart, start, info);
            }
        } catch (Exception exception) {
            Log.e("FastKV", name, exception);
            return false;
        }
        // The loop ends once start reaches or passes dataEnd. Ending past it means the last entry
        // claimed more bytes than the data holds, so the parse is treated as failed.
        if (start != dataEnd) {
            Log.e("FastKV", name, new Exception("parse dara failed"));
            return false;
        }
        // A rewrite is requested when the store has a cipher but this file was parsed as plain
        // text and holds at least one byte of entries beyond the 12-byte header.
        store.needRewrite = !encrypted && storeCipher != null && dataEnd != 12;
        return true;
    }

    /**
     * Splits a comma list into two sets: pieces that contain 'x' go lower-cased into the second
     * set as size keys such as "320x50", and the rest are parsed as integers into the first.
     * Insertion order is kept. Null or blank input gives two empty sets.
     */
    public static final KotlinPair parseFilterSets(String value) {
        if (value == null || TextUtils2.isBlank(value)) {
            return new KotlinPair<>(EmptyCollections.EMPTY, EmptyCollections.EMPTY);
        }

        Set numbers = new LinkedHashSet<>();
        Set names = new LinkedHashSet<>();

        for (String part : TextUtils2.split(value, new char[]{','}, 0, 6)) {
            String trimmed = TextUtils2.trim(part).toString();
            if (TextUtils2.contains(trimmed, 'x')) {
                String lower = trimmed.toLowerCase(Locale.ROOT);
                names.add(lower);
                continue;
            }
            Number parsed = NumberParser.parseInt(10, trimmed);
            if (parsed != null) {
                numbers.add(parsed.intValue());
            }
        }

        return new KotlinPair<>(numbers, names);
    }

    // Reduces a double-width product back into four words
    public static void reduceWide(int[] values, int[] ddOrZ) {
        // Each word is masked to an unsigned long so that sums and shifts can carry past 32 bits
        // without sign extension.
        long q0 = values[0] & 0xffffffffL;
        long q1 = values[1] & 0xffffffffL;
        long q2 = values[2] & 0xffffffffL;
        long q3 = values[3] & 0xffffffffL;
        int x4 = values[4];
        long q5 = values[5] & 0xffffffffL;
        int x6 = values[6];
        long q7 = values[7] & 0xffffffffL;
        // The top words are combined with one-bit left shifts and added into the low words, with
        // the carry passed up from word to word. The carry left above word 3 is passed to
        // reduceCarry.
        long t6 = (x6 & 0xffffffffL) + (q7 << 1);
        long t5 = q5 + (t6 << 1);
        long t4 = (x4 & 0xffffffffL) + (t5 << 1);
        long t1 = q0 + t4;
        ddOrZ[0] = (int) t1;
        t1 = q1 + t5 + (t1 >>> 32);
        ddOrZ[1] = (int) t1;
        t1 = q2 + t6 + (t1 >>> 32);
        ddOrZ[2] = (int) t1;
        t1 = q3 + q7 + (t4 << 1) + (t1 >>> 32);
        ddOrZ[3] = (int) t1;
        reduceCarry((int) (t1 >>> 32), ddOrZ);
    }

    /**
     * Folds a carry that spilled past the top word back into z. Each round adds the carry to word
     * 0 and twice the carry to word 3, carrying through words 1 and 2 when word 0 overflows, and
     * repeats while word 3 overflows again.
     */
    public static void reduceCarry(int carry, int[] z) {
        long top;
        for (; carry != 0; carry = (int) (top >> 32)) {
            long c = carry & 0xffffffffL;
            long t0 = (z[0] & 0xffffffffL) + c;
            z[0] = (int) t0;
            long overflow = t0 >> 32;
            if (overflow != 0L) {
                long t1 = overflow + (z[1] & 0xffffffffL);
                z[1] = (int) t1;
                long t2 = (t1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) t2;
                overflow = t2 >> 32;
            }
            top = (0xffffffffL & z[3]) + (c << 1) + overflow;
            z[3] = (int) top;
        }
        // The first test needs only one word: when the top word is below 0xFFFFFFFC the value is
        // certainly below REDUCTION_MASK, and the full comparison is skipped. addOne then removes
        // one modulus.
        if (z[3] >>> 1 >= 2147483646 && org.bouncycastle.math.raw.Nat128.gte(z, REDUCTION_MASK)) {
            addOne(z);
        }
    }

    /**
     * Resumes delegate with the result stored in state: a Result.Failure when the state holds an
     * exception, otherwise the stored value. With useContext set, delegate must be a
     * DispatchedContinuation, and the call is wrapped in prepareContext / restoreState so context
     * elements are in place on this thread during the resume.
     */
    public static final void resumeCoroutine(CompletableState state, KtContinuation delegate, boolean useContext) {
        Object stateValue = CompletableState.stateUpdater.get(state);
        Throwable cause = state.getException(stateValue);
        Object result;
        if (cause != null) {
            result = new Result.Failure(cause);
        } else {
            result = state.getValue(stateValue);
        }

        if (useContext) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            KtContinuation continuation = dispatchedContinuation.continuation;
            Object value = dispatchedContinuation.value;
            ElementContext context = continuation.getContext();

            Object countOrElement = CoroutineUtils.prepareContext(context, value);

            ScopeState scopeState;
            if (countOrElement != CoroutineUtils.noThreadElements) {
                scopeState = CoroutineContextsKt.findCallerFrame(continuation, context, countOrElement);
            } else {
                scopeState = null;
            }

            try {
                dispatchedContinuation.continuation.resumeWith(result);
                UnitObject unit = UnitObject.instance;
            } catch (Throwable throwable) {
                // On both paths the context is restored only when there is no scopeState or its
                // isReusable() is true, so the exceptional path matches the normal one.
                if (scopeState == null || scopeState.isReusable()) {
                    CoroutineUtils.restoreState(context, countOrElement);
                }
                throw throwable;
            }

            if (scopeState != null && !scopeState.isReusable()) {
                return;
            }
            CoroutineUtils.restoreState(context, countOrElement);
            return;
        }

        delegate.resumeWith(result);
    }

    /**
     * Runs block as a coroutine on the calling thread and parks that thread until the coroutine's
     * state is no longer a StatusProvider, then returns its value. It throws the failure cause, or
     * InterruptedException after cancelling the coroutine if the thread is interrupted.
     */
    public static Object runBlocking(Function2 block) throws InterruptedException {
        try {
            Thread thread = Thread.currentThread();
            ReferenceCountedExecutor threadLocalEventLoop = ThreadLocalEventLoop.current();
            ElementContext context = CoroutineContextsKt.mergeContexts(EmptyContext.instance, threadLocalEventLoop, true);
            TaskDispatcher defaultDispatcher = SettingsDefaults.defaultStyle;
            // The default dispatcher is added only when the merged context has no interceptor of
            // its own and is not itself that dispatcher.
            ElementContext eventLoopContext = context != defaultDispatcher && context.get(ContinuationInterceptor.Key2.INSTANCE) == null
                    ? context.plus(defaultDispatcher)
                    : context;
            ParkedWaiter waiter = new ParkedWaiter<>(eventLoopContext, thread, threadLocalEventLoop);
            waiter.startWith(CoroutineStart.DEFAULT, waiter, block);
            ReferenceCountedExecutor loop = waiter.callback;
            if (loop != null) {
                // Raising the loop's pending count before waiting and lowering it in the finally
                // block keeps the two calls paired on every exit path, including the interrupt.
                loop.incrementPending(false);
            }
            waiting:
            {
                try {
                    while (!Thread.interrupted()) {
                        // With an event loop, the park lasts the loop's next delay; without one,
                        // the thread parks with no time limit until something unparks it.
                        long parkNanos = loop != null ? loop.nextDelay() : Long.MAX_VALUE;
                        if (!(waiter.getState() instanceof StatusProvider)) {
                            break waiting;
                        }
                        LockSupport.parkNanos(waiter, parkNanos);
                    }
                    InterruptedException interrupt = new InterruptedException();
                    waiter.cancel(interrupt);
                    throw interrupt;
                } finally {
                    if (loop != null) {
                        loop.decrementPending(false);
                    }
                }
            }
            // An Outcome marks completion with an exception, and its cause is thrown instead of
            // being returned.
            Object result = Dispatch.unwrapHolder(waiter.getState());
            Outcome outcome;
            if (result instanceof Outcome) {
                outcome = (Outcome) result;
            } else {
                outcome = null;
            }
            if (outcome != null) {
                throw outcome.cause;
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable pass through this method, which declares only
            // InterruptedException.
            throw rethrow(undeclared);
        }
    }

    /**
     * Squares x into an 8-word product and reduces it into zz.
     */
    public static void square(int[] x, int[] zz) {
        int[] product = new int[8];

        org.bouncycastle.math.raw.Nat128.square(x, product);
        reduceWide(product, zz);
    }

    /**
     * Squares repeatedly, reducing after each step, so z ends as x raised to 2^times. Example:
     * times 3 gives x^8. At least one squaring is always done before times is checked.
     */
    public static void squareTimes(int times, int[] x, int[] z) {
        int[] product = new int[8];
        org.bouncycastle.math.raw.Nat128.square(x, product);

        while (true) {
            reduceWide(product, z);

            if (--times <= 0) {
                return;
            }

            org.bouncycastle.math.raw.Nat128.square(z, product);
        }
    }

    /**
     * Computes x - y. When Nat128.sub reports a borrow, 1 is subtracted from word 0 and 2 from
     * word 3, with a borrow passed through words 1 and 2. Modulo 2^128 this adds the modulus back,
     * bringing the result into range.
     */
    public static void subtractMod(int[] x, int[] y, int[] z) {
        long z2;
        int current;
        current = org.bouncycastle.math.raw.Nat128.sub(x, y, z);

        if (current != 0) {
            z2 = (z[0] & 4294967295L) - 1;

            z[0] = (int) z2;
            z2 >>= 32;

            if (z2 != 0) {
                z2 += z[1] & 4294967295L;
                z[1] = (int) z2;
                z2 >>= 32;
                z2 += z[2] & 4294967295L;
                z[2] = (int) z2;
                z2 >>= 32;
            }

            z[3] = (int) ((z[3] & 4294967295L) - 2 + z2);
        }
    }

    /**
     * Keeps the low 24 RGB bits and forces the alpha byte to 0xFF: 0x80123456 becomes 0xFF123456.
     */
    public static int toOpaqueColor(int color) {
        return (int) (color & 16777215L | 4278190080L);
    }

    /**
     * "42" gives 42, while null or text that Integer.parseInt rejects, such as "4x", gives
     * defaultValue.
     */
    public static final int parseIntOrDefault(int defaultValue, String value) {
        Object result;

        if (value != null) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException exception) {
                result = Integer.valueOf(defaultValue);
            }
        } else {
            result = Integer.valueOf(defaultValue);
        }

        return ((Number) result).intValue();
    }

    /**
     * Malformed JSON gives null instead of an exception.
     */
    public static final JSONObject parseJsonObject(String value) {
        try {
            return new JSONObject(value);
        } catch (JSONException exception) {
            SynchronizedLazy logger = Log2.logger;
            return null;
        }
    }

    /**
     * Lower-cases only ASCII A-Z by flipping bit 0x20; other characters are left as they are. When
     * no capital letter is found the same instance is returned. Otherwise the string is copied
     * once and changes begin at the first capital: "abC" becomes "abc".
     */
    public static String toLowerAscii(String input) {
        int length = input.length();

        for (int index = 0; index < length; index++) {
            char character = input.charAt(index);

            if (character >= 'A' && character <= 'Z') {
                char[] characters = input.toCharArray();

                for (; index < length; index++) {
                    character = characters[index];
                    if (character >= 'A' && character <= 'Z') {
                        characters[index] = (char) (character ^ 0x20);
                    }
                }

                return String.valueOf(characters);
            }
        }

        return input;
    }

    /**
     * Mirror of toLowerAscii for a-z: returns the same instance when nothing changes, otherwise a
     * copy with those letters upper-cased.
     */
    public static String toUpperAscii(String input) {
        int length = input.length();

        for (int index = 0; index < length; index++) {
            char character = input.charAt(index);

            if (character >= 'a' && character <= 'z') {
                char[] characters = input.toCharArray();

                for (; index < length; index++) {
                    character = characters[index];
                    if (character >= 'a' && character <= 'z') {
                        characters[index] = (char) (character ^ 0x20);
                    }
                }

                return String.valueOf(characters);
            }
        }

        return input;
    }

    /**
     * Null, blank or all-whitespace input gives null. Input with no surrounding whitespace is
     * returned as the same instance, not a copy.
     */
    public static final String trimToNull(String value) {
        if (value != null && !TextUtils2.isBlank(value)) {
            String trimmed = TextUtils2.trim(value).toString();
            if (trimmed.length() == 0) {
                return null;
            }
            if (trimmed.length() == value.length()) {
                return value;
            }
            return trimmed;
        }
        return null;
    }

    /**
     * Runs block in the continuation's context combined with context, and picks the cheapest of
     * three paths. An unchanged context runs directly. A context with the same interceptor runs
     * undispatched, with context elements installed around the call. Any other context runs
     * through a ResumeOnceContinuation. A job in the combined context that is no longer active
     * makes the call throw its cancellation first.
     */
    public static final Object invokeCoroutine(ElementContext context, Function2 block, InterceptedContinuation continuation) {
        try {
            ElementContext oldContext = continuation.getContext();
            ElementContext contextOverride;

            if (!(Boolean) context.fold(Boolean.FALSE, ContextKeys.INSTANCE)) {
                contextOverride = oldContext.plus(context);
            } else {
                contextOverride = CoroutineContextsKt.mergeContexts(oldContext, context, false);
            }

            TaskHandle job = contextOverride.get(TaskHandle.Creator.key);

            if (job != null && !job.isActive()) {
                throw job.getCancellation();
            }

            if (contextOverride == oldContext) {
                ContinuationImpl scopeContinuation = new ContinuationImpl<>(contextOverride, continuation);
                return Undispatched.startUndispatchedOrReturn(scopeContinuation, scopeContinuation, block);
            }

            ContinuationInterceptor.Key key = ContinuationInterceptor.Key2.INSTANCE;

            if (Objects2.equal(contextOverride.get(key), oldContext.get(key))) {
                ScopeState scopeState = new ScopeState<>(contextOverride, continuation);
                ElementContext context3 = scopeState.context;
                Object countOrElement = CoroutineUtils.prepareContext(context3, null);

                try {
                    return Undispatched.startUndispatchedOrReturn(scopeState, scopeState, block);
                } finally {
                    CoroutineUtils.restoreState(context3, countOrElement);
                }
            }

            ResumeOnceContinuation resumeOnce = new ResumeOnceContinuation<>(contextOverride, continuation);
            MiscUtils.runSafely(block, resumeOnce, resumeOnce);

            // Decision states as the code uses them: 0 undecided, 1 suspended, 2 already resumed.
            // If the block finished first (2) its result is returned or its failure thrown.
            // Otherwise the CAS from 0 to 1 records the suspension and the marker is returned. A
            // state of 1 here is an error.
            AtomicIntegerFieldUpdater decisionUpdater = ResumeOnceContinuation.DECISION_UPDATER;
            do {
                int decision = decisionUpdater.get(resumeOnce);
                if (decision != 0) {
                    if (decision == 2) {
                        Object state = Dispatch.unwrapHolder(resumeOnce.getState());
                        if (state instanceof Outcome) {
                            throw ((Outcome) state).cause;
                        }
                        return state;
                    }
                    Preconditions4.error("Already suspended");
                    return null;
                }
            } while (!decisionUpdater.compareAndSet(resumeOnce, 0, 1));

            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls block directly with receiver2 and a continuation wrapped around completion, with a
     * lighter wrapper when completion's context is the empty context. The arity check ensures
     * block accepts two arguments before it is invoked.
     */
    public static Object startCoroutine(Function2 block, CoroutineScopeBase receiver2, CoroutineScopeBase completion) {
        ElementContext context = completion.coroutineContext;

        ContinuationCreator creator;
        if (context == EmptyContext.instance) {
            creator = new SuspendResultHandler(completion);
        } else {
            creator = new SuspendLambdaAdapter(completion, context);
        }

        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(receiver2, creator);
    }

    /**
     * Returns a fixed constant cubed and scaled by 100.
     */
    public static float cieEpsilon() {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    /**
     * Turns the entries of a mutable keyset into an immutable Keyset: each key's status, id,
     * shortened type URL and output prefix name, plus the primary key id when one is set. A status
     * other than 3, 4 or 5 stops the build with an error.
     */
    public static Keyset buildKeyset(ResultDispatcher2 mutableKeyset) {
        ArrayList entries = new ArrayList<>();
        FrozenMap emptyAnnotations = FrozenMap.EMPTY;
        FrozenMap annotations = (FrozenMap) mutableKeyset.owner;

        Iterator iterator = ((Map) mutableKeyset.result).values().iterator();

        while (iterator.hasNext()) {
            for (KeyInfo infox : (List<KeyInfo>) iterator.next()) {
                KeyStatus status;

                switch (infox.status - 2) {
                    case 1: {
                        status = KeyStatus.ENABLED;
                        break;
                    }
                    case 2: {
                        status = KeyStatus.DISABLED;
                        break;
                    }
                    case 3: {
                        status = KeyStatus.DESTROYED;
                        break;
                    }
                    default: {
                        Preconditions4.error("Unknown key status");
                        return null;
                    }
                }

                int keyId = infox.keyId;
                String typeUrl = infox.typeUrl;

                // The 34-character prefix is removed, so "type.googleapis.com/google.crypto.a.B"
                // is stored as "a.B".
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }

                String prefixType = infox.outputPrefixType.name();
                entries.add(new KeysetEntry(status, keyId, typeUrl, prefixType));
            }
        }

        KeyInfo primaryInfo = (KeyInfo) mutableKeyset.callback;
        Integer primaryId = null;

        if (primaryInfo != null) {
            primaryId = primaryInfo.keyId;
        }

        try {
            // A primary id that matches no entry is a GeneralSecurityException, rethrown as
            // IllegalStateException, so callers see an unchecked failure.
            if (primaryId != null) {
                int primaryKeyId = primaryId;
                boolean isValid = false;
                for (Object entry : entries) {
                    if (((KeysetEntry) entry).keyId == primaryKeyId) {
                        isValid = true;
                        break;
                    }
                }
                if (!isValid) {
                    throw new GeneralSecurityException("primary key ID is not present in entries");
                }
            }

            return new Keyset(annotations, Collections.unmodifiableList(entries), primaryId);
        } catch (GeneralSecurityException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Throws a ParserException with message when condition is false; otherwise does nothing.
     */
    public static void checkCondition(String message, boolean condition) throws ParserException {
        if (!condition) {
            throw ParserException.createForCause(null, message);
        }
    }

    /**
     * Classifies a stream by peeking ISO box headers in its first bytes. It returns one result for
     * a malformed header or an unusable ftyp box, another when no known brand or media box was
     * seen, PRESENT or ABSENT when the fragmented state differs from fileHasFtypAtom, and null
     * when everything matches.
     */
    public static ParseResult parseIsoBoxes(BinaryStreamIo input, boolean fileHasFtypAtom, boolean ignoreUnknownImagerType) throws IOException {
        long inputStreamLength = input.getLength();
        // The scan window is the stream length when it is known and at most 4096, otherwise 4096:
        // an unknown length (-1) and a length of 10000 both give 4096, and a length of 1000 gives
        // 1000.
        long scanLength = inputStreamLength != -1L && inputStreamLength <= 4096L ? inputStreamLength : 4096L;

        ParsableByteArray ftypAtomData = new ParsableByteArray(64);

        int searchLimit = (int) scanLength;
        boolean isFragmented = false;
        int bytesSearched = 0;
        boolean foundGoodFileType = false;

        while (bytesSearched < searchLimit) {
            ftypAtomData.reset(8);

            if (!input.peekFully(ftypAtomData.data, 0, 8, true)) {
                break;
            }

            long atomSize = ftypAtomData.readUnsignedInt();
            int atomType = ftypAtomData.readInt();
            int headerSize;

            // A 32-bit size of 1 means the real size follows as a 64-bit value, so the following 8
            // bytes are pulled into the buffer after the header and the header counts as 16 bytes.
            if (atomSize == 1L) {
                input.writeAt(8, ftypAtomData.data, 8);
                headerSize = 16;
                ftypAtomData.setLimit(16);
                atomSize = ftypAtomData.readLong();
            } else {
                if (atomSize == 0L) {
                    // The atom extends to the end of the stream
                    long streamLength = input.getLength();
                    if (streamLength != -1L) {
                        atomSize = streamLength - input.getPeekPosition() + 8L;
                    }
                }
                headerSize = 8;
            }

            long headerLength = headerSize;
            // A box smaller than its own header cannot be valid, so scanning stops with an error
            // result.
            if (atomSize < headerLength) {
                return new UriCryptoHelper(5);
            }

            bytesSearched += headerSize;

            // "moov"
            if (atomType == 1836019574) {
                // The payload of this box is not skipped, so its children are scanned next. The
                // window grows by the box size, but never past a known stream length.
                searchLimit += (int) atomSize;

                if (inputStreamLength != -1L && searchLimit > inputStreamLength) {
                    searchLimit = (int) inputStreamLength;
                }

                isFragmented = false;
                continue;
            }

            // "moof" or "mvex"
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }

            // "mdat"
            foundGoodFileType |= atomType == 1835295092;

            // A box that reaches past the scan window ends the scan without reading its payload.
            if (bytesSearched + atomSize - headerLength >= searchLimit) {
                isFragmented = false;
                break;
            }

            int payloadSize = (int) (atomSize - headerLength);
            bytesSearched += payloadSize;

            // "ftyp"
            if (atomType == 1718909296) {
                if (payloadSize < 8) {
                    return new UriCryptoHelper(5);
                }

                // The payload holds the major brand, a 4-byte field that is skipped, and then
                // 4-byte compatible brands. Brands are only read while no known brand has been
                // found, and the loop stops at the first known one.
                ftypAtomData.reset(payloadSize);
                input.writeAt(0, ftypAtomData.data, payloadSize);

                foundGoodFileType = isKnownBoxType(ftypAtomData.readInt(), ignoreUnknownImagerType) | foundGoodFileType;
                ftypAtomData.skipBytes(4);

                int brandCount = ftypAtomData.bytesLeft() / 4;
                int[] compatibleBrands;

                if (!foundGoodFileType && brandCount > 0) {
                    compatibleBrands = new int[brandCount];
                    for (int brandIndex = 0; brandIndex < brandCount; brandIndex++) {
                        compatibleBrands[brandIndex] = ftypAtomData.readInt();
                        if (isKnownBoxType(compatibleBrands[brandIndex], ignoreUnknownImagerType)) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }

                if (!foundGoodFileType) {
                    Strings result = new Strings(20);
                    if (compatibleBrands != null) {
                        Arrays.copyOf(compatibleBrands, compatibleBrands.length);
                    }
                    return result;
                }
            } else if (payloadSize != 0) {
                input.skipFully(payloadSize);
            }

            isFragmented = false;
        }

        if (!foundGoodFileType) {
            return SharedUtils.typeEight;
        }

        // When the fragmented state matches what fileHasFtypAtom expects, the result is null.
        if (fileHasFtypAtom != isFragmented) {
            if (isFragmented) {
                return DefaultValue.PRESENT;
            }
            return DefaultValue.ABSENT;
        }

        return null;
    }

    /**
     * Accepts a brand when its top three bytes match the existing 3gp prefix, when it equals the
     * marked brand and ignoreUnknownImagerType is true, or when it is listed in KNOWN_BOX_TYPES.
     */
    public static boolean isKnownBoxType(int boxType, boolean ignoreUnknownImagerType) {
        int index;

        // "3gp" brands
        if (boxType >>> 8 == 3368816) {
            return true;
        }

        // "heic"
        if (boxType == 1751476579) {
            if (ignoreUnknownImagerType) {
                return true;
            }
        }

        for (index = 0; index < 29; index++) {
            if (KNOWN_BOX_TYPES[index] == boxType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Little-endian store: 0x01020304 is written as bytes 04 03 02 01 starting at offset.
     */
    public static void writeIntLe(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Inverse of writeIntLe; each byte is masked with 255 so sign extension cannot set high bits.
     */
    public static int readIntLe(int offset, byte[] bytes) {
        int result;

        result = bytes[offset] & 255;
        result |= (bytes[offset + 1] & 255) << 8;
        result |= (bytes[offset + 2] & 255) << 16;
        return (bytes[offset + 3] & 255) << 24 | result;
    }

    /**
     * Adds x and y word by word with carry. A carry out of word 3 means the sum reached 2^128, so
     * one modulus is removed at once. Otherwise one is removed only when the sum is at least
     * REDUCTION_MASK.
     */
    public static void addMod(int[] x, int[] y, int[] z) {
        long current;
        long result;
        long valueX;
        long valueY;
        current = (x[0] & 4294967295L) + (y[0] & 4294967295L);

        z[0] = (int) current;
        current >>>= 32;

        valueX = x[1] & 4294967295L;
        valueY = y[1] & 4294967295L;
        result = current + valueX + valueY;

        z[1] = (int) result;
        result >>>= 32;

        valueX = x[2] & 4294967295L;
        valueY = y[2] & 4294967295L;
        result = result + valueX + valueY;

        z[2] = (int) result;
        result >>>= 32;

        valueX = x[3] & 4294967295L;
        valueY = y[3] & 4294967295L;
        result = result + valueX + valueY;

        z[3] = (int) result;

        result >>>= 32;

        if ((int) result != 0) {
            addOne(z);
            return;
        }

        if ((z[3] >>> 1) >= 2147483646 && org.bouncycastle.math.raw.Nat128.gte(z, REDUCTION_MASK)) {
            addOne(z);
        }
    }

    /**
     * Adds 1 to word 0 and 2 to word 3, with a carry through words 1 and 2. That adds 2^97 + 1,
     * which modulo 2^128 subtracts the modulus in REDUCTION_MASK.
     */
    public static void addOne(int[] z) {
        long result;
        long newCarry;
        long oldCarry;
        result = (z[0] & 4294967295L) + 0x01;

        z[0] = (int) result;
        result >>= 32;

        if (result != 0L) {
            newCarry = result + (z[1] & 4294967295L);
            z[1] = (int) newCarry;
            oldCarry = newCarry >> 32;
            newCarry = oldCarry + (z[2] & 4294967295L);
            z[2] = (int) newCarry;
            newCarry >>= 32;
            result = newCarry;
        }

        int index = 3;
        result += z[index] & 4294967295L;
        result += 0x02L;
        z[index] = (int) result;
    }

    /**
     * Starts block at once as a new coroutine in the scope's context and returns its handle. Bit 1
     * of defaults means no dispatcher was given, so the empty context is merged instead of
     * overrideDispatcher. The default dispatcher is added when the result has no interceptor.
     */
    public static ErrorSubscriber launchCoroutine(CoroutineScope scope, MainDispatcherBase overrideDispatcher, Function2 block, int defaults) {
        ElementContext requested = (defaults & 1) != 0 ? EmptyContext.instance : overrideDispatcher;
        ElementContext context = CoroutineContextsKt.mergeContexts(scope.getContext(), requested, true);
        TaskDispatcher coroutineDispatcher = SettingsDefaults.defaultStyle;

        ElementContext contextm =
                context != coroutineDispatcher && context.get(ContinuationInterceptor.Key2.INSTANCE) == null ? context.plus(coroutineDispatcher) : context;

        ErrorSubscriber errorSubscriber = new ErrorSubscriber(contextm, true);
        errorSubscriber.startWith(CoroutineStart.DEFAULT, errorSubscriber, block);

        return errorSubscriber;
    }

    /**
     * Uses the block's own factory when it can create continuations. Otherwise it wraps the block,
     * with a lighter wrapper when completion's context is the empty context.
     */
    public static KtContinuation createCoroutine(KtContinuation receiver, KtContinuation completion, Function2 block) {
        if (block instanceof ContinuationCreator) {
            return ((ContinuationCreator) block).create(receiver, completion);
        }

        ElementContext context = completion.getContext();
        if (context == EmptyContext.instance) {
            return new ContinuationCreatedImpl(completion, receiver, block);
        }
        return new CreatedContextImpl(completion, context, block, receiver);
    }

    /**
     * Maps each interface that is up and has IPv4 through addAddress, and each that is up and has
     * IPv6 through addV6Address. One interface can therefore add two results, null results are
     * dropped, and the input order is kept.
     */
    public static final ArrayList collectAddresses(Iterable interfaces, Function1 addAddress, Function1 addV6Address) {
        ArrayList destination = new ArrayList<>();

        for (NetworkInterface nif : (Iterable<NetworkInterface>) interfaces) {
            if (NetworkUtils2.isUp(nif) && NetworkUtils2.hasIpv4(nif)) {
                Object mapped = addAddress.invoke(nif);

                if (mapped != null) {
                    destination.add(mapped);
                }
            }

            if (NetworkUtils2.isUp(nif) && NetworkUtils2.hasIpv6(nif)) {
                Object mapped = addV6Address.invoke(nif);

                if (mapped != null) {
                    destination.add(mapped);
                }
            }
        }

        return destination;
    }

    /**
     * Picks a random long in [fromInclusive, toExclusive). An empty range, for example from 5 to
     * 5, makes the library throw IllegalArgumentException, which is reported as
     * NoSuchElementException.
     */
    public static final long randomLong(long fromInclusive, long toExclusive) {
        kotlin.ranges.LongRange range = kotlin.ranges.RangesKt.until(fromInclusive, toExclusive);
        RandomSource.Default random = RandomSource.DEFAULT;
        long result;

        try {
            result = kotlin.random.RandomKt.nextLong(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }

        return Long.valueOf(result).longValue();
    }

    /**
     * ASCII-only case-insensitive comparison. For differing characters, (c | 0x20) - 'a' as a char
     * maps letters of either case to 0 to 25 and everything else to 26 or more. 'A' and 'a' both
     * give 0 and match, while '@' becomes 0xFFFF and is rejected.
     */
    public static boolean equalsIgnoreCaseAscii(String a, String b) {
        int length = a.length();
        if (a == b) {
            return true;
        }

        if (length != b.length()) {
            return false;
        }

        for (int index = 0; index < length; index++) {
            char aChar = a.charAt(index);
            char bChar = b.charAt(index);
            if (aChar == bChar) continue;

            char difference = (char) ((aChar | 0x20) - 0x61);
            if (difference >= 26 || difference != (char) ((bChar | 0x20) - 0x61)) {
                return false;
            }
        }

        return true;
    }

    // Drops entries whose 1-based position or size is listed under the blocking attribute
    public static final List filterBlocked(List advertisingOptionsList, Channel advertisingConfigResponse, boolean sharedViewHolder) {
        // The attribute is chosen by sharedViewHolder, and a missing or blank value leaves the
        // list unchanged.
        String advertisingConfigResponseMap;

        if (sharedViewHolder) {
            advertisingConfigResponseMap = advertisingConfigResponse.getAttribute("bl-vt");
        } else {
            advertisingConfigResponseMap = advertisingConfigResponse.getAttribute("bl-at");
        }

        if (advertisingConfigResponseMap != null && !TextUtils2.isBlank(advertisingConfigResponseMap)) {
            int index = 0;
            ArrayList filtered;

            if (sharedViewHolder) {
                KotlinPair parsed = parseFilterSets(advertisingConfigResponseMap);

                Set blockedIndices = (Set) parsed.first;
                Set blockedSizes = (Set) parsed.second;

                Iterable options = (Iterable) advertisingOptionsList;
                filtered = new ArrayList<>();

                for (Object option : options) {
                    // position is 1-based, so an attribute value of "2" on a three-item list keeps
                    // items 1 and 3. A negative index means the counter overflowed, which is
                    // raised as an error.
                    int position = index + 1;

                    if (index < 0) {
                        CollectionsUtil.throwIndexOverflow();
                        throw null;
                    }

                    ProfileState candidate = (ProfileState) option;

                    if (!blockedIndices.contains(position)) {
                        // The size key is built as "widthxheight" in lower case so it can be
                        // compared with the lower-cased names from parseFilterSets; items with no
                        // size are judged by position only.
                        ArchiveTriple sizePair = candidate.videoSize;
                        String sizeKey;

                        if (sizePair != null) {
                            Object width = sizePair.first;
                            Object height = sizePair.second;
                            sizeKey = (width + "x" + height).toLowerCase(Locale.ROOT);
                        } else {
                            sizeKey = null;
                        }

                        if (sizeKey == null || !blockedSizes.contains(sizeKey)) {
                            filtered.add(option);
                        }
                    }

                    index = position;
                }
            } else {
                Set indexes = parseIntegerSet(advertisingConfigResponseMap);
                Iterable source = (Iterable) advertisingOptionsList;
                filtered = new ArrayList<>();

                for (Object option : source) {
                    int position = index + 1;

                    if (index < 0) {
                        CollectionsUtil.throwIndexOverflow();
                        throw null;
                    }

                    ProfileState candidate = (ProfileState) option;

                    if (!indexes.contains(position)) {
                        filtered.add(option);
                    }

                    index = position;
                }
            }

            // If every item was blocked, for example "1,2,3" on a three-item list, the original
            // list is returned rather than an empty one.
            if (!filtered.isEmpty()) {
                advertisingOptionsList = filtered;
            }
        }

        return advertisingOptionsList;
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, or null if none does.
     */
    public static String findAttributeValue(XmlPullParser parser, String attributeName) {
        int attributeCount = parser.getAttributeCount();

        for (int index = 0; index < attributeCount; index++) {
            if (parser.getAttributeName(index).equals(attributeName)) {
                return parser.getAttributeValue(index);
            }
        }

        return null;
    }

    /**
     * Multiplies in double and truncates toward zero: 1.5 days gives 129600000 ms.
     */
    public static final long daysToMillis(Number timeUnit) {
        return (long) (timeUnit.doubleValue() * 1000.0 * 60.0 * 60.0 * 24.0);
    }

    /**
     * 2 hours gives 7200000 ms; fractions below a millisecond are truncated.
     */
    public static final long hoursToMillis(Number timeUnit) {
        return (long) (timeUnit.doubleValue() * 1000.0 * 60.0 * 60.0);
    }

    public static final long minutesToMillis(Number timeUnit) {
        return (long) (((timeUnit.doubleValue() * 1000.0) * 60.0) * 1.0);
    }

    /**
     * Takes an Integer, so whole seconds only: 3 gives 3000 ms.
     */
    public static final long secondsToMillis(Integer timeUnit) {
        return (long) (timeUnit.doubleValue() * 1000.0);
    }

    /**
     * Writes a gzip copy of sourceFile to targetFile in 8 KB chunks. If any step fails, the
     * streams opened so far are closed, with close errors added as suppressed, and the first
     * failure is thrown again.
     */
    public static void gzipFile(File sourceFile, File targetFile) {
        try {
            FileInputStream inputStream = new FileInputStream(sourceFile);
            Throwable failure;

            copy:
            {
                GZIPOutputStream gzipStream;

                try {
                    FileOutputStream outputStream = new FileOutputStream(targetFile);
                    gzipStream = new GZIPOutputStream(outputStream);
                } catch (Throwable caught) {
                    failure = caught;
                    break copy;
                }

                try {
                    kotlin.io.ByteStreamsKt.copyTo(inputStream, gzipStream, 8192);
                } catch (Throwable caught) {
                    try {
                        kotlin.io.CloseableKt.closeFinally(gzipStream, caught);
                        throw caught;
                    } catch (Throwable closed) {
                        failure = closed;
                        break copy;
                    }
                }

                try {
                    // Closing the gzip stream writes the gzip trailer, so a failure here still
                    // counts as a failed copy.
                    gzipStream.close();
                } catch (Throwable caught) {
                    failure = caught;
                    break copy;
                }

                inputStream.close();
                return;
            }

            try {
                throw failure;
            } finally {
                kotlin.io.CloseableKt.closeFinally(inputStream, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Converts an L* lightness to an opaque grey. Below 1 it gives opaque black 0xFF000000 and
     * above 99 opaque white 0xFFFFFFFF. Example: L* 50 gives fY = 66/116 ≈ 0.569, whose cube ≈
     * 0.184 gives Y ≈ 18.4, X ≈ 17.5 and Z ≈ 20.1 after the white-point scaling.
     */
    public static int lStarToArgb(float lStar) {
        if (lStar < 1.0f) {
            return -16777216;
        }

        if (lStar > 99.0f) {
            return -1;
        }

        float fY = (lStar + 16.0f) / 116.0f;
        float yValue = lStar > 8.0f ? fY * fY * fY : lStar / 903.2963f;
        float fCubed = fY * fY * fY;
        boolean aboveEpsilon = fCubed > 0.008856452f;
        float xValue = aboveEpsilon ? fCubed : (fY * 116.0f - 16.0f) / 903.2963f;
        float zValue = aboveEpsilon ? fCubed : (fY * 116.0f - 16.0f) / 903.2963f;

        float[] whitePoint = CoroutineIntrinsics.D65_WHITE_POINT;
        return ColorUtils.rgbToArgb(xValue * whitePoint[0], yValue * whitePoint[1], zValue * whitePoint[2]);
    }

    /**
     * Returns the continuation's intercepted form when it has one, otherwise the continuation
     * itself.
     */
    public static KtContinuation intercepted(KtContinuation continuation) {
        InterceptedContinuation continuationImpl;
        if (continuation instanceof InterceptedContinuation) {
            continuationImpl = (InterceptedContinuation) continuation;
        } else {
            continuationImpl = null;
        }

        if (continuationImpl != null) {
            KtContinuation<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }

        return continuation;
    }

    /**
     * True only when the current event is an END_TAG whose name equals tagName exactly.
     */
    public static boolean isEndTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        int type = parser.getEventType();

        return type == XmlPullParser.END_TAG && parser.getName().equals(tagName);
    }

    /**
     * True only when the current event is a START_TAG whose name equals tagName exactly.
     */
    public static boolean isStartTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        int type = parser.getEventType();

        return type == XmlPullParser.START_TAG && parser.getName().equals(tagName);
    }

    /**
     * Same context handling as launchCoroutine, but the started coroutine is an AsyncCoroutine, so
     * the caller gets a handle that can later yield the block's result.
     */
    public static AsyncCoroutine asyncCoroutine(CoroutineScope scope, MainDispatcherBase overrideDispatcher, Function2 block, int defaults) {
        ElementContext requested = (defaults & 1) != 0 ? EmptyContext.instance : overrideDispatcher;
        ElementContext context = CoroutineContextsKt.mergeContexts(scope.getContext(), requested, true);
        TaskDispatcher coroutineDispatcherStyle = SettingsDefaults.defaultStyle;
        ElementContext contextX = context != coroutineDispatcherStyle && context.get(ContinuationInterceptor.Key2.INSTANCE) == null
                ? context.plus(coroutineDispatcherStyle)
                : context;

        AsyncCoroutine asyncCoroutine2 = new AsyncCoroutine(contextX, true);
        asyncCoroutine2.startWith(CoroutineStart.DEFAULT, asyncCoroutine2, block);

        return asyncCoroutine2;
    }

    // Converts an sRGB channel to linear light scaled to 0..100
    public static float linearized(int component) {
        // 255 gives 100 and 0 gives 0. A channel of 10 is 0.0392, which falls below the 0.04045
        // threshold, so it takes the linear segment and gives about 0.30.
        float normalized = component / 255.0F;
        return (normalized <= 0.04045F
                ? normalized / 12.92F
                : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Multiplies into an 8-word product and reduces it to four words in z.
     */
    public static void multiplyMod(int[] x, int[] y, int[] z) {
        int[] product = new int[8];
        org.bouncycastle.math.raw.Nat128.mul(x, y, product);
        reduceWide(product, z);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** As the network watcher that watches nothing: it answers as isEnabled, always. */
    @Override
    public boolean isOnline() {
        return isEnabled();
    }

    /**
     * Builds a JSON object with "request", "response" and "flags". The request URL and POST body
     * are included only while the INCLUDE_AD_REQUEST_DETAILS flag reads true. The response headers
     * pass through the shared JSON writer.
     */
    public JSONObject toJson(Object value) throws JSONException {
        RequestResponseLog log = (RequestResponseLog) value;
        JSONObject object = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        FlagDefinition flag = FlagKeys.INCLUDE_AD_REQUEST_DETAILS;
        if ((Boolean) FlagRegistry.instance.flagReader.get(flag)) {
            request.put("ad_request_url", log.request.requestUrl);
            request.put("ad_request_post_body", log.request.postBody);
        }
        RequestResponseLog.Request requestInfo = log.request;
        RequestResponseLog.Response responseInfo = log.response;
        request.put("base_url", requestInfo.baseUrl);
        request.put("signals", log.signals);
        response.put("body", responseInfo.body);
        response.put("headers", JsonUtil.shared.writer.mapToJson(responseInfo.headers));
        response.put("response_code", responseInfo.responseCode);
        response.put("latency", responseInfo.latency);
        object.put("request", request);
        object.put("response", response);
        object.put("flags", log.request.flags);
        return object;
    }

    @Override
    public Object getEngine(String algorithm, Provider provider) throws GeneralSecurityException {
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public void shutdown() {
    }

    /**
     * Because T is erased, the cast is never checked, so any Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type lets callers write "throw rethrow(t)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
