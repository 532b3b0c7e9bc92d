/*
 * Collects static helpers that share no state: arithmetic modulo the 224-bit prime on 7-int limbs,
 * arithmetic in a binary field on pairs of longs, little-endian byte I/O, deflate and inflate,
 * index checks, GL shader setup, sparse-array compaction and search, word hashing, and reader
 * iteration. In the prime field, multiplication and squaring go through a 14-limb product into
 * reduceLimbs, and every prime-field routine ends by calling subtractPrime when the result reaches
 * or passes the prime. In the binary field, multiplyChunk feeds multiplyFieldElements, and
 * reduceLongs folds the product back to two longs. Instances differ only by kind, which selects
 * the callback behavior in onResult.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

import android.opengl.GLES20;
import android.opengl.GLU;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.UUID;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MiscUtils implements ThrowingConsumer, PaddingScheme, FutureCallback, SeedableRandom {
    /**
     * Limbs of the prime, least significant first; the prime-field routines compare results
     * against it with Nat224.gte.
     */
    public static final int[] pLimbs = new int[]{1, 0, 0, -1, -1, -1, -1};
    public static final int[] reduceConstants = new int[]{1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    public static final int[] orderTerms = new int[]{-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};
    /**
     * Sentinel stored as a value to mark a deleted entry; compact drops every slot holding it.
     */
    public static final Object removedMarker = new Object();
    public static final byte[] signatureA = new byte[]{-3, 55, 122, 88, 90, 0};
    public static final byte[] signatureB = new byte[]{89, 90};
    public static final Lock2 sharedLock = new Lock2();
    public static final IntHolder constZero = new IntHolder(0);
    public static final MiscUtils kindSeven = new MiscUtils(7);
    public static final IntHolder constTwo = new IntHolder(2);
    public static final MiscUtils kindTen = new MiscUtils(10);
    public static final MiscUtils kindEleven = new MiscUtils(11);
    public static final MiscUtils kindTwelve = new MiscUtils(12);
    public static final MiscUtils kindThirteen = new MiscUtils(13);
    /**
     * Selects the branch onResult takes; none of the shared instances here uses 27 or 28, so they
     * all reach the default branch.
     */
    public final int kind;

    public MiscUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Reads until end of input through copyCharacters, leaving the reader open.
     */
    public static final String readToString(Reader reader) {
        StringWriter sb = new StringWriter();
        copyCharacters(reader, sb);
        return sb.toString();
    }

    /**
     * Reads exactly numBytes bytes through readFully and treats the first byte as least
     * significant; for bytes {0x34, 0x12} the result is 0x1234.
     */
    public static long readLittleEndianLong(
            InputStream is,
            int numBytes) throws IOException {
        byte[] bytes = readFully(is, numBytes);
        long retVal = 0L;
        int i = 0;
        while (i < numBytes) {
            // Masking with 255 stops a negative byte from sign-extending and corrupting the higher
            // bits already summed.
            retVal += (long) (255 & bytes[i]) << 8 * i;
            i++;
        }
        return retVal;
    }

    // Reduces a 14-limb value modulo p = 2^224 - 2^96 + 1 into 7 limbs.
    public static void reduceLimbs(
            int[] a,
            int[] z) {
        // Each limb is widened with the 32-bit mask so that it counts as unsigned and the signed
        // long c can carry borrows between limbs.
        long a10 = (long) a[10] & 4294967295L;
        long a11 = (long) a[11] & 4294967295L;
        long a12 = (long) a[12] & 4294967295L;
        long a13 = (long) a[13] & 4294967295L;
        // The -1 in n1 subtracts at limb 0 (+1) and adds at limb 3 (-2^96), a net -(2^96 - 1); the
        // +1 added to the final carry below puts back exactly one 2^96 - 1.
        long n1 = ((long) a[7] & 4294967295L) + a11 - 1L;
        long n2 = ((long) a[8] & 4294967295L) + a12;
        long n3 = ((long) a[9] & 4294967295L) + a13;
        long c = ((long) a[0] & 4294967295L) - n1;
        long z0 = c & 4294967295L;
        c >>= 32;
        c += ((long) a[1] & 4294967295L) - n2;
        z[1] = (int) c;
        c >>= 32;
        c += ((long) a[2] & 4294967295L) - n3;
        z[2] = (int) c;
        c >>= 32;
        c += (((long) a[3] & 4294967295L) + n1) - a10;
        long z3 = c & 4294967295L;
        c >>= 32;
        c += (((long) a[4] & 4294967295L) + n2) - a11;
        z[4] = (int) c;
        c >>= 32;
        c += (((long) a[5] & 4294967295L) + n3) - a12;
        z[5] = (int) c;
        c >>= 32;
        c += (((long) a[6] & 4294967295L) + a10) - a13;
        z[6] = (int) c;
        // The carry out of limb 6 counts multiples of 2^224, which equals 2^96 - 1 modulo p, so it
        // is added at limb 3 and subtracted at limb 0.
        c = (c >> 32) + 1L;
        z3 += c;
        z0 -= c;
        z[0] = (int) z0;
        long h = z0 >> 32;
        // A borrow or carry out of limb 0 has to pass through limbs 1 and 2 before it reaches limb
        // 3.
        if (h != 0) {
            h += (long) z[1] & 4294967295L;
            z[1] = (int) h;
            h >>= 32;
            h += (long) z[2] & 4294967295L;
            z[2] = (int) h;
            z3 += h >> 32;
        }
        z[3] = (int) z3;
        // A value at or above p must have a top limb of all ones, so the cheap z[6] check guards
        // the full comparison, and a carry out of all 7 limbs also forces one subtraction.
        if (((z3 >> 32) != 0 && Nat.incAt(7, z, 4) != 0) || (z[6] == -1 && Nat224.gte(z, pLimbs))) {
            subtractPrime(z);
        }
    }

    /**
     * Folds a 4-long product into 2 longs: the bits of a3 and then of a2 above the kept width are
     * XORed back at the shifts 15 and 24 (and 9 for the last overflow t2), and z[1] keeps only the
     * low bits of t1.
     */
    public static void reduceLongs(
            long[] a,
            long[] z) {
        long a0 = a[0];
        long a1 = a[1];
        long a2 = a[2];
        long a3 = a[3];
        long t0 = a2 ^ (a3 >>> 40 ^ a3 >>> 49);
        long t1 = a1 ^ (a3 << 15 ^ a3 << 24) ^ (t0 >>> 40 ^ t0 >>> 49);
        long t2 = t1 >>> 49;
        z[0] = a0 ^ (t0 << 15 ^ t0 << 24) ^ t2 ^ t2 << 9;
        z[1] = 562949953421311L & t1;
    }

    /**
     * Adds the carry word x times 2^224 to the 7-limb z, using 2^224 = 2^96 - 1 modulo p: x is
     * subtracted at limb 0, with the borrow passed through limbs 1 and 2, and added at limb 3.
     */
    public static void subtractSmall(
            int x,
            int[] z) {
        long borrow = 0L;
        if (x != 0) {
            long xVal = (long) x & 4294967295L;
            borrow = 0 + (((long) z[0] & 4294967295L) - xVal);
            z[0] = (int) borrow;
            borrow >>= 32;
            if (borrow != 0) {
                borrow += (long) z[1] & 4294967295L;
                z[1] = (int) borrow;
                borrow >>= 32;
                borrow += (long) z[2] & 4294967295L;
                z[2] = (int) borrow;
                borrow >>= 32;
            }
            borrow += (long) z[3] & 4294967295L;
            borrow += xVal;
            z[3] = (int) borrow;
            borrow >>= 32;
        }
        // Same final correction as reduceLimbs: either a carry past limb 6 or a result not below p
        // costs one subtraction of p.
        if ((borrow != 0 && Nat.incAt(7, z, 4) != 0) || (z[6] == -1 && Nat224.gte(z, pLimbs))) {
            subtractPrime(z);
        }
    }

    /**
     * Binary search of array.keys for i + 1, returning the index of a matching key or, when none
     * matches, the position where it would be inserted; with keys {2, 5, 9}, i = 4 returns 1 and i
     * = 5 returns 2.
     */
    public static final int findIndex(SparseArray2 array, int i) {
        int[] sortedArray = array.keys;
        int target = i + 1;
        int low = 0;
        int high = array.values.length - 1;
        while (true) {
            if (low <= high) {
                int guess = (low + high) >>> 1;
                int midVal = sortedArray[guess];
                if (midVal < target) {
                    low = guess + 1;
                } else if (midVal <= target) {
                    return guess;
                } else {
                    high = guess - 1;
                }
            } else {
                return low;
            }
        }
    }

    /**
     * Squares with Nat224 into a 14-limb buffer and reduces it to 7 limbs modulo p.
     */
    public static void squareLimbs(
            int[] x,
            int[] zz) {
        int[] tt = new int[14];
        Nat224.square(x, tt);
        reduceLimbs(tt, zz);
    }

    /**
     * Squares z repeatedly in the binary field; expand64To128 spreads each bit apart with a zero,
     * which squares a polynomial over GF(2), and reduceLongs brings the 4 longs back to 2.
     */
    public static void squareTimes(
            long[] z,
            int times,
            long[] result) {
        // Four longs hold the expanded form of the two input longs.
        long[] tt = new long[8 >> 1];
        while (true) {
            org.bouncycastle.math.raw.Interleave.expand64To128(z, 0, 2, tt, 0);
            reduceLongs(tt, result);
            times--;
            // The check comes after the first squaring, so times of 0 or less still squares once;
            // later rounds square the previous result in place.
            if (times <= 0) {
                return;
            }
            z = result;
        }
    }

    /**
     * Builds a coroutine from block with receiver and completion child, intercepts it, and starts
     * it by resuming with the unit value.
     */
    public static void runSafely(
            kotlin.jvm.functions.Function2 block,
            final KtContinuation receiver,
            final KtContinuation child) {
        try {
            KtContinuation it = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(receiver, child, block));
            Dispatch.resumeWithResult(UnitObject.instance, it);
        } catch (Throwable e) {
            // A failure while creating or starting the coroutine is delivered to child as a failed
            // result and is also rethrown to the caller.
            child.resumeWith(new Result.Failure(e));
            throw e;
        }
    }

    /**
     * Computes x - y modulo p: when Nat224.sub borrows, the result is 2^224 too high in the
     * negative direction, so p is added back, +1 at limb 0 and -2^96 at limb 3.
     */
    public static void addOne(int[] x, int[] y, int[] z) {
        if (Nat224.sub(x, y, z) != 0) {
            long partial = 1L + ((long) z[0] & 4294967295L);
            z[0] = (int) partial;
            long partial2 = (partial >> 32) + ((long) z[1] & 4294967295L);
            z[1] = (int) partial2;
            partial = partial2 >> 32;
            partial2 = partial + ((long) z[2] & 4294967295L);
            z[2] = (int) partial2;
            // The -1 applies the -2^96 part of adding p; a borrow out of limb 3 continues into the
            // upper limbs through Nat.decAt.
            partial2 = ((partial2 >> 32) - 1) + ((long) z[3] & 4294967295L);
            z[3] = (int) partial2;
            if ((partial2 >> 32) != 0) {
                Nat.decAt(7, z, 4);
            }
        }
    }

    /**
     * Doubles z modulo p: shiftUpBit writes 2z into zz, and a bit shifted out of the top or a
     * result not below p leads to one subtraction of p.
     */
    public static void conditionalReduce(int[] z, int[] zz) {
        if (Nat.shiftUpBit(7, z, 0, zz) == 0 && (zz[6] != -1 || !Nat224.gte(zz, pLimbs))) {
            return;
        }
        subtractPrime(zz);
    }

    /**
     * Removes one leading U+FEFF byte-order mark; an empty string or one without the mark is
     * returned unchanged.
     */
    public static final String stripBom(String text) {
        return (text.length() > 0 && text.charAt(0) == '\ufeff') ? text.substring(1) : text;
    }

    /**
     * Writes the low numBytes bytes of value, least significant first; value 0x1234 with 2 bytes
     * writes 0x34, 0x12.
     */
    public static void writeLittleEndian(
            ByteArrayOutputStream os,
            long value,
            int numBytes) throws IOException {
        byte[] bytes = new byte[numBytes];
        int i = 0;
        while (i < numBytes) {
            bytes[i] = (byte) (255 & (value >> (8 * i)));
            i++;
        }
        os.write(bytes);
    }

    public static void writeShort(
            ByteArrayOutputStream os,
            int value) throws IOException {
        writeLittleEndian(os, value, 2);
    }

    /**
     * Removes entries whose value is removedMarker by sliding later survivors down in their
     * original order; values [A, marker, B] become [A, B] with count 2.
     */
    public static final void compact(SparseArrayCompat buffer) {
        int n = buffer.count;
        int[] iArr = buffer.keys;
        Object[] objArr = buffer.values;
        int i = 0;
        int o = 0;
        while (i < n) {
            Object key = objArr[i];
            if (key != removedMarker) {
                if (i != o) {
                    iArr[o] = iArr[i];
                    objArr[o] = key;
                    // Clearing the vacated slot keeps a moved value from being referenced twice;
                    // slots past the new count that were never overwritten keep what they held.
                    objArr[i] = null;
                }
                o++;
            }
            i++;
        }
        // Once compacted, the buffer has no pending removals, so the garbage flag is reset
        // together with the count.
        buffer.garbage = false;
        buffer.count = o;
    }

    /**
     * Computes x + y modulo p: a carry out of Nat224.add or a sum not below p costs one
     * subtraction of p.
     */
    public static void subtractLimbs(
            int[] x,
            int[] y,
            int[] z) {
        if (Nat224.add(x, y, z) == 0 && (z[6] != -1 || !Nat224.gte(z, pLimbs))) {
            return;
        }
        subtractPrime(z);
    }

    /**
     * Addition in the binary field is XOR of all four words.
     */
    public static void xorLongs(
            long[] x,
            long[] y,
            long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    // Adds 2^96 - 1, which subtracts the prime modulo 2^224.
    public static void subtractPrime(int[] z) {
        // Adding 2^96 - 1 is done as -1 at limb 0 with any borrow passed up to limb 2, then +1 at
        // limb 3; a carry out of limb 3 continues through Nat.incAt.
        long c = (4294967295L & ((long) z[0])) - 1L;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0) {
            c += 4294967295L & ((long) z[1]);
            z[1] = (int) c;
            c >>= 32;
            c += 4294967295L & ((long) z[2]);
            z[2] = (int) c;
            c >>= 32;
        }
        c += (4294967295L & ((long) z[3])) + 1;
        z[3] = (int) c;
        if (c >> 32 != 0) {
            Nat.incAt(7, z, 4);
        }
    }

    /**
     * Creates a shader of type i from the source str, compiles it, and attaches it to program i2;
     * a failed status check only logs the info log with the source, and attaching still goes
     * ahead.
     */
    public static void compileAndAttachShader(int i, int i2, String str) {
        int shader = GLES20.glCreateShader(i);
        GLES20.glShaderSource(shader, str);
        GLES20.glCompileShader(shader);
        int[] iArr = new int[]{0};
        GLES20.glGetShaderiv(shader, 35713, iArr, 0);
        if (iArr[0] != 1) {
            com.google.android.exoplayer2.util.Log.e("GlUtil", GLES20.glGetShaderInfoLog(shader) + ", source: " + str);
        }
        GLES20.glAttachShader(i2, shader);
        // Deleting right after attaching only marks the shader for deletion; it stays in use while
        // it is attached to the program.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /**
     * Builds the message for an index outside 0..size; a negative size goes to
     * Texts.throwIllegalArgument instead of producing a message.
     */
    public static String badIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return StringFormat.format("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return StringFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            Texts.throwIllegalArgument(26, size, "negative size: ");
            return null;
        }
    }

    /**
     * Accepts 0 <= i < i2; otherwise a negative index gets the "must not be negative" message, an
     * index at or past a non-negative size gets the "less than size" message, and a negative size
     * goes to Texts.throwIllegalArgument.
     */
    public static void checkIndex(int i, int i2) {
        if (i >= 0 && i < i2) {
            return;
        }
        String message;
        if (i >= 0) {
            if (i2 < 0) {
                Texts.throwIllegalArgument(26, i2, "negative size: ");
                return;
            }
            message = StringFormat.format("%s (%s) must be less than size (%s)", "index", i, i2);
        } else {
            message = StringFormat.format("%s (%s) must not be negative", "index", i);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * glGetError returns one pending error per call, so the loop logs errors until it reads 0;
     * nothing is thrown.
     */
    public static void checkGlError() {
        while (true) {
            int error = GLES20.glGetError();
            if (error != 0) {
                com.google.android.exoplayer2.util.Log.e("GlUtil", "glError " + GLU.gluErrorString(error));
            } else {
                return;
            }
        }
    }

    /**
     * Unlike checkIndex, offset may equal offsetLimit, as a position just past the end.
     */
    public static void checkOffset(int offset, int offsetLimit) {
        if (offset < 0 || offset > offsetLimit) {
            Throwers.indexOutOfBounds(badIndexMessage(offset, offsetLimit, "index"));
        }
    }

    /**
     * Requires 0 <= start i <= end i2 <= size i3; checkRange(3, 2, 5) fails with "end index (2)
     * must not be less than start index (3)".
     */
    public static void checkRange(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badIndexMessage(i, i3, "start index") : i2 < 0 || i2 > i3 ? badIndexMessage(i2, i3, "end index") : StringFormat.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * The min test comes first, so when min > max any number below min returns min; clamp(5, 10,
     * 0) returns 10.
     */
    public static int clamp(int number, int min, int max) {
        if (number < min) {
            return min;
        }

        if (number > max) {
            return max;
        }

        return number;
    }

    /**
     * Compresses at level 1 in zlib format; closing the stream at the end of the try finishes the
     * data before the bytes are read out of bo.
     */
    public static byte[] deflate(byte[] d) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (DeflaterOutputStream os = new DeflaterOutputStream(bo, deflater)) {
            os.write(d);
        } finally {
            // A Deflater passed in by the caller is not ended when the stream closes, so it is
            // ended here to free its native memory.
            deflater.end();
        }
        return bo.toByteArray();
    }

    /**
     * Copies in 8192-char blocks until read returns -1 and returns the number of chars copied; I/O
     * errors are rethrown unchecked, and neither stream is closed.
     */
    public static long copyCharacters(Reader reader, Writer out) {
        try {
            char[] buffer = new char[8192];
            int nChars = reader.read(buffer);
            long count = 0L;
            while (nChars >= 0) {
                out.write(buffer, 0, nChars);
                count += (long) nChars;
                nChars = reader.read(buffer);
            }
            return count;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls action once for each line of input, wrapping the reader in an 8192-char BufferedReader
     * unless it already is one, and closes it whether or not iteration fails.
     */
    public static final void forEachLine(
            Reader input,
            KtFunction1 action) {
        try {
            BufferedReader lineReader;
            if (input instanceof BufferedReader) {
                lineReader = (BufferedReader) input;
            } else {
                lineReader = new BufferedReader(input, 8192);
            }
            BufferedReader reader = lineReader;
            try {
                Iterator it = new OneShotSequence(kotlin.io.TextStreamsKt.lineSequence(reader)).iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    action.invoke(element);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the reader while the original exception propagates,
                    // attaching any close failure to it as a suppressed exception.
                    kotlin.io.CloseableKt.closeFinally(reader, e);
                }
            }
            // Reached only after the loop completes normally, because the catch above always
            // rethrows.
            reader.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // FNV-1a hash of the lowercased alphanumeric words, joined by single spaces.
    public static long fnvHash(int iRaw, String str, int iDefault, int histVer) {
        // A non-zero value means a space is pending; it is hashed only when the next letter or
        // digit arrives, so separators before the first word and after the last are dropped, and
        // runs collapse to one space; "Hi,  there!" hashes as "hi there".
        int iHalifaxPolicy = 0;
        long dp = -3750763034362895579L;
        boolean differentialHyphen = false;
        int iLen = str.length();
        for (int index = 0; index < iLen; index++) {
            char ch = str.charAt(index);
            if (!Character.isLetterOrDigit(ch)) {
                iHalifaxPolicy = differentialHyphen ? 1 : 0;
            } else {
                if (iHalifaxPolicy != 0) {
                    dp = (dp ^ 32) * 1099511628211L;
                    iHalifaxPolicy = 0;
                }
                if (ch < 128) {
                    ch = Character.toLowerCase(ch);
                } else if (ch == 1105 || ch == 1025) {
                    ch = 1077;
                } else {
                    ch = Character.toLowerCase(ch);
                }
                dp = (dp ^ ch) * 1099511628211L;
                differentialHyphen = true;
            }
        }
        // Only when iDefault is 0 and iRaw is at least 70, the value 31 and then a positive
        // histVer are mixed in with the same FNV step, so the same words give a different hash.
        if (iDefault == 0 && iRaw >= 70) {
            dp = ((31 ^ dp) * 1099511628211L);
            if (histVer > 0) {
                dp = ((dp ^ histVer) * 1099511628211L);
            }
        }
        return dp;
    }

    /**
     * Multiplies two binary-field elements: each input is split into two 57-bit halves, three
     * chunk products are made (low, high, and the XOR of both halves, as in Karatsuba), and the
     * pieces are recombined into four longs in z.
     */
    public static void multiplyFieldElements(
            long[] x,
            long[] y,
            long[] z) {
        long x0 = x[0];
        long x1 = ((x[1] << 7) ^ (x0 >>> 57)) & 144115188075855871L;
        long x02 = x0 & 144115188075855871L;

        long y0 = y[0];
        long y1 = ((y0 >>> 57) ^ (y[1] << 7)) & 144115188075855871L;
        long y02 = y0 & 144115188075855871L;

        // z is first used as multiplyChunk's lookup table and needs at least 8 entries with z[0]
        // zero; the inputs are already copied into locals, so overwriting z here does no harm.
        long[] zz01 = new long[6];
        multiplyChunk(0, x02, y02, z, zz01);
        multiplyChunk(2, x1, y1, z, zz01);
        multiplyChunk(4, x02 ^ x1, y02 ^ y1, z, zz01);
        long c0 = zz01[1] ^ zz01[2];
        long c1 = zz01[0];
        long c2 = zz01[3];
        long c3 = zz01[4] ^ c1 ^ c0;
        long c4 = c0 ^ (zz01[5] ^ c2);
        // The 114-bit halves are packed back at 57-bit offsets, so each output word takes bits
        // from two neighbouring terms.
        z[0] = c1 ^ (c3 << 57);
        z[1] = (c3 >>> 7) ^ (c4 << 50);
        z[2] = (c4 >>> 14) ^ (c2 << 43);
        z[3] = c2 >>> 21;
    }

    // Carry-less multiplication of two 57-bit values using a 3-bit window table.
    public static void multiplyChunk(
            int index,
            long x,
            long y,
            long[] table,
            long[] out) {
        // Entry k holds y times the 3-bit polynomial k; table[0] is never written, and the caller
        // must leave it zero for windows whose bits are all 0.
        table[1] = y;
        table[2] = y << 1;
        table[3] = table[2] ^ y;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;

        long lo = table[(int) x & 7];
        long loHi = 0;
        int shift = 48;
        // Each pass consumes 9 bits of x as three 3-bit windows, from shift 48 down to 3; the
        // lowest 3 bits were taken before the loop.
        do {
            int j = (int) (x >>> shift);
            long g = (table[j & 7] ^ (table[(j >>> 3) & 7] << 3)) ^ (table[(j >>> 6) & 7] << 6);
            lo ^= g << shift;
            // A shift by -shift uses only its low six bits, i.e. 64 - shift, so loHi collects the
            // bits of g that moved past bit 63.
            loHi ^= g >>> (-shift);
        } while ((shift -= 9) > 0);
        long hMask = ((x & 0x100804020100800L) & (y << 7) >> 63) >>> 8;
        // The low 57 bits form the first word; the bits above them, together with the overflow
        // word, form the second.
        out[index] = 144115188075855871L & lo;
        out[index + 1] = (loHi ^ hMask) << 7 ^ (lo >>> 57);
    }

    /**
     * Multiplies with Nat224 into a 14-limb product, then reduces it modulo p into z.
     */
    public static void multiplyLimbs(int[] x, int[] y, int[] z) {
        int[] tt = new int[14];
        Nat224.mul(x, y, tt);
        reduceLimbs(tt, z);
    }

    /**
     * The fresh 8-long buffer is both the product output and the lookup table, and its zero entry
     * 0 is what multiplyChunk relies on.
     */
    public static void multiplyAndReduce(long[] x, long[] y, long[] z) {
        long[] tt = new long[8];
        multiplyFieldElements(x, y, tt);
        reduceLongs(tt, z);
    }

    /**
     * Parses a pssh box into its system UUID and data payload, returning null for a box shorter
     * than 32 bytes, a size or type that does not match, a version above 1, or a data size that
     * differs from the bytes left.
     */
    public static Pair parsePssh(final byte[] data) {
        com.google.android.exoplayer2.util.ParsableByteArray psshBox = new com.google.android.exoplayer2.util.ParsableByteArray(data);
        if (psshBox.limit() < 32) {
            return null;
        }

        psshBox.setPosition(0);
        // After the size int is read, bytesLeft plus those 4 bytes must equal the whole array, so
        // extra bytes or a truncated box are rejected.
        if (psshBox.readInt() != psshBox.bytesLeft() + 4) {
            return null;
        }

        if (psshBox.readInt() != Mp4Atoms.PSSH_TYPE) {
            return null;
        }

        int version = Mp4Atoms.versionOf(psshBox.readInt());
        if (version > 1) {
            Log.w("PsshAtomUtil", "Unsupported pssh version: " + version);
            return null;
        }

        UUID uuid = new UUID(psshBox.readLong(), psshBox.readLong());
        if (version == 1) {
            // Version 1 carries a count of 16-byte key IDs, which are skipped.
            int j = psshBox.readUnsignedIntToInt() * 16;
            psshBox.skipBytes(j);
        }

        int i = psshBox.readUnsignedIntToInt();
        // The declared data size has to use up exactly the remaining bytes.
        if (i != psshBox.bytesLeft()) {
            return null;
        }

        byte[] newData = new byte[i];
        psshBox.readBytes(newData, 0, i);
        return Pair.create(uuid, newData);

    }

    /**
     * Loops because read may return fewer bytes than asked; an end of stream before length bytes
     * hands a message to Throwers.ioException.
     */
    public static byte[] readFully(final InputStream input, final int length) throws IOException {
        byte[] dst = new byte[length];
        for (int bytesRead = 0, count; bytesRead < length; bytesRead += count) {
            count = input.read(dst, bytesRead, length - bytesRead);
            if (count < 0) {
                Throwers.ioException(Texts.concat(length, "Not enough bytes to read: "));
                return null;
            }
        }
        return dst;
    }

    /**
     * Inflates exactly remaining compressed bytes from fis into a buffer of uncompressedLength
     * bytes, using zlib format, and throws IllegalStateException for early end of stream, corrupt
     * data, a byte count that differs, or a stream that does not finish.
     */
    public static byte[] inflateFully(final FileInputStream fis, final int remaining, int uncompressedLength) throws IOException {
        Inflater inflater = new Inflater();
        byte[] outBuffer;
        try {
            outBuffer = new byte[uncompressedLength];
            byte[] buffer = new byte[2048];
            int outOffset = 0;
            int totalBytesRead = 0;
            // The loop also stops if the inflater needs a preset dictionary, which then fails the
            // checks below.
            for (; !inflater.finished() && !inflater.needsDictionary() && totalBytesRead < remaining; ) {
                final int bytesRead = fis.read(buffer, 0, Math.min(buffer.length, remaining - totalBytesRead));
                if (bytesRead < 0) {
                    String message = "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + remaining + " bytes";
                    throw new IllegalStateException(message);
                }
                inflater.setInput(buffer, 0, bytesRead);

                try {
                    outOffset += inflater.inflate(outBuffer, outOffset, uncompressedLength - outOffset);
                    // Each read counts here, and reads never ask for more than remaining, so no
                    // bytes past the compressed data are taken from the stream.
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }

            if (totalBytesRead != remaining) {
                String message = "Didn't read enough bytes during decompression. expected=" + remaining + " actual=" + totalBytesRead;
                throw new IllegalStateException(message);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        // The buffer is returned at its full declared size, even if fewer bytes were inflated.
        return outBuffer;
    }

    /**
     * Casts result to the listener type that kind selects; a result of any other type throws
     * ClassCastException, which is rethrown unchecked.
     */
    @Override
    public void onResult(Object result) {
        try {
            switch (kind) {
                case 27:
                    EventListener2 listener = (EventListener2) result;
                    ParcelableRecord evt = ParcelableRecord.create(11, null, null);
                    listener.onEvent(evt);
                    break;
                case 28:
                    TaskListener taskListener = (TaskListener) result;
                    taskListener.onComplete();
                    break;
                default:
                    Listener listener1 = (Listener) result;
                    listener1.onCallback();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Zero-fills spec from offset to its end and returns how many bytes that was; offset 10 in 16
     * bytes clears 6, and an offset past the end writes nothing and returns a negative count.
     */
    @Override
    public int addPadding(int offset, byte[] spec) {
        int i, rv = spec.length - offset;

        for (i = offset; i < spec.length; i++) {
            spec[i] = 0;
        }

        return rv;
    }

    /**
     * Returns its argument unchanged.
     */
    public long identityLong(long time) {
        return time;
    }

    // Counts the trailing zero bytes without branching on their values.
    @Override
    public int padCount(byte[] data) throws PaddingException {
        // c starts as all ones and ((b & 0xff) - 1) >> 31 is -1 only for a zero byte, so c stays
        // -1 through the trailing zeros and becomes 0 for good at the first non-zero byte; {5, 0,
        // 0} gives 2, all zeros gives the length, and nothing is thrown.
        int d = 0;
        int c = -1;

        for (int i = data.length; --i >= 0; ) {
            c &= ((data[i] & 0xff) - 1) >> 31;
            d -= c;
        }

        return d;
    }

    /**
     * Only logs; the result is ignored.
     */
    @Override
    public void onSuccess(@NullableDecl Object result) {
        AdsLogBase.log("Notification of cache hit successful.");
    }

    /**
     * Ignores the generator; seeding has no effect.
     */
    @Override
    public void seed(SecureRandom random) throws IllegalArgumentException {
    }

    /**
     * Only logs; the throwable is not rethrown.
     */
    @Override
    public void onFailure(Throwable t) {
        AdsLogBase.log("Notification of cache hit failed.");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is, and
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
