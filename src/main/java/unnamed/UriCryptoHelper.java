/*
 * Gathers unrelated static helpers together with instance methods that switch on kind to implement
 * several interfaces. getUriIndices splits a URI into offsets, removeDotSegments normalises a path
 * range in place, and resolve combines both to resolve a reference against a base. expandLimbs and
 * mulWordAccumulate feed multiplyExt, and reduce folds its 13-word product down to a seven-word
 * field element for multiply and squareN. Other helpers merge subtitle items, build a Bundle of
 * timings and report errors. The instance side uses kind to create pooled values, release or
 * dispose objects, build AEAD or CMAC primitives and parse serialized keys.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class UriCryptoHelper implements Cleanable, ThrowingConsumer, Converter, PrimitiveFactory3, KeySerializer, ValueSource, KeyDeriver<KeyTemplate, KeyBase>, ParseResult {
    /**
     * Chooses the behaviour of each interface method: 20 for pullFromPool, 10 and 11 for accept,
     * 15 for createPrimitive2 and 16 for parseKey. Any other value takes each method's default
     * branch.
     */
    public final int kind;

    public UriCryptoHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Acts only when the owner's host is a MainActivity that has a current player, and then calls
     * handleLeft on that player. Any other host is ignored.
     */
    public static final void hideActivityOverlay(ParentOwner owner) {
        Object host = owner.getHost();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            MainController player = activity.getCurrentPlayer();
            if (player != null) {
                player.handleLeft();
            }
        }
    }

    // Returns {scheme colon index, path start, query start, fragment start}; the first is -1 without a scheme.
    public static int[] getUriIndices(String uri) {
        // An empty or null string gives {-1, 0, 0, 0}, so callers treat it as an empty relative
        // reference.
        int[] indices = new int[4];
        if (TextUtils.isEmpty(uri)) {
            indices[0] = -1;
            return indices;
        }
        int length = uri.length();
        // Character 35 is '#'. Everything from the fragment onwards is excluded from the later
        // searches by using length as the limit.
        int fragmentIndex = uri.indexOf(35);
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }
        // A '?' (63) that appears only inside the fragment does not count, so the query start
        // falls back to the fragment start.
        int queryIndex = uri.indexOf(63);
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }
        int slashIndex = uri.indexOf(47);
        // A ':' (58) counts as the scheme separator only if it comes before the first '/' and
        // before the query. For example, "a/b:c" has no scheme.
        int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
        int schemeColonIndex = uri.indexOf(58);
        if (schemeColonIndex > schemeLimit) {
            schemeColonIndex = -1;
        }
        int secondSlashIndex = schemeColonIndex + 2;
        int pathIndex;
        if (secondSlashIndex < queryIndex && uri.charAt(schemeColonIndex + 1) == '/' && uri.charAt(secondSlashIndex) == '/') {
            pathIndex = uri.indexOf(47, schemeColonIndex + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        } else {
            pathIndex = schemeColonIndex + 1;
        }
        indices[0] = schemeColonIndex;
        indices[1] = pathIndex;
        indices[2] = queryIndex;
        indices[3] = length;
        return indices;
    }

    /**
     * Returns null when the parent is not a PlayerControls.
     */
    public static final PlayerControls getWrappedContext(ParentOwner owner) {
        androidx.fragment.app.Fragment parent = owner.getParentFragment();
        if (parent instanceof PlayerControls) {
            return (PlayerControls) parent;
        }
        return null;
    }

    // Binary field arithmetic on 409-bit elements stored in seven 64-bit words.
    public static void expandLimbs(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        long x4 = x[4];
        long x5 = x[5];
        long x6 = x[6];
        z[0] = x0 & 0x7ffffffffffffffL;
        z[1] = (x0 >>> 59 ^ x1 << 5) & 0x7ffffffffffffffL;
        z[2] = (x1 >>> 54 ^ x2 << 10) & 0x7ffffffffffffffL;
        z[3] = (x2 >>> 49 ^ x3 << 15) & 0x7ffffffffffffffL;
        z[4] = (x3 >>> 44 ^ x4 << 20) & 0x7ffffffffffffffL;
        z[5] = (x4 >>> 39 ^ x5 << 25) & 0x7ffffffffffffffL;
        z[6] = x5 >>> 34 ^ x6 << 30;
    }

    /**
     * Computes the unreduced product of two field elements. The diagonal products f[i]g[i] are
     * placed first, a prefix-XOR pass turns them into the partial sums that a Karatsuba-style
     * method needs, and the cross terms (f[i]^f[j])(g[i]^g[j]) are added at slot i+j. Slots are 59
     * bits apart until the final repack.
     */
    public static void multiplyExt(long[] x, long[] y, long[] zz) {
        long[] f = new long[7];
        long[] g = new long[7];
        expandLimbs(x, f);
        expandLimbs(y, g);
        long[] u = new long[8];
        for (int i = 0; i < 7; i++) {
            // Slot 2i receives f[i]*g[i]. Each call also spills into slot 2i+1, which is why zz
            // needs 14 entries.
            mulWordAccumulate(i << 1, f[i], g[i], u, zz);
        }
        // Before the cross terms are added, each slot k collects f[i]g[i] XOR f[j]g[j] for the
        // pairs with i+j=k. Adding (f[i]^f[j])(g[i]^g[j]) then leaves f[i]g[j]^f[j]g[i], since XOR
        // is addition here.
        long z0 = zz[0];
        long z1 = zz[1];
        long t2 = zz[2] ^ z0;
        long r1 = zz[1] = t2 ^ z1;
        long t3 = z1 ^ zz[3];
        long t4 = t2 ^ zz[4];
        long r2 = zz[2] = t4 ^ t3;
        long t5 = t3 ^ zz[5];
        long t6 = t4 ^ zz[6];
        long r3 = zz[3] = t6 ^ t5;
        long t7 = t5 ^ zz[7];
        long t8 = t6 ^ zz[8];
        long r4 = zz[4] = t8 ^ t7;
        long t9 = t7 ^ zz[9];
        long t10 = t8 ^ zz[10];
        long r5 = zz[5] = t10 ^ t9;
        long t11 = t9 ^ zz[11];
        long t12 = t10 ^ zz[12];
        long r6 = zz[6] = t12 ^ t11;
        long t13 = t11 ^ zz[13] ^ t12;
        zz[7] = z0 ^ t13;
        zz[8] = r1 ^ t13;
        zz[9] = r2 ^ t13;
        zz[10] = r3 ^ t13;
        zz[11] = r4 ^ t13;
        zz[12] = r5 ^ t13;
        zz[13] = r6 ^ t13;
        mulWordAccumulate(1, f[0] ^ f[1], g[0] ^ g[1], u, zz);
        mulWordAccumulate(2, f[0] ^ f[2], g[0] ^ g[2], u, zz);
        mulWordAccumulate(3, f[0] ^ f[3], g[0] ^ g[3], u, zz);
        mulWordAccumulate(3, f[1] ^ f[2], g[1] ^ g[2], u, zz);
        mulWordAccumulate(4, f[0] ^ f[4], g[0] ^ g[4], u, zz);
        mulWordAccumulate(4, f[1] ^ f[3], g[1] ^ g[3], u, zz);
        mulWordAccumulate(5, f[0] ^ f[5], g[0] ^ g[5], u, zz);
        mulWordAccumulate(5, f[1] ^ f[4], g[1] ^ g[4], u, zz);
        mulWordAccumulate(5, f[2] ^ f[3], g[2] ^ g[3], u, zz);
        mulWordAccumulate(6, f[0] ^ f[6], g[0] ^ g[6], u, zz);
        mulWordAccumulate(6, f[1] ^ f[5], g[1] ^ g[5], u, zz);
        mulWordAccumulate(6, f[2] ^ f[4], g[2] ^ g[4], u, zz);
        mulWordAccumulate(7, f[1] ^ f[6], g[1] ^ g[6], u, zz);
        mulWordAccumulate(7, f[2] ^ f[5], g[2] ^ g[5], u, zz);
        mulWordAccumulate(7, f[3] ^ f[4], g[3] ^ g[4], u, zz);
        mulWordAccumulate(8, f[2] ^ f[6], g[2] ^ g[6], u, zz);
        mulWordAccumulate(8, f[3] ^ f[5], g[3] ^ g[5], u, zz);
        mulWordAccumulate(9, f[3] ^ f[6], g[3] ^ g[6], u, zz);
        mulWordAccumulate(9, f[4] ^ f[5], g[4] ^ g[5], u, zz);
        mulWordAccumulate(10, f[4] ^ f[6], g[4] ^ g[6], u, zz);
        mulWordAccumulate(11, f[5] ^ f[6], g[5] ^ g[6], u, zz);
        long w0 = zz[0];
        long w1 = zz[1];
        long w2 = zz[2];
        long w3 = zz[3];
        long w4 = zz[4];
        long w5 = zz[5];
        long w6 = zz[6];
        long w7 = zz[7];
        long w8 = zz[8];
        long w9 = zz[9];
        long w10 = zz[10];
        long w11 = zz[11];
        long w12 = zz[12];
        long w13 = zz[13];
        // Repacks the slots, which start at bit 59k, into 64-bit words. For example, slot 1 adds
        // w1<<59 to word 0 and w1>>>5 to word 1. The product fits in zz[0..12], and zz[13] is not
        // rewritten.
        zz[0] = w0 ^ w1 << 59;
        zz[1] = w1 >>> 5 ^ w2 << 54;
        zz[2] = w2 >>> 10 ^ w3 << 49;
        zz[3] = w3 >>> 15 ^ w4 << 44;
        zz[4] = w4 >>> 20 ^ w5 << 39;
        zz[5] = w5 >>> 25 ^ w6 << 34;
        zz[6] = w6 >>> 30 ^ w7 << 29;
        zz[7] = w7 >>> 35 ^ w8 << 24;
        zz[8] = w8 >>> 40 ^ w9 << 19;
        zz[9] = w9 >>> 45 ^ w10 << 14;
        zz[10] = w10 >>> 50 ^ w11 << 9;
        zz[11] = w11 >>> 55 ^ w12 << 4 ^ w13 << 63;
        zz[12] = w13 >>> 1;
    }

    /**
     * Carry-less multiplication of two limbs below 2^59, XORed into z[index] and z[index+1].
     * Larger inputs would push the shifted table entries past 64 bits.
     */
    public static void mulWordAccumulate(int index, long x, long y, long[] u, long[] z) {
        // u[i] is the carry-less product of i and y for i = 1 to 7. u[0] is never written, so
        // callers must pass an array whose first entry is zero.
        u[1] = y;
        long y3 = u[3] = (u[2] = y << 1) ^ y;
        u[5] = (u[4] = y << 2) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        int bits = (int) x;
        long first = u[bits & 7];
        // Bits 0 to 5 of x are handled as two 3-bit windows. The loop then handles shifts 54, 48,
        // …, 6 in the same way.
        long lo = u[bits >>> 3 & 7] << 3 ^ first;
        long hi = 0L;
        int shift = 54;
        do {
            int chunk = (int) (x >>> shift);
            long term = u[chunk & 7] ^ u[chunk >>> 3 & 7] << 3;
            lo ^= term << shift;
            // Shifting by -shift equals shifting by 64-shift, so hi picks up the bits that
            // term<<shift pushes beyond 64.
            hi ^= term >>> -shift;
            shift -= 6;
        } while (shift > 0);
        // The low 59 bits go to this slot, and the higher bits (lo above bit 59 plus hi) go to the
        // next slot, keeping the 59-bit slot spacing.
        z[index] ^= 0x7ffffffffffffffL & lo;
        z[index + 1] ^= lo >>> 59 ^ hi << 5;
    }

    /**
     * Squaring a binary polynomial spreads each bit to twice its index. Words 0 to 5 expand into
     * zz[0..11], and the low 32 bits of x[6] go to zz[12], which covers its 25 used bits when x is
     * reduced.
     */
    public static void squareExt(long[] x, long[] zz) {
        org.bouncycastle.math.raw.Interleave.expand64To128(x, 0, 6, zz, 0);
        zz[12] = org.bouncycastle.math.raw.Interleave.expand32to64((int) x[6]);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        // The 14-word buffer matches multiplyExt's spill into zz[13]. reduce reads only entries 0
        // to 12.
        long[] tt = new long[14];
        multiplyExt(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Folds words 7 to 12 of a 13-word product back into seven words. z[6] keeps only 25 bits
     * (6*64+25 = 409), and the bits above them go back into z[0] and z[1] as carry.
     */
    public static void reduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        long x12 = xx[12];
        // The top words 12 and 11 are folded into words 7 and 6 first, so that u7 and u6 already
        // include them when the lower words are computed.
        long u7 = x7 ^ x12 >>> 2;
        long x11 = xx[11];
        long u6 = x6 ^ (x12 >>> 25 ^ x12 << 62) ^ x11 >>> 2;
        long x10 = xx[10];
        long x9 = xx[9];
        long x8 = xx[8];
        long carry = u6 >>> 25;
        z[0] = x0 ^ u7 << 39 ^ carry;
        z[1] = carry << 23 ^ (x1 ^ x8 << 39 ^ (u7 >>> 25 ^ u7 << 62));
        z[2] = x2 ^ x9 << 39 ^ (x8 >>> 25 ^ x8 << 62) ^ u7 >>> 2;
        z[3] = x3 ^ x10 << 39 ^ (x9 >>> 25 ^ x9 << 62) ^ x8 >>> 2;
        z[4] = x4 ^ x11 << 39 ^ (x10 >>> 25 ^ x10 << 62) ^ x9 >>> 2;
        z[5] = x5 ^ x12 << 39 ^ (x11 >>> 25 ^ x11 << 62) ^ x10 >>> 2;
        z[6] = u6 & 0x1ffffffL;
    }

    // Resolves "." and ".." segments of the path between offset and limit in place.
    public static String removeDotSegments(StringBuilder uri, int offset, int limit) {
        // An empty range leaves the builder unchanged.
        if (offset >= limit) {
            return uri.toString();
        }
        // A leading '/' is kept, and segment scanning starts after it, so ".." can never delete
        // it.
        if (uri.charAt(offset) == '/') {
            offset++;
        }
        int index = offset;
        int segmentStart = index;
        while (index <= limit) {
            int nextSegmentStart;
            if (index == limit) {
                nextSegmentStart = index;
            } else {
                if (uri.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            int afterFirst = segmentStart + 1;
            // A "." segment is removed together with its following slash. limit shrinks by the
            // same amount, and scanning resumes at the same position.
            if (index == afterFirst && uri.charAt(segmentStart) == '.') {
                uri.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                // For a ".." segment, the previous segment is removed as well. For "/a/b/../c"
                // with offset 0, the span from 'b' through "../" is deleted, giving "/a/c".
                if (index == segmentStart + 2 && uri.charAt(segmentStart) == '.' && uri.charAt(afterFirst) == '.') {
                    segmentStart -= 2;
                    index = uri.lastIndexOf("/", segmentStart) + 1;
                    int removeFrom;
                    // Deletion never starts before offset, so a leading ".." removes only itself
                    // instead of climbing out of the path.
                    if (index > offset) {
                        removeFrom = index;
                    } else {
                        removeFrom = offset;
                    }
                    uri.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    index++;
                }
                segmentStart = index;
            }
            index = segmentStart;
        }
        return uri.toString();
    }

    public static String resolve(String baseUri, String referenceUri) {
        StringBuilder uri = new StringBuilder();
        if (baseUri == null) {
            baseUri = "";
        }
        if (referenceUri == null) {
            referenceUri = "";
        }
        int[] refIndices = getUriIndices(referenceUri);
        // A reference with a scheme is already absolute, so only its path is normalised.
        if (refIndices[0] != -1) {
            uri.append(referenceUri);
            removeDotSegments(uri, refIndices[1], refIndices[2]);
            return uri.toString();
        }
        int[] baseIndices = getUriIndices(baseUri);
        // An empty reference, or one that is only a fragment, keeps the whole base except the
        // base's own fragment.
        if (refIndices[3] == 0) {
            return uri.append(baseUri, 0, baseIndices[3]).append(referenceUri).toString();
        }
        int refQuery = refIndices[2];
        // A reference that starts with a query keeps the base up to the base's query.
        if (refQuery == 0) {
            return uri.append(baseUri, 0, baseIndices[2]).append(referenceUri).toString();
        }
        int refPath = refIndices[1];
        // A non-zero path start without a scheme means the reference begins with "//authority".
        // Only the base scheme and its colon are taken from the base, and the limits are shifted
        // by that prefix length.
        if (refPath != 0) {
            int baseSchemeEnd = baseIndices[0] + 1;
            return removeDotSegments(uri.append(baseUri, 0, baseSchemeEnd).append(referenceUri), refIndices[1] + baseSchemeEnd, baseSchemeEnd + refIndices[2]);
        }
        // An absolute path replaces the base path but keeps the base scheme and authority.
        if (refPath != refQuery && referenceUri.charAt(refPath) == '/') {
            StringBuilder absolutePath = uri.append(baseUri, 0, baseIndices[1]).append(referenceUri);
            int pathStart = baseIndices[1];
            return removeDotSegments(absolutePath, pathStart, refIndices[2] + pathStart);
        }
        int authorityStart = baseIndices[0] + 2;
        int basePath = baseIndices[1];
        if (authorityStart < basePath && basePath == baseIndices[2]) {
            StringBuilder withSlash = uri.append(baseUri, 0, basePath).append('/').append(referenceUri);
            int pathStart = baseIndices[1];
            return removeDotSegments(withSlash, pathStart, refIndices[2] + pathStart + 1);
        }
        // Otherwise the reference replaces everything after the last '/' of the base path. If the
        // base path has no slash, the cut falls at the path start.
        int lastSlash = baseUri.lastIndexOf(47, baseIndices[2] - 1);
        int cut;
        if (lastSlash == -1) {
            cut = baseIndices[1];
        } else {
            cut = lastSlash + 1;
        }
        return removeDotSegments(uri.append(baseUri, 0, cut).append(referenceUri), baseIndices[1], cut + refIndices[2]);
    }

    public static Uri resolveToUri(String baseUri, String referenceUri) {
        // Android's Uri.parse turns the resolved string into a Uri.
        return Uri.parse(resolve(baseUri, referenceUri));
    }

    /**
     * Squares x n times in a row, reducing after each squaring. An n of 0 or less still squares
     * once.
     */
    public static void squareN(long[] x, int n, long[] z) {
        long[] tt = new long[13];
        squareExt(x, tt);
        while (true) {
            reduce(tt, z);
            if (--n <= 0) {
                return;
            }
            squareExt(z, tt);
        }
    }

    // Joins the texts of unpositioned items that share horizontal position and alignment.
    public static final List mergeSubtitles(ArrayList items) {
        // With fewer than two items, the list is returned unchanged.
        if (items.size() >= 2) {
            ArrayList merged = new ArrayList<>(items.size());
            int size = items.size();
            int i = 0;
            while (i < size) {
                Object element = items.get(i);
                i++;
                SubtitleItem item = (SubtitleItem) element;
                Float verticalPos = item.verticalPos;
                int matchIndex = -1;
                // Only items with neither a vertical position nor a line number are merged.
                // Positioned items are always kept as they are.
                if (verticalPos == null && item.lineNumber == null) {
                    int mergedSize = merged.size();
                    int index = 0;
                    int j = 0;
                    while (j < mergedSize) {
                        Object candidateElement = merged.get(j);
                        j++;
                        SubtitleItem candidate = (SubtitleItem) candidateElement;
                        // Float values are compared with ==, so only exactly equal horizontal
                        // positions merge, and each item joins the first match in the merged list.
                        if (candidate.verticalPos == null && candidate.lineNumber == null && candidate.horizontalPos == item.horizontalPos && candidate.alignment == item.alignment) {
                            matchIndex = index;
                            break;
                        }
                        index++;
                    }
                }
                if (matchIndex < 0) {
                    merged.add(item);
                    continue;
                }
                SubtitleItem existing = (SubtitleItem) merged.get(matchIndex);
                CharSequence existingText = ((SubtitleItem) merged.get(matchIndex)).text;
                CharSequence text = item.text;
                // Two plain Strings are concatenated as text. Any other combination goes through a
                // SpannableStringBuilder so that styling spans are kept. The merged item keeps the
                // earlier item's position fields.
                CharSequence combined = existingText instanceof String && text instanceof String ? existingText + "\n" + text
                        : new SpannableStringBuilder(existingText).append('\n').append(text);
                Float existingVerticalPos = existing.verticalPos;
                float horizontalPos = existing.horizontalPos;
                int alignment = existing.alignment;
                Integer lineNumber = existing.lineNumber;
                merged.set(matchIndex, new SubtitleItem(combined, existingVerticalPos, horizontalPos, alignment, lineNumber));
            }
            // If no items were merged, the original list is returned instead of the copy.
            if (merged.size() != items.size()) {
                return merged;
            }
        }
        return items;
    }

    /**
     * Only when the bundleTimings flag is on does this fill the Bundle; otherwise it is returned
     * empty.
     */
    public static Bundle toLongBundle(Pair... pairs) {
        Bundle bundle = new Bundle();
        FlagDefinition flag = AdFlags.bundleTimings;
        if ((Boolean) FlagRegistry.instance.values.get(flag)) {
            // Only pairs[0] and pairs[1] are read, so callers must pass at least two pairs. A pair
            // with an empty key or a value of zero or less is skipped.
            for (int i = 0; i < 2; i++) {
                Pair pair = pairs[i];
                if (!TextUtils.isEmpty((CharSequence) pair.first) && (Long) pair.second > 0L) {
                    bundle.putLong((String) pair.first, (Long) pair.second);
                }
            }
        }
        return bundle;
    }

    public static void reportException(ObjectWrapper wrappedContext, Throwable e, String message) {
        // The wrapped object is unwrapped to a Context, and the sample rate from
        // ReportingFlags.sampleRate is passed to the reporter as a float.
        ErrorReporter.get((Context) ObjectWrapper.unwrap(wrappedContext)).report(e, message, ((Double) ReportingFlags.sampleRate.value()).floatValue());
    }

    public static boolean areEqual(Object first, Object second) {
        // The same reference, including two nulls, counts as equal. Otherwise, a null first
        // argument gives false, and a non-null one decides through its own equals.
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    @Override
    public Object pullFromPool() {
        switch (this.kind) {
            case 20:
                {
                    // Kind 20 gives a random token: 12 bytes encoded with Android Base64 flags 10
                    // (URL_SAFE | NO_WRAP) become 16 characters without padding.
                    byte[] bytes = new byte[12];
                    RandomSource.random.nextBytes(bytes);
                    return Base64.encodeToString(bytes, 10);
                }
            default:
                {
                    int sdkInt = ListenerIds.sdkInt;
                    // Creates the video frame processor factory through reflection.
                    try {
                        // The factory is built through reflection. Any failure, including the
                        // NullPointerException raised when build returns null, is wrapped in an
                        // IllegalStateException.
                        Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                        Object builder = builderClass.getConstructor(null).newInstance(null);
                        Object factory = builderClass.getMethod("build", null).invoke(builder, null);
                        if (factory == null) {
                            throw null;
                        }
                        return (com.google.android.exoplayer2.util.VideoFrameProcessor.Factory) factory;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
        }
    }

    /** As a value source it gives what pullFromPool makes. */
    @Override
    public Object getValue() {
        return pullFromPool();
    }

    /** As a consumer it takes the value as accept does. */
    @Override
    public void onResult(Object value) {
        accept(value);
    }

    @Override
    public void accept(Object value) {
        // Kind 10 releases the value and kind 11 disposes of it. The value must have the matching
        // type, or the cast fails.
        switch (kind) {
            case 10:
                ((Releasable) value).release();
                return;
            case 11:
                ((Disposable) value).dispose();
                return;
            default:
                {
                    Result result = ((ResultWrapper) value).result;
                    return;
                }
        }
    }

    @Override
    public Object createPrimitive2(KeyBase key) throws GeneralSecurityException {
        switch (this.kind) {
            case 15:
                {
                    ChaChaKey chaChaKey = (ChaChaKey) key;
                    Registration registration = AeadSetup.registration;
                    // Kind 15 builds a ChaCha20-Poly1305 AEAD from the key bytes and the output
                    // prefix. It uses the JCE-backed class when that class has a cipher available
                    // and PrefixedAead otherwise.
                    return JceChaChaAead.cipherHolder.get() != null ? new JceChaChaAead(chaChaKey.secret.bytes.toByteArray(), chaChaKey.outputPrefix.toByteArray())
                            : new PrefixedAead(chaChaKey.secret.bytes.toByteArray(), chaChaKey.outputPrefix.toByteArray());
                }
            default:
                {
                    // Other kinds build AES-CMAC. The primitive is set only when the key is 32
                    // bytes and FipsUtil.isCompatible(1) holds; otherwise Strings2.fail receives
                    // the reason.
                    int keySize = ((KeyEntry) key).key.keySize;
                    CmacPrimitive primitive = null;
                    if (keySize == 32) {
                        CmacPrimitive created = new CmacPrimitive();
                        if (FipsUtil.isCompatible(1)) {
                            primitive = created;
                        } else {
                            Strings2.fail("Can not use AES-CMAC in FIPS-mode.");
                        }
                    } else {
                        Strings2.fail("AesCmacKey size wrong, must be 32 bytes");
                    }
                    return primitive;
                }
        }
    }

    @Override
    public Object fromJson(JSONObject object) {
        // Wraps the JSON object in an AdRequestInfo.
        return new AdRequestInfo(object);
    }

    @Override
    public KeyBase parseKey(KeyTemplate serialized) throws GeneralSecurityException {
        // Kind 16 parses AES-CTR-HMAC AEAD keys, and every other kind parses ChaCha20-Poly1305
        // keys. Each branch first checks that the type URL matches its key type.
        int kind = this.kind;
        KeyBase parsedKey = null;
        switch (kind) {
            case 16:
                if (serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    try {
                        ByteMessage value = serialized.value;
                        ConfigRegistry shared = ConfigRegistry.getDefault();
                        ParserHelper runtime = ParserHelper.INSTANCE;
                        // The key message is parsed with an empty registry. The outer key and both
                        // inner keys must all be version 0.
                        TrackConfigMessage protoKey = TrackConfigMessage.parseFrom(value, ConfigRegistry.EMPTY);
                        if (protoKey.getCount() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        if (protoKey.getConfig().getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                        }
                        if (protoKey.getOptions().getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                        }
                        // The parameters are derived from the key itself: the AES and HMAC sizes
                        // come from the key byte lengths, the IV size and tag length from the
                        // proto parameters, and the variant from the output prefix type.
                        AesCtrHmacParamsBuilder paramsBuilder = new AesCtrHmacParamsBuilder();
                        paramsBuilder.setAesKeySize(protoKey.getConfig().getKeyValue().size());
                        paramsBuilder.setHmacKeySize(protoKey.getOptions().getKeyValue().size());
                        paramsBuilder.setIvSize(protoKey.getConfig().getParams().getIvSize());
                        paramsBuilder.setTagSize(protoKey.getOptions().getParams().getLength());
                        paramsBuilder.hashType = ProtoEnums.toHashType(protoKey.getOptions().getParams().getHashType());
                        paramsBuilder.variant = ProtoEnums.toVariant(serialized.outputPrefixType);
                        AesCtrHmacParams params = paramsBuilder.build();
                        AesCtrHmacKeyBuilder keyBuilder = new AesCtrHmacKeyBuilder();
                        keyBuilder.params = params;
                        // Copies of the key bytes are stored, and the ID requirement is taken from
                        // the serialized form.
                        keyBuilder.aesKeyBytes = SecretKeyBytes.copyOf(protoKey.getConfig().getKeyValue().toByteArray());
                        keyBuilder.hmacKeyBytes = SecretKeyBytes.copyOf(protoKey.getOptions().getKeyValue().toByteArray());
                        keyBuilder.idRequirement = serialized.idRequirement;
                        parsedKey = keyBuilder.build();
                    } catch (InvalidProtocolBufferException e) {
                        Strings2.fail("Parsing AesCtrHmacAeadKey failed");
                    }
                } else {
                    Preconditions4.fail("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                // parsedKey is returned; it stays null unless parsing succeeded.
                return parsedKey;
            default:
                if (serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        ByteMessage value = serialized.value;
                        ConfigRegistry shared = ConfigRegistry.getDefault();
                        ParserHelper runtime = ParserHelper.INSTANCE;
                        RecordMessage protoKey = RecordMessage.parseFrom(value, ConfigRegistry.EMPTY);
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The variant comes from the output prefix type, and the copied key bytes
                        // and ID requirement complete the key.
                        parsedKey = ChaChaKey.create(ChaCha20Poly1305Variants.toOutputPrefixType(serialized.outputPrefixType), SecretKeyBytes.copyOf(protoKey.getKeyValue().toByteArray()), serialized.idRequirement);
                    } catch (InvalidProtocolBufferException e) {
                        Strings2.fail("Parsing ChaCha20Poly1305Key failed");
                    }
                } else {
                    Preconditions4.fail("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
                }
                return parsedKey;
        }
    }
}
