/*
 * Provides unrelated static helpers and a multi-purpose instance type. The helpers cover five
 * groups: arithmetic on 283-bit binary-field values held in long arrays, selection and ranking of
 * entries from an ArchiveIndex, argument and index checks that build their own error messages,
 * fetching and DOM-parsing UPnP device and service descriptions into builders, and mapping codec
 * strings to MIME types. Field products and squares are first written unreduced into nine or ten
 * words, then reduceLimbs folds them back to five words. The ranking helpers pack a sort key and
 * an index into one long, sort the longs and keep the low bits. UPnP parsing runs in a fixed
 * order: fetchDeviceDescription, then parseDeviceXml to fill the builder tree, then
 * parseServiceDescriptions over the services that step collected.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Each instance implements several small interfaces at once, and its only state is kind, which
 * only onResult reads.
 */
@Deprecated
public class SharedUtils implements WebViewProviderFactory, EmptyResultFactory, JsonObjectConverter, EmptyStringsSupplier, NullResultSupplier, ThrowingConsumer, JsonObjectParser, ParseResult {
    public static volatile HandleCache cachedHandle;
    public static volatile long lastSyncTime;
    public static volatile boolean initialized;
    public static final TracerFeature coreTag = new TracerFeature("CORE", 0);
    /**
     * getEmptyStrings returns this one zero-length array to every caller, and a zero-length array
     * has no elements that could be changed.
     */
    public static final String[] emptyStrings = new String[0];
    public static final long[] keyWords = {878416384462358536L, 3513665537849438403L, -9076969306111048948L, 585610922974906400L, 34087042L};
    /**
     * Shared instance with kind 8. Because 8 is not 23, its onResult closes the argument as a
     * ClosableTarget.
     */
    public static final SharedUtils typeEight = new SharedUtils(8);
    public static final AppOpenAdType sharedLock = new AppOpenAdType();
    public static final SharedCache sharedCache = new SharedCache();
    /**
     * Shared instances with kinds 12, 13 and 14. Like kind 8, none of them equals 23, so onResult
     * takes the close path for each.
     */
    public static final SharedUtils typeTwelve = new SharedUtils(12);
    public static final SharedUtils typeThirteen = new SharedUtils(13);
    public static final SharedUtils typeFourteen = new SharedUtils(14);
    /**
     * Read only by onResult: 23 selects dispose, and any other value selects close.
     */
    public final int kind;

    /**
     * The no-arg constructor fixes kind at 19, so instances built this way close their argument in
     * onResult.
     */
    public SharedUtils() {
        this.kind = 19;
        new androidx.collection.ArrayMap<>();
        new SparseArray<>();
        new androidx.collection.LongSparseArray<>();
        new androidx.collection.ArrayMap<>();
    }

    public SharedUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Reduces a nine-word product to a five-word field element of 283 bits, which is 4 × 64 + 27.
     * Limbs 5 to 8 hold bits 320 and up. Each is folded down with left shifts 37, 42, 44 and 49
     * and the matching right shifts 27, 22, 20 and 15 that carry into the next word. Together
     * these apply the substitution of bit 283 + k by bits k, k+5, k+7 and k+12. Every xx word is
     * read into a local before any z word is written, so z may be the same array as xx.
     */
    public static void reduceLimbs(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        long x8 = xx[8];
        // Folds limb 8 into word 4 first, because limb 8 spills past bit 283 again. The bits of t
        // above 27 are then folded once more into word 0.
        long t = x4 ^ ((((x8 >>> 22) ^ (x8 >>> 27)) ^ (x8 >>> 20)) ^ (x8 >>> 15));
        // c holds the bits of t at positions 283 and up, which is everything above bit 27 of word
        // 4. For example, t = 1L << 27 gives c = 1, and z[0] receives 1 ^ 32 ^ 128 ^ 4096, the
        // bits 0, 5, 7 and 12.
        long c = t >>> 27;
        long c7 = c << 7;
        long c12 = c << 12;
        z[0] = ((((x5 << 37) ^ (x5 << 42)) ^ (x5 << 44)) ^ (x5 << 49)) ^ (((x0 ^ c) ^ (c << 5)) ^ c7) ^ c12;
        z[1] = (((x1 ^ (((x5 >>> 22) ^ (x5 >>> 27)) ^ (x5 >>> 20))) ^ (((x6 << 37) ^ (x6 << 42)) ^ (x6 << 44))) ^ (x6 << 49)) ^ (x5 >>> 15);
        z[2] = (((x2 ^ (((x6 >>> 22) ^ (x6 >>> 27)) ^ (x6 >>> 20))) ^ (((x7 << 37) ^ (x7 << 42)) ^ (x7 << 44))) ^ (x7 << 49)) ^ (x6 >>> 15);
        z[3] = (((x3 ^ (((x8 << 37) ^ (x8 << 42)) ^ (x8 << 44))) ^ (x8 << 49)) ^ (x7 >>> 22) ^ (x7 >>> 27) ^ (x7 >>> 20)) ^ (x7 >>> 15);
        // Keeps only the low 27 bits of word 4, so the result stays under 283 bits.
        z[4] = t & 134217727;
    }

    /**
     * Squares x into a nine-word scratch buffer and then reduces it into z, which needs at least
     * five words.
     */
    public static void squareAndReduce(long[] x, long[] z) {
        long[] tt = new long[9];
        squareFieldElement(x, tt);
        reduceLimbs(tt, z);
    }

    /**
     * Squares x n times in a row. The first square runs before n is checked, so n of zero or less
     * still squares once. Example with n = 3: the loop squares, reduces and decrements three
     * times, giving x to the power 8. The scratch tt is reused on every round. x is read in full
     * before z is first written, so z may be x.
     */
    public static void squareRepeated(long[] x, int n, long[] z) {
        long[] tt = new long[9];
        squareFieldElement(x, tt);
        while (true) {
            reduceLimbs(tt, z);
            n--;
            if (n <= 0) {
                return;
            } else {
                squareFieldElement(z, tt);
            }
        }
    }

    /**
     * Builds the list of archive entries that pass a type mask, an optional flag bit, an optional
     * level window and an optional subset. The survivors come back as indices ordered by a 32-bit
     * sort key. Each bit of defaults turns one argument off, so a caller can pass filler values
     * for the ones it does not want.
     */
    public static int[] selectIndicesByPriority(ArchiveIndex archiveIndex, int typeMask, int sortMode, int flagBit, int minLevel, int maxLevel, int[] lookup, int[] subset, int defaults) {
        // Bit 4 forces the time-based order, bit 8 drops the flag test, bit 0x10 sets the lower
        // level to 0 and bit 0x20 turns off the level window. Of the bits checked further down,
        // 0x40 drops the lookup table, 0x80 drops the subset and 0x100 clears includeAll.
        int mode = (defaults & 4) != 0 ? 0 : sortMode;
        if ((defaults & 8) != 0) {
            flagBit = -1;
        }
        int lowestLevel = (defaults & 0x10) != 0 ? 0 : minLevel;
        if ((defaults & 0x20) != 0) {
            maxLevel = 0;
        }
        int[] indices = null;
        int[] lookupTable;
        if ((defaults & 0x40) != 0) {
            lookupTable = null;
        } else {
            lookupTable = lookup;
        }
        if ((defaults & 0x80) == 0) {
            indices = subset;
        }
        boolean includeAll = (defaults & 0x100) == 0;
        ArchiveData data = archiveIndex.data;
        // Sizes the key buffer to the subset, with at least one slot, or to 1024 when the whole
        // archive is scanned. The buffer doubles whenever it fills.
        long[] keys = new long[indices != null ? Math.max(indices.length, 1) : 1024];
        long flagMask;
        if (flagBit >= 0) {
            flagMask = 1L << flagBit;
        } else {
            flagMask = 0L;
        }
        // When any filter is active the duration test below is skipped. With includeAll true,
        // which is the case unless bit 0x100 is set, it is always skipped.
        boolean filtered = includeAll || flagBit >= 0 || maxLevel > 0 || indices != null;
        // With a subset, slots run over the subset and index comes from it. Without one, slot and
        // index are the same and cover all data.count entries.
        int total = indices != null ? indices.length : data.count;
        int found = 0;
        for (int slot = 0; slot < total; slot++) {
            int index = indices != null ? indices[slot] : slot;
            // The type test reads bit typeOf(index) of typeMask. For example, mask 0b0110 keeps
            // types 1 and 2, and -1 keeps every type. The flag test needs the entry's flags to
            // contain bit flagBit.
            if ((typeMask == -1 || ((typeMask >> data.typeOf(index)) & 1) != 0) && (flagMask == 0L || (data.flagsOf(index) & flagMask) != 0L)) {
                // The level window is applied only when maxLevel is positive and is inclusive at
                // both ends. With minLevel 2 and maxLevel 5, levels 2 through 5 pass and level 6
                // is skipped.
                if (maxLevel > 0) {
                    int level = data.levelOf(index);
                    if (lowestLevel > level || level > maxLevel) {
                        continue;
                    }
                }
                // A negative resolved value rejects the entry. The lookup table, when present, is
                // handed to resolveWith in place of the default resolve.
                int resolved = lookupTable != null ? archiveIndex.resolveWith(index, lookupTable) : archiveIndex.resolve(index);
                // Only an unfiltered scan with typeMask -1 reaches the last clause. In that case
                // an entry of type 0 needs a duration of at least 15.
                if (resolved >= 0 && (typeMask != -1 || filtered || data.typeOf(index) != 0 || data.durationOf(resolved) >= 15)) {
                    if (found == keys.length) {
                        keys = Arrays.copyOf(keys, found * 2);
                    }
                    // Mode 1 reads a 32-bit int at byte 40 of the entry's 44-byte record in the
                    // buffer. Any other mode uses Integer.MAX_VALUE minus the resolved time, so
                    // later times give smaller keys and sort first. For example, times 200 and 100
                    // give keys MAX-200 and MAX-100, so the entry with time 200 comes first.
                    int sortKey = mode == 1 ? data.buffer.getInt((index * 44) + data.recordOffset + 40) : Integer.MAX_VALUE - data.timeOf(resolved);
                    // Puts the sort key in the high 32 bits and the index in the low 32 bits. A
                    // plain long sort therefore orders by key first and breaks ties by the lower
                    // index.
                    keys[found] = (((long) sortKey) << 32) | index;
                    found++;
                }
            }
        }
        Arrays.sort(keys, 0, found);
        int[] result = new int[found];
        for (int i = 0; i < found; i++) {
            // The int cast keeps only the low 32 bits, which hold the index.
            result[i] = (int) keys[i];
        }
        return result;
    }

    /**
     * Builds the Cast discovery category in the form CAST/appId/namespaces//ALLOW_IPV6, where each
     * missing part leaves an empty segment. For example, id "ab12" with namespaces
     * ["urn:x-cast:a", "urn:x-cast:b"] gives ".../AB12/urn:x-cast:a,urn:x-cast:b//ALLOW_IPV6".
     */
    public static String buildCastCategory(String applicationId, List namespaces) throws IllegalArgumentException {
        StringBuilder sb = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");
        if (applicationId != null) {
            String upperCase = applicationId.toUpperCase();
            // The id is compared in upper case, so lower-case hex is accepted and stored in upper
            // case. An empty id never matches "+" and is rejected.
            if (upperCase.matches("[A-F0-9]+")) {
                sb.append("/");
                sb.append(upperCase);
            } else {
                throw new IllegalArgumentException(applicationId.length() != 0 ? "Invalid application ID: ".concat(applicationId) : new String("Invalid application ID: "));
            }
        }
        if (namespaces != null) {
            if (namespaces.isEmpty()) {
                // An empty list is handed to Preconditions4.fail, while a null list just means
                // there are no namespaces.
                Preconditions4.fail("Must specify at least one namespace");
                return null;
            }
            // When there is no application id, an extra slash keeps the namespaces in the third
            // segment. For example, id null with ["a"] gives "CAST//a//ALLOW_IPV6".
            if (applicationId == null) {
                sb.append("/");
            }
            sb.append("/");
            boolean first = true;
            Iterator iterator = namespaces.iterator();
            while (iterator.hasNext()) {
                String namespace = (String) iterator.next();
                // Every namespace goes through CastNamespaces.validate before its pattern check
                // and any escaping.
                CastNamespaces.validate(namespace);
                if (!first) {
                    sb.append(",");
                }
                if (!CastNamespaces.pattern.matcher(namespace).matches()) {
                    // Percent-encode every character outside the allowed set
                    StringBuilder escaped = new StringBuilder(namespace.length());
                    for (int i = 0; i < namespace.length(); i++) {
                        char ch = namespace.charAt(i);
                        if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')
                                || ch == '_' || ch == '-' || ch == '.' || ch == ':') {
                            escaped.append(ch);
                        } else {
                            // Writes "%" and then the char code as four hex digits. A space, code
                            // 0x20, becomes "%0020".
                            escaped.append(String.format("%%%04x", Integer.valueOf(ch)));
                        }
                    }
                    namespace = escaped.toString();
                }
                sb.append(namespace);
                first = false;
            }
        }
        // Together with the next check, no id and no namespaces appends two slashes, giving
        // "CAST////ALLOW_IPV6". An id without namespaces appends one, giving
        // "CAST/AB12///ALLOW_IPV6".
        if (applicationId == null && namespaces == null) {
            sb.append("/");
        }
        if (namespaces == null) {
            sb.append("/");
        }
        sb.append("//ALLOW_IPV6");
        return sb.toString();
    }

    /**
     * Starts a ResultFetcher and waits at most 5000 ms for the first item on its queue. A timeout,
     * which makes poll return null, and an interrupt both fall back to
     * ResultFetcher.defaultResult(), so this method never returns null from its own path.
     */
    public static ProtoHolder awaitResult(String name, String value, Context context) {
        ResultFetcher fetcher = new ResultFetcher(name, value, context);
        try {
            ProtoHolder protoHolder = fetcher.queue.poll(5000L, TimeUnit.MILLISECONDS);
            return protoHolder == null ? ResultFetcher.defaultResult() : protoHolder;
        } catch (InterruptedException e) {
            return ResultFetcher.defaultResult();
        }
    }

    /**
     * Returns an active session only when DeviceInfo reports enabled and the feature flag chosen
     * for the version is true. Every other case gets a NoOpTrackingSession.
     */
    public static TrackingSession createTrackerByVersion(int version, Context context) {
        checkFlags:
        {
            if (DeviceInfo.isEnabled()) {
                // The switch runs on version minus 2. Versions 22 and 23 read the v4 flag.
                // Versions 4, 5, 8, 9 and 10 read the v2 flag, versions 6 and 11 to 15 read the v3
                // flag, and version 7 reads the plain flag. For example, version 9 gives index 7,
                // which reads cuiV2Enabled.
                int index = version - 2;
                boolean enabled;
                if (index != 20 && index != 21) {
                    switch (index) {
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 8:
                            enabled = (Boolean) MonitoringFlags.cuiV2Enabled.buffer;
                            break;
                        case 4:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            enabled = (Boolean) MonitoringFlags.cuiV3Enabled.buffer;
                            break;
                        case 5:
                            enabled = (Boolean) MonitoringFlags.cuiEnabled.buffer;
                            break;
                        // Versions outside the listed ones leave the labelled block without
                        // reading any flag and fall through to the no-op session.
                        default:
                            break checkFlags;
                    }
                } else {
                    enabled = (Boolean) MonitoringFlags.cuiV4Enabled.buffer;
                }
                if (enabled) {
                    return new ActiveTrackingSession(context, version);
                }
            }
        }
        return new NoOpTrackingSession();
    }

    /**
     * Accepts 0 ≤ index < size and passes anything else to ConfigFunctions.throwIndexError. For
     * example, index 3 with size 3 is rejected.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            ConfigFunctions.throwIndexError();
        }
    }

    /**
     * Logs under the fixed tag "OMIDLIB" at error level, together with the exception's stack
     * trace.
     */
    public static void logError(Exception exception, String message) {
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * Copies the configuration into the reporter, decides whether to log to a file, and registers
     * the value formats. A null context or an empty afmaVersion stops before anything is copied.
     */
    public static final void initCsiParams(CsiReporter reporter, CsiConfiguration configuration) {
        Context context = configuration.context;
        String afmaVersion = configuration.afmaVersion;
        if (context == null) {
            Preconditions4.fail("Context can't be null. Please set up context in CsiConfiguration.");
            return;
        }
        if (TextUtils.isEmpty(afmaVersion)) {
            Preconditions4.fail("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
            return;
        }
        String label = configuration.label;
        LinkedHashMap params = configuration.params;
        HashMap valueFormats = reporter.valueFormats;
        reporter.context = context;
        reporter.afmaVersion = afmaVersion;
        reporter.label = label;
        // Each call installs a fresh flag, set from the writeToFile feature flag's current value.
        reporter.fileLoggingEnabled = new AtomicBoolean(false);
        reporter.fileLoggingEnabled.set((Boolean) CsiFlags.writeToFile.buffer);
        if (reporter.fileLoggingEnabled.get()) {
            // The output file is set only when file logging is on and external storage is
            // reported. Otherwise outputFile keeps whatever value it had.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                int storageMode = CsiStorage.mode;
                String path = new File(externalStorageDirectory, "sdk_csi_data.txt").getPath();
                reporter.outputFile = new File(path);
            }
        }
        // Entries are added on top of what reporter.params already holds. A key that is already
        // present takes the configuration's value.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            reporter.params.put((String) entry.getKey(), (String) entry.getValue());
        }
        // The reporter task is submitted to the shared executor before the three value formats are
        // registered below.
        ServiceExecutors.executor.execute(new TaskRunnable2(1, reporter));
        // "action" and "ad_format" are recorded with the plain format, and "e" with the timed
        // format.
        CsiValueFormat plainFormat = CsiValueFormats.plain;
        valueFormats.put("action", plainFormat);
        valueFormats.put("ad_format", plainFormat);
        valueFormats.put("e", CsiValueFormats.timed);
    }

    /**
     * Checks 0 ≤ index < size. For index 5 and size 3 the message is "index (5) must be less than
     * size (3)". A negative index is reported before size is checked, and a negative size with a
     * non-negative index goes to throwIllegalArgument.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size >= 0) {
                    message = GeneralUtil.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
                } else {
                    UtilityAdapter.throwIllegalArgument(26, size, "negative size: ");
                    return;
                }
            } else {
                message = GeneralUtil.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds a session for the version and configures it only if it is active: it starts the
     * session, then sets the sequence, the requester type from the request extras and, when it
     * qualifies, the ad unit. No-op sessions are returned untouched.
     */
    public static TrackingSession createConfiguredView(Context context, int version, int sequence, ServiceRequest serviceRequest) {
        TrackingSession session = createTrackerByVersion(version, context);
        if (session instanceof ActiveTrackingSession) {
            ActiveTrackingSession activeSession = (ActiveTrackingSession) session;
            activeSession.start();
            activeSession.setSequence(sequence);
            Bundle extras = serviceRequest.extras;
            String adUnitId = serviceRequest.adUnitId;
            activeSession.setRequesterType(RequesterTypeUtils.fromExtras(extras));
            // Pattern.matches needs the whole ad unit id to match the pattern read from the
            // tertiary store. An empty or null id is never set.
            if (!TextUtils.isEmpty(adUnitId) && Pattern.matches((String) StoreHolder.INSTANCE.tertiaryStore.get(AdFlags.adUnitPattern), adUnitId)) {
                activeSession.setAdUnit(adUnitId);
            }
        }
        return session;
    }

    /**
     * A null argument goes to DispatchAdapter.fail, and any other value returns at once.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            DispatchAdapter.fail();
        }
    }

    /**
     * Checks the range start..end against size, where end may equal size. For start 2, end 1 and
     * size 5 the message is "end index (1) must not be less than start index (2)". A bad start is
     * reported before a bad end.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? GeneralUtil.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                    : formatSizeMessage(end, size, "end index")
                    : formatSizeMessage(start, size, "start index"));
        }
    }

    /**
     * A false condition goes to PaddingUtils.fail, which receives no message.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            PaddingUtils.fail();
        }
    }

    /**
     * Builds the out-of-range message for a single position. For index 7 and size 5 it returns
     * "start index (7) must not be greater than size (5)" when the description is "start index". A
     * negative size goes to throwIllegalArgument.
     */
    public static String formatSizeMessage(int index, int size, String description) {
        if (index < 0) {
            return GeneralUtil.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size >= 0) {
            return GeneralUtil.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        }
        UtilityAdapter.throwIllegalArgument(26, size, "negative size: ");
        return null;
    }

    /**
     * The message is passed unchanged to Preconditions4.fail, only when the condition is false.
     */
    public static void checkWithMessage(String message, boolean condition) {
        if (!condition) {
            Preconditions4.fail(message);
        }
    }

    public static void checkValid(boolean condition) {
        if (!condition) {
            DispatchAdapter.fail();
        }
    }

    /**
     * Adds two nine-word values in the binary field, where addition is XOR of matching words. Each
     * word is read before it is written, so z may be x or y.
     */
    public static void xorFieldElements(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
        z[8] = x[8] ^ y[8];
    }

    /**
     * Returns the indices of an item's children that are available and, when group is zero or
     * more, in that group. The list runs from the last child back to the first.
     */
    public static int[] collectItemIndices(ArchiveIndex archiveIndex, int item, int group) {
        ArchiveData data = archiveIndex.data;
        int first = data.firstChildOf(item);
        boolean unique = data.hasUniqueChildren(item);
        HashSet seen = unique ? new HashSet<>() : null;
        int[] indices = new int[8];
        // Children sit in a contiguous range. For example, firstChildOf 10 with 3 children scans
        // 12, 11 and then 10.
        int last = (first + data.childCountOf(item)) - 1;
        int found = 0;
        for (int index = last; index >= first; index--) {
            if (archiveIndex.isAvailable(index) && (group < 0 || data.groupOf(index) == group)) {
                // The de-duplication key puts the major key in the high 16 bits and the minor key
                // in the low 16 bits.
                int key = (data.majorKeyOf(index) << 16) | data.minorKeyOf(index);
                // Without uniqueness every match is kept. With it, a key of 0 is always kept, and
                // any other key is kept only the first time it is met, which is the child with the
                // highest index.
                if (seen == null || key == 0 || seen.add(key)) {
                    if (found == indices.length) {
                        indices = Arrays.copyOf(indices, found * 2);
                    }
                    indices[found] = index;
                    found++;
                }
            }
        }
        // Trims the doubled buffer to the number found. When nothing matches it returns an empty
        // array.
        return Arrays.copyOf(indices, found);
    }

    /**
     * Trace sections exist only from API 18, so older devices skip the call. Each begin must be
     * paired with endTraceSection on the same thread.
     */
    public static void beginTraceSection(String sectionName) {
        if (ListenerIds.sdkInt >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Ends the section opened by the latest beginTraceSection under the same API 18 check, so both
     * calls are skipped together on older devices.
     */
    public static void endTraceSection() {
        if (ListenerIds.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Picks type-1 entries whose resolved item ends soon, nearest end first, and returns at most
     * top resolved indices. Flag bit 8 replaces top with 200.
     */
    public static int[] selectTopRecentIndices(ArchiveIndex archiveIndex, int top, int flags) {
        if ((flags & 8) != 0) {
            top = 200;
        }
        ArchiveData data = archiveIndex.data;
        long[] keys = new long[256];
        int count = data.count;
        int found = 0;
        for (int index = 0; index < count; index++) {
            // 2 >> type has bit 0 set only for type 1. Type 0 gives 2, and types 2 and up give 0.
            if (((2 >> data.typeOf(index)) & 1) != 0) {
                int resolved = archiveIndex.resolve(index);
                // The entry's own last time must not be after the resolved item's time.
                if (resolved >= 0 && data.lastTimeOf(index) <= data.timeOf(resolved)) {
                    int remaining = archiveIndex.endTimeOf(resolved) - archiveIndex.now;
                    // remaining is the resolved end time minus now. It must be at most 86400 and
                    // at least duration × 60 + 600. For duration 30 the window is 2400 to 86400.
                    if (remaining <= 86400 && remaining >= data.durationOf(resolved) * 60 + 600) {
                        if (found == keys.length) {
                            keys = Arrays.copyOf(keys, found * 2);
                        }
                        // Puts remaining in the high half and the resolved index in the low half,
                        // so the sort orders by soonest end and breaks ties by the lower index.
                        // The result holds resolved indices, not scan indices.
                        keys[found] = resolved | (((long) remaining) << 32);
                        found++;
                    }
                }
            }
        }
        Arrays.sort(keys, 0, found);
        // Cuts the sorted list to top entries. A top of zero or less gives an empty array.
        int limit = Math.min(found, top);
        int[] result = new int[limit];
        for (int i = 0; i < limit; i++) {
            result[i] = (int) keys[i];
        }
        return result;
    }

    /**
     * Ranks entries whose name contains any term, by match tier, then newest resolved time, then
     * index. When asked, it also gathers the future-dated children of those entries, ordered by
     * time. Each list is capped at 100.
     */
    public static Session2 rankIndicesByTerms(ArchiveIndex archiveIndex, List items, boolean collectRecent, Action action) {
        ArchiveData data = archiveIndex.data;
        int now = archiveIndex.now;
        long[] matches = new long[256];
        long[] recent = new long[collectRecent ? 256 : 0];
        int count = data.count;
        int matchCount = 0;
        int recentCount = 0;
        // The action is polled every 1024 entries and stops the scan when it returns false
        for (int index = 0; index < count && ((index & 0x3ff) != 1023 || (Boolean) action.invoke()); index++) {
            String name = data.nameOf(index);
            int size = items.size();
            // The tier starts at 3, meaning no match, and keeps the best tier over all terms. An
            // empty term counts as no match.
            int tier = 3;
            for (int t = 0; t < size; t++) {
                String term = (String) items.get(t);
                // 0: prefix match, 1: match at a word start, 2: match inside a word, 3: no match
                int termTier;
                if (term.length() != 0) {
                    int position = 0;
                    termTier = 3;
                    while (true) {
                        // Searches again after each inner-word hit, because a later hit may start
                        // a word. Example with name "bobcat cat" and term "cat": the hit at 3
                        // follows 'b' and gives tier 2, and the next hit at 7 follows a space and
                        // gives tier 1.
                        position = StringUtils.indexOf(name, term, position, true, 0);
                        if (position < 0) {
                            break;
                        }
                        if (position == 0) {
                            termTier = 0;
                            break;
                        }
                        if (!Character.isLetterOrDigit(name.charAt(position - 1))) {
                            termTier = 1;
                            break;
                        }
                        position++;
                        termTier = 2;
                    }
                } else {
                    termTier = 3;
                }
                // A tier of 0 cannot be beaten, so the remaining terms are skipped.
                tier = Math.min(tier, termTier);
                if (tier == 0) {
                    break;
                }
            }
            if (tier != 3) {
                // A matched entry whose resolve is negative is left out of the ranked list, but
                // its children can still be gathered below.
                int resolved = archiveIndex.resolve(index);
                if (resolved >= 0) {
                    if (matchCount == matches.length) {
                        matches = Arrays.copyOf(matches, matchCount * 2);
                    }
                    // Layout: the tier in bits 59 and up, Integer.MAX_VALUE minus the time in bits
                    // 28 to 58, and the index in the low 28 bits. Newer times give smaller values
                    // and sort first within a tier. The index must fit in 28 bits to be recovered
                    // by the mask below.
                    matches[matchCount] = (((long) tier) << 59) | (((long) (Integer.MAX_VALUE - data.timeOf(resolved))) << 28) | index;
                    matchCount++;
                }
                // Children are gathered only for entries whose last time is after now.
                if (collectRecent && data.lastTimeOf(index) > now) {
                    int first = data.firstChildOf(index);
                    // Walks back from the last child and stops at the first one whose time is not
                    // after now. Later children are only reached if every child after them is
                    // future-dated.
                    for (int child = (data.childCountOf(index) + first) - 1; child >= first && data.timeOf(child) > now; child--) {
                        // A child is skipped when its group's state in groupStates is
                        // Integer.MAX_VALUE.
                        if (data.timeOf(child) > now && archiveIndex.groupStates[data.groupOf(child)] != Integer.MAX_VALUE) {
                            if (recentCount == recent.length) {
                                recent = Arrays.copyOf(recent, recentCount * 2);
                            }
                            // Puts the child time in the high half, so the earliest upcoming child
                            // sorts first.
                            recent[recentCount] = child | (((long) data.timeOf(child)) << 32);
                            recentCount++;
                        }
                    }
                }
            }
        }
        Arrays.sort(matches, 0, matchCount);
        Arrays.sort(recent, 0, recentCount);
        int matchLimit = Math.min(matchCount, 100);
        int[] matchIndices = new int[matchLimit];
        for (int i = 0; i < matchLimit; i++) {
            // The mask drops the tier and time bits and leaves the 28-bit entry index.
            matchIndices[i] = (int) (matches[i] & 0xfffffffL);
        }
        int recentLimit = Math.min(recentCount, 100);
        int[] recentIndices = new int[recentLimit];
        for (int i = 0; i < recentLimit; i++) {
            recentIndices[i] = (int) recent[i];
        }
        return new Session2(matchIndices, recentIndices);
    }

    /**
     * Runs the term ranking without gathering children, so the second list is always empty. Bit 16
     * of defaults swaps the caller's check for a DefaultValueSupplier2 of kind 24 as the stop
     * action.
     */
    public static Session2 rankIndicesDefault(ArchiveIndex archiveIndex, List list, ExpectedValueCheck expectedValueCheck, int defaults) {
        return rankIndicesByTerms(archiveIndex, list, false, (defaults & 16) != 0 ? new DefaultValueSupplier2(24) : expectedValueCheck);
    }

    /**
     * Returns the MIME type of the first comma-separated codec with a known audio prefix. For
     * "avc1.4d401f, mp4a.40.2" the video codec is skipped and the result is "audio/mp4a-latm". A
     * null or unmatched input gives "audio/x-unknown".
     */
    public static String mapAudioCodecToMime(String codecs) {
        if (codecs == null) {
            return "audio/x-unknown";
        }
        // Each part is trimmed, so spaces after commas do not block the prefix tests.
        for (String codec : codecs.split(",")) {
            String trimmed = codec.trim();
            if (trimmed.startsWith("mp4a")) {
                return "audio/mp4a-latm";
            }
            if (trimmed.startsWith("ac-3") || trimmed.startsWith("dac3")) {
                return "audio/ac3";
            }
            if (trimmed.startsWith("ec-3") || trimmed.startsWith("dec3")) {
                return "audio/eac3";
            }
            if (trimmed.startsWith("dtsc")) {
                return "audio/vnd.dts";
            }
            // "dtsh" and "dtsl" share the HD type, while "dtse" adds the lbr profile and "dtsc"
            // stays plain DTS.
            if (trimmed.startsWith("dtsh") || trimmed.startsWith("dtsl")) {
                return "audio/vnd.dts.hd";
            }
            if (trimmed.startsWith("dtse")) {
                return "audio/vnd.dts.hd;profile=lbr";
            }
            if (trimmed.startsWith("opus")) {
                return "audio/opus";
            }
            if (trimmed.startsWith("vorbis")) {
                return "audio/vorbis";
            }
        }
        return "audio/x-unknown";
    }

    /**
     * Maps four exact, case-sensitive digest names to their NIST identifiers. Any other name, such
     * as "sha-256", goes to Preconditions4.fail.
     */
    public static org.bouncycastle.asn1.ASN1ObjectIdentifier digestByName(String name) {
        if (name.equals("SHA-256")) {
            return org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256;
        }
        if (name.equals("SHA-512")) {
            return org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512;
        }
        if (name.equals("SHAKE128")) {
            return org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake128;
        }
        if (name.equals("SHAKE256")) {
            return org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake256;
        }
        Preconditions4.fail("unrecognized digest: ".concat(name));
        return null;
    }

    /**
     * Returns the text before the first '/'. For "video/mp4" it returns "video", and a string
     * without a slash goes to Preconditions4.fail.
     */
    public static String getMimeTypeMajor(String mimeType) {
        int slash = mimeType.indexOf(47);
        if (slash != -1) {
            return mimeType.substring(0, slash);
        }
        Preconditions4.fail("Invalid mime type: ".concat(mimeType));
        return null;
    }

    /**
     * Counts the 7-bit groups in value, treated as unsigned. 0 through 127 give 1, 128 gives 2,
     * and any negative value gives 10 because all 64 bits count.
     */
    public static int varIntSize(long value) {
        int size = 0;
        do {
            size++;
            value >>>= 7;
        } while (value != 0);
        return size;
    }

    /**
     * Returns the MIME type of the first codec with a known video prefix. For "mp4a.40.2,hvc1.1.6"
     * the result is "video/hevc", and a null or unmatched input gives "video/x-unknown".
     */
    public static String mapVideoCodecToMime(String codecs) {
        if (codecs == null) {
            return "video/x-unknown";
        }
        for (String codec : codecs.split(",")) {
            String trimmed = codec.trim();
            if (trimmed.startsWith("avc1") || trimmed.startsWith("avc3")) {
                return "video/avc";
            }
            if (trimmed.startsWith("hev1") || trimmed.startsWith("hvc1")) {
                return "video/hevc";
            }
            if (trimmed.startsWith("vp9")) {
                return "video/x-vnd.on2.vp9";
            }
            if (trimmed.startsWith("vp8")) {
                return "video/x-vnd.on2.vp8";
            }
        }
        return "video/x-unknown";
    }

    /**
     * Splits five 64-bit words into five 57-bit chunks so that the chunk products below fit in two
     * words each. The masks keep 57 bits. The last chunk takes the leftover bits unmasked, which
     * is 55 bits when word 4 holds 27.
     */
    public static void unpackFieldLimbs(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        long x4 = x[4];
        z[0] = x0 & 0x1ffffffffffffffL;
        z[1] = ((x0 >>> 57) ^ (x1 << 7)) & 0x1ffffffffffffffL;
        z[2] = ((x1 >>> 50) ^ (x2 << 14)) & 0x1ffffffffffffffL;
        z[3] = ((x2 >>> 43) ^ (x3 << 21)) & 0x1ffffffffffffffL;
        z[4] = (x3 >>> 36) ^ (x4 << 28);
    }

    /**
     * Multiplies two field elements without reduction into ten words. It uses 13 chunk products
     * instead of 25: the five direct products plus eight products of XOR-combined chunks, which
     * are then XORed back into the chunk positions.
     */
    public static void multiplyFieldElements(long[] x, long[] y, long[] z) {
        long[] u = new long[5];
        long[] v = new long[5];
        unpackFieldLimbs(x, u);
        unpackFieldLimbs(y, v);
        // p holds two words for each of the 13 chunk products. Offsets 0 to 8 hold the direct
        // products and offsets 10 to 24 the combined ones.
        long[] p = new long[26];
        // Each multiplyChunk call uses z as its lookup table, so z needs at least eight words and
        // must not be written with results until every product is done.
        multiplyChunk(0, u[0], v[0], z, p);
        multiplyChunk(2, u[1], v[1], z, p);
        multiplyChunk(4, u[2], v[2], z, p);
        multiplyChunk(6, u[3], v[3], z, p);
        multiplyChunk(8, u[4], v[4], z, p);
        long u0 = u[0];
        long u01 = u0 ^ u[1];
        long v0 = v[0];
        long v01 = v0 ^ v[1];
        long u2 = u[2];
        long u02 = u0 ^ u2;
        long v2 = v[2];
        long v02 = v0 ^ v2;
        long u4 = u[4];
        long u24 = u2 ^ u4;
        long v4 = v[4];
        long v24 = v2 ^ v4;
        long u3 = u[3];
        long u34 = u3 ^ u4;
        long v3 = v[3];
        long v34 = v3 ^ v4;
        multiplyChunk(18, u02 ^ u3, v02 ^ v3, z, p);
        multiplyChunk(20, u24 ^ u[1], v24 ^ v[1], z, p);
        long u0134 = u01 ^ u34;
        long v0134 = v01 ^ v34;
        long u01234 = u0134 ^ u[2];
        long v01234 = v[2] ^ v0134;
        multiplyChunk(22, u0134, v0134, z, p);
        multiplyChunk(24, u01234, v01234, z, p);
        multiplyChunk(10, u01, v01, z, p);
        multiplyChunk(12, u02, v02, z, p);
        multiplyChunk(14, u24, v24, z, p);
        multiplyChunk(16, u34, v34, z, p);
        // Each r value is the result at one 57-bit chunk position, made by XORing the product
        // halves that land there.
        long z0 = z[0] = p[0];
        long z9 = p[9];
        z[9] = z9;
        long p0 = p[0];
        long s01 = p[1] ^ p0;
        long s012 = s01 ^ p[2];
        long r1 = s012 ^ p[10];
        z[1] = r1;
        long s34 = p[3] ^ p[4];
        long r2 = s012 ^ (s34 ^ (p[11] ^ p[12]));
        z[2] = r2;
        long s56 = p[5] ^ p[6];
        long p8 = p[8];
        long s0to8 = s01 ^ s34 ^ s56 ^ p8;
        long s1314 = p[13] ^ p[14];
        long p18 = p[18];
        long p22 = p[22];
        long p24 = p[24];
        long r3 = s0to8 ^ s1314 ^ (p18 ^ p22 ^ p24);
        z[3] = r3;
        long s78 = p[7] ^ p8;
        long p9 = p[9];
        long s789 = s78 ^ p9;
        long r8 = s789 ^ p[17];
        z[8] = r8;
        long r7 = s789 ^ s56 ^ (p[15] ^ p[16]);
        z[7] = r7;
        long s1920 = p[19] ^ p[20];
        long p25 = p[25];
        long p23 = p[23];
        long s192024 = s1920 ^ (p25 ^ p24);
        long r4 = s192024 ^ (p18 ^ p23) ^ (r7 ^ r1);
        z[4] = r4;
        long p21 = p[21];
        long r5 = s192024 ^ (r2 ^ r8) ^ (p21 ^ p22);
        z[5] = r5;
        long r6 = p0 ^ s0to8 ^ p9 ^ s1314 ^ p21 ^ p23 ^ p25;
        z[6] = r6;
        // Repacks the 57-bit positions into 64-bit words. The shifts grow by 7 each step: 57, 50,
        // 43 and so on. z[9] keeps only the top bit of p[9].
        z[0] = z0 ^ (r1 << 57);
        z[1] = (r1 >>> 7) ^ (r2 << 50);
        z[2] = (r2 >>> 14) ^ (r3 << 43);
        z[3] = (r3 >>> 21) ^ (r4 << 36);
        z[4] = (r4 >>> 28) ^ (r5 << 29);
        z[5] = (r5 >>> 35) ^ (r6 << 22);
        z[6] = (r6 >>> 42) ^ (r7 << 15);
        z[7] = (r7 >>> 49) ^ (r8 << 8);
        z[8] = (r8 >>> 56) ^ (z9 << 1);
        z[9] = z9 >>> 63;
    }

    /**
     * Carry-less product of the 57-bit chunks x and y, with the low 57 bits written to z[zOff] and
     * the rest to z[zOff+1]. u is only a scratch table and is overwritten.
     */
    public static void multiplyChunk(int zOff, long x, long y, long[] u, long[] z) {
        // u[0..7] holds the products of y with every 3-bit value
        u[1] = y;
        long y3 = u[3] = (u[2] = y << 1) ^ y;
        u[5] = (u[4] = y << 2) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        // The low 3 bits of x are handled first. The loop then takes 9 bits at a time at shifts
        // 48, 39, 30, 21, 12 and 3, which covers all 57 bits.
        long low = u[((int) x) & 7];
        long high = 0L;
        int shift = 48;
        do {
            int bits = (int) (x >>> shift);
            // Each 9-bit window is three table lookups, shifted by 0, 3 and 6.
            long product = u[bits & 7] ^ (u[(bits >>> 3) & 7] << 3) ^ (u[(bits >>> 6) & 7] << 6);
            low ^= product << shift;
            // A negative shift count means 64 minus shift in Java, so this keeps the bits of
            // product that do not fit in low.
            high ^= product >>> -shift;
            shift -= 9;
        } while (shift > 0);
        z[zOff] = 0x1ffffffffffffffL & low;
        // The mask picks one bit of x from each 9-bit window. It is applied only when bit 56 of y
        // is set: y << 7 moves that bit to the sign, and >> 63 turns it into all ones. The
        // selected bits restore product bits that the table entries lost above bit 63.
        z[zOff + 1] = ((((x & 0x100804020100800L & ((y << 7) >> 63)) >>> 8) ^ high) << 7) ^ (low >>> 57);
    }

    /**
     * In a binary field, squaring only spreads the bits out with a zero between each, so no
     * products are needed. Four words expand to eight, and word 4 must fit in 32 bits to expand
     * into zz[8].
     */
    public static void squareFieldElement(long[] x, long[] zz) {
        org.bouncycastle.math.raw.Interleave.expand64To128(x, 0, 4, zz, 0);
        zz[8] = org.bouncycastle.math.raw.Interleave.expand32to64((int) x[4]);
    }

    /**
     * Downloads the device description from the location, records it on the builder, and parses
     * the root's device element. It then fetches every service description. The location is passed
     * both as base and as target to makeAbsoluteUrl.
     */
    public static void fetchDeviceDescription(HttpClient httpClient, UpnpDevice.Builder builder) throws IOException, SAXException, ParserConfigurationException {
        String location = builder.location;
        URL url = IconUrls.makeAbsoluteUrl(builder.message.getScopeId(), location, location);
        String description = httpClient.get(url).body.text();
        // An empty body goes to throwIoException with the URL, before anything is stored on the
        // builder.
        if (description.length() == 0) {
            ConfigFunctions.throwIoException(url, "download error: ");
            return;
        }
        DiscoveryResponse discoveryResponse = builder.message;
        // A ResolvedLocation message gets the client's local address. That address must already be
        // set by the finished GET, otherwise Diagnostics.fail is called.
        ResolvedLocation resolvedLocation = discoveryResponse instanceof ResolvedLocation ? (ResolvedLocation) discoveryResponse : null;
        if (resolvedLocation != null) {
            InetAddress localAddress = httpClient.localAddress;
            if (localAddress == null) {
                Diagnostics.fail("HttpClient is not connected yet.");
                return;
            }
            resolvedLocation.localAddress = localAddress;
        }
        builder.description = description;
        // Only a direct child named "device" of the document element is used. Without one the
        // method throws IOException.
        Element deviceElement = CommonUtils.findChildByLocalName("device", GeneralUtils.parseXml(description).getDocumentElement());
        if (deviceElement == null) {
            throw new IOException();
        }
        // Must run before parseServiceDescriptions, because it fills builder.services,
        // builder.children and possibly baseUrl, which that step reads.
        parseDeviceXml(builder, deviceElement);
        parseServiceDescriptions(httpClient, builder);
    }

    /**
     * For each service, fetches its SCPD document and adds the actions with their arguments and
     * the state variables it lists. It then recurses into embedded devices. A service whose
     * description comes back empty is skipped, not reported.
     */
    public static void parseServiceDescriptions(HttpClient httpClient, UpnpDevice.Builder builder) throws IOException, SAXException, ParserConfigurationException {
        ArrayList services = builder.services;
        // Only the services present when the loop starts are visited.
        int size = services.size();
        int position = 0;
        while (position < size) {
            Object item = services.get(position);
            position++;
            ServiceDescriptor.Builder service = (ServiceDescriptor.Builder) item;
            String scpdUrl = service.scpdUrl;
            // A service with no SCPD URL stops the whole walk, including the recursion into
            // embedded devices.
            if (scpdUrl == null) {
                Diagnostics.fail("scpdUrl is null");
                return;
            }
            // The path "/ssdp/notfound" is skipped without a request.
            if (!scpdUrl.equals("/ssdp/notfound")) {
                String baseUrl = builder.baseUrl;
                // Relative SCPD URLs resolve against URLBase when the device had one, and
                // otherwise against the description's location.
                if (baseUrl == null) {
                    baseUrl = builder.location;
                }
                String description = httpClient.get(IconUrls.makeAbsoluteUrl(builder.message.getScopeId(), baseUrl, scpdUrl)).body.text();
                if (description.length() != 0) {
                    service.description = description;
                    Document document = GeneralUtils.parseXml(description);
                    // getElementsByTagName matches all descendants in document order, so action
                    // elements at any depth are collected.
                    NodeList actions = document.getElementsByTagName("action");
                    for (int a = 0; a < actions.getLength(); a++) {
                        Node actionNode = (Element) actions.item(a);
                        UpnpAction.Builder action = new UpnpAction.Builder();
                        // Child loop: the first scan moves to the next Element sibling and ends
                        // the loop when none is left. The second scan starts on that same element,
                        // so it finds it again. The element is then taken, and child moves past it
                        // so that the next round continues from there.
                        Node child = actionNode.getFirstChild();
                        if (child != null) {
                            while (true) {
                                for (Node sibling = child; sibling != null; sibling = sibling.getNextSibling()) {
                                    if (sibling instanceof Element) {
                                        child = sibling;
                                        break;
                                    }
                                }
                                if (!(child instanceof Element)) {
                                    break;
                                }
                                for (Node sibling = child; sibling != null; sibling = sibling.getNextSibling()) {
                                    if (sibling instanceof Element) {
                                        child = sibling;
                                        break;
                                    }
                                }
                                if (!(child instanceof Element)) {
                                    child = null;
                                }
                                Node node = (Element) child;
                                if (node == null) {
                                    ResultHelper.throwNoSuchElement();
                                    return;
                                }
                                child = node.getNextSibling();
                                String localName = node.getLocalName();
                                if (localName != null) {
                                    int hashCode = localName.hashCode();
                                    // The hash values only gate a string switch. Each branch still
                                    // confirms the name with equals, so a hash collision cannot
                                    // pick the wrong branch. Elements other than name and
                                    // argumentList are ignored.
                                    if (hashCode != 3373707) {
                                        if (hashCode == 552328443 && localName.equals("argumentList")) {
                                            Node argumentChild = node.getFirstChild();
                                            if (argumentChild != null) {
                                                while (true) {
                                                    for (Node sibling = argumentChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                        if (sibling instanceof Element) {
                                                            argumentChild = sibling;
                                                            break;
                                                        }
                                                    }
                                                    if (!(argumentChild instanceof Element)) {
                                                        break;
                                                    }
                                                    for (Node sibling = argumentChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                        if (sibling instanceof Element) {
                                                            argumentChild = sibling;
                                                            break;
                                                        }
                                                    }
                                                    if (!(argumentChild instanceof Element)) {
                                                        argumentChild = null;
                                                    }
                                                    Node argumentNode = (Element) argumentChild;
                                                    if (argumentNode == null) {
                                                        ResultHelper.throwNoSuchElement();
                                                        return;
                                                    }
                                                    argumentChild = argumentNode.getNextSibling();
                                                    if (Objects2.areEqual(argumentNode.getLocalName(), "argument")) {
                                                        UpnpArgument.Builder argument = new UpnpArgument.Builder();
                                                        Node fieldChild = argumentNode.getFirstChild();
                                                        if (fieldChild != null) {
                                                            while (true) {
                                                                for (Node sibling = fieldChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                                    if (sibling instanceof Element) {
                                                                        fieldChild = sibling;
                                                                        break;
                                                                    }
                                                                }
                                                                if (!(fieldChild instanceof Element)) {
                                                                    break;
                                                                }
                                                                for (Node sibling = fieldChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                                    if (sibling instanceof Element) {
                                                                        fieldChild = sibling;
                                                                        break;
                                                                    }
                                                                }
                                                                if (!(fieldChild instanceof Element)) {
                                                                    fieldChild = null;
                                                                }
                                                                Node fieldNode = (Element) fieldChild;
                                                                if (fieldNode == null) {
                                                                    ResultHelper.throwNoSuchElement();
                                                                    return;
                                                                }
                                                                fieldChild = fieldNode.getNextSibling();
                                                                String fieldName = fieldNode.getLocalName();
                                                                String textContent = fieldNode.getTextContent();
                                                                int fieldHash = fieldName.hashCode();
                                                                // Same hash-then-equals pattern for the argument
                                                                // fields direction, relatedStateVariable and name.
                                                                if (fieldHash != -962590849) {
                                                                    if (fieldHash != -775500862) {
                                                                        if (fieldHash == 3373707 && fieldName.equals("name")) {
                                                                            argument.name = textContent;
                                                                        }
                                                                    } else if (fieldName.equals("relatedStateVariable")) {
                                                                        argument.relatedStateVariable = textContent;
                                                                    }
                                                                } else if (fieldName.equals("direction")) {
                                                                    // Only "in", in any case, marks an input argument,
                                                                    // and any other direction text marks it as not
                                                                    // input.
                                                                    argument.isInput = "in".equalsIgnoreCase(textContent);
                                                                }
                                                            }
                                                        }
                                                        // Every argument element is added, even one with no
                                                        // fields set.
                                                        action.argumentBuilderList.add(argument);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (localName.equals("name")) {
                                        action.name = node.getTextContent();
                                    }
                                }
                            }
                        }
                        // The action is added even when it has no name.
                        service.actionBuilderList.add(action);
                    }
                    NodeList variables = document.getElementsByTagName("stateVariable");
                    for (int v = 0; v < variables.getLength(); v++) {
                        Element element = (Element) variables.item(v);
                        StateVariable.Builder variable = new StateVariable.Builder();
                        // getAttribute returns an empty string for a missing attribute, so
                        // sendEvents is true unless the attribute reads "no" in any case.
                        variable.sendEvents = !element.getAttribute("sendEvents").equalsIgnoreCase("no");
                        element.getAttribute("multicast").equalsIgnoreCase("yes");
                        Node child = element.getFirstChild();
                        ArrayList allowedValues = variable.allowedValues;
                        if (child != null) {
                            while (true) {
                                for (Node sibling = child; sibling != null; sibling = sibling.getNextSibling()) {
                                    if (sibling instanceof Element) {
                                        child = sibling;
                                        break;
                                    }
                                }
                                if (!(child instanceof Element)) {
                                    break;
                                }
                                for (Node sibling = child; sibling != null; sibling = sibling.getNextSibling()) {
                                    if (sibling instanceof Element) {
                                        child = sibling;
                                        break;
                                    }
                                }
                                if (!(child instanceof Element)) {
                                    child = null;
                                }
                                Node node = (Element) child;
                                if (node == null) {
                                    ResultHelper.throwNoSuchElement();
                                    return;
                                }
                                child = node.getNextSibling();
                                String localName = node.getLocalName();
                                if (localName != null) {
                                    switch (localName) {
                                        // The range children are walked and compared by name, but
                                        // none of their values is stored on the variable.
                                        case "allowedValueRange": {
                                            Node rangeChild = node.getFirstChild();
                                            if (rangeChild != null) {
                                                while (true) {
                                                    for (Node sibling = rangeChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                        if (sibling instanceof Element) {
                                                            rangeChild = sibling;
                                                            break;
                                                        }
                                                    }
                                                    if (!(rangeChild instanceof Element)) {
                                                        break;
                                                    }
                                                    for (Node sibling = rangeChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                        if (sibling instanceof Element) {
                                                            rangeChild = sibling;
                                                            break;
                                                        }
                                                    }
                                                    if (!(rangeChild instanceof Element)) {
                                                        rangeChild = null;
                                                    }
                                                    Node rangeNode = (Element) rangeChild;
                                                    if (rangeNode == null) {
                                                        ResultHelper.throwNoSuchElement();
                                                        return;
                                                    }
                                                    rangeChild = rangeNode.getNextSibling();
                                                    String rangeName = rangeNode.getLocalName();
                                                    rangeNode.getTextContent();
                                                    int rangeHash = rangeName.hashCode();
                                                    if (rangeHash != 3540684) {
                                                        if (rangeHash != 844740128) {
                                                            if (rangeHash == 1064538126) {
                                                                rangeName.equals("minimum");
                                                            }
                                                        } else {
                                                            rangeName.equals("maximum");
                                                        }
                                                    } else {
                                                        rangeName.equals("step");
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        case "defaultValue":
                                            variable.defaultValue = node.getTextContent();
                                            break;
                                        case "name":
                                            variable.name = node.getTextContent();
                                            break;
                                        case "allowedValueList": {
                                            Node valueChild = node.getFirstChild();
                                            if (valueChild != null) {
                                                while (true) {
                                                    for (Node sibling = valueChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                        if (sibling instanceof Element) {
                                                            valueChild = sibling;
                                                            break;
                                                        }
                                                    }
                                                    if (!(valueChild instanceof Element)) {
                                                        break;
                                                    }
                                                    for (Node sibling = valueChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                        if (sibling instanceof Element) {
                                                            valueChild = sibling;
                                                            break;
                                                        }
                                                    }
                                                    if (!(valueChild instanceof Element)) {
                                                        valueChild = null;
                                                    }
                                                    Node valueNode = (Element) valueChild;
                                                    if (valueNode == null) {
                                                        ResultHelper.throwNoSuchElement();
                                                        return;
                                                    }
                                                    valueChild = valueNode.getNextSibling();
                                                    // Only allowedValue children are added, in document
                                                    // order and with duplicates kept.
                                                    if ("allowedValue".equals(valueNode.getLocalName())) {
                                                        allowedValues.add(valueNode.getTextContent());
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        case "dataType":
                                            variable.dataType = node.getTextContent();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        // A state variable must have both a name and a data type. A missing one
                        // goes to Diagnostics.fail and ends the whole walk.
                        String name = variable.name;
                        if (name != null) {
                            if (variable.dataType == null) {
                                Diagnostics.fail("dataType must be set.");
                                return;
                            }
                            StateVariable stateVariable = new StateVariable(allowedValues, variable.sendEvents, name, variable.defaultValue);
                            service.stateVariables.add(stateVariable);
                        } else {
                            Diagnostics.fail("name must be set.");
                            return;
                        }
                    }
                }
            }
        }
        // Embedded devices are handled after all of this device's services, depth first.
        for (UpnpDevice.Builder embedded : builder.children) {
            parseServiceDescriptions(httpClient, embedded);
        }
    }

    /**
     * Multiplies x by y into ten unreduced words, then reduces them into a five-word result z.
     */
    public static void squareRepeatedModP(long[] x, long[] y, long[] z) {
        long[] tt = new long[10];
        multiplyFieldElements(x, y, tt);
        reduceLimbs(tt, z);
    }

    /**
     * Walks the element children of a device element. The three list elements fill nested devices,
     * icons and services. Every other element is stored in tagMap and may set one of the named
     * builder fields.
     */
    public static void parseDeviceXml(UpnpDevice.Builder builder, Element element) {
        Node child = element.getFirstChild();
        if (child == null) {
            return;
        }
        while (true) {
            // Same two-scan child walk as in the service parser. The method returns once no
            // Element sibling is left.
            for (Node sibling = child; sibling != null; sibling = sibling.getNextSibling()) {
                if (sibling instanceof Element) {
                    child = sibling;
                    break;
                }
            }
            if (!(child instanceof Element)) {
                return;
            }
            for (Node sibling = child; sibling != null; sibling = sibling.getNextSibling()) {
                if (sibling instanceof Element) {
                    child = sibling;
                    break;
                }
            }
            if (!(child instanceof Element)) {
                child = null;
            }
            Node node = (Element) child;
            if (node == null) {
                break;
            }
            child = node.getNextSibling();
            String localName = node.getLocalName();
            if (localName != null) {
                // Hash-then-equals dispatch to deviceList, iconList and serviceList. Any other
                // name falls through to the tag map.
                int hashCode = localName.hashCode();
                if (hashCode != -1928623885) {
                    if (hashCode != -738165577) {
                        if (hashCode == 780937236 && localName.equals("deviceList")) {
                            ArrayList<UpnpDevice.Builder> list = new ArrayList<>();
                            Node listChild = node.getFirstChild();
                            if (listChild != null) {
                                while (true) {
                                    for (Node sibling = listChild; sibling != null; sibling = sibling.getNextSibling()) {
                                        if (sibling instanceof Element) {
                                            listChild = sibling;
                                            break;
                                        }
                                    }
                                    if (!(listChild instanceof Element)) {
                                        break;
                                    }
                                    for (Node sibling = listChild; sibling != null; sibling = sibling.getNextSibling()) {
                                        if (sibling instanceof Element) {
                                            listChild = sibling;
                                            break;
                                        }
                                    }
                                    if (!(listChild instanceof Element)) {
                                        listChild = null;
                                    }
                                    Element deviceElement = (Element) listChild;
                                    if (deviceElement == null) {
                                        ResultHelper.throwNoSuchElement();
                                        return;
                                    }
                                    listChild = deviceElement.getNextSibling();
                                    if (Objects2.areEqual(deviceElement.getLocalName(), "device")) {
                                        // The nested builder copies the parent's context, message
                                        // and description, and the baseUrl as it stands now. A
                                        // URLBase that appears after deviceList is not copied to
                                        // the children.
                                        UpnpDevice.Builder embedded = new UpnpDevice.Builder(builder.context, builder.message);
                                        embedded.description = builder.description;
                                        embedded.baseUrl = builder.baseUrl;
                                        parseDeviceXml(embedded, deviceElement);
                                        list.add(embedded);
                                    }
                                }
                            }
                            // Replaces the children list, so when there are several deviceList
                            // elements only the last one's devices remain.
                            builder.children = list;
                            continue;
                        }
                    } else if (localName.equals("iconList")) {
                        Node listChild = node.getFirstChild();
                        if (listChild != null) {
                            while (true) {
                                for (Node sibling = listChild; sibling != null; sibling = sibling.getNextSibling()) {
                                    if (sibling instanceof Element) {
                                        listChild = sibling;
                                        break;
                                    }
                                }
                                if (!(listChild instanceof Element)) {
                                    break;
                                }
                                for (Node sibling = listChild; sibling != null; sibling = sibling.getNextSibling()) {
                                    if (sibling instanceof Element) {
                                        listChild = sibling;
                                        break;
                                    }
                                }
                                if (!(listChild instanceof Element)) {
                                    listChild = null;
                                }
                                Node iconNode = (Element) listChild;
                                if (iconNode == null) {
                                    ResultHelper.throwNoSuchElement();
                                    return;
                                }
                                listChild = iconNode.getNextSibling();
                                if (Objects2.areEqual(iconNode.getLocalName(), "icon")) {
                                    UpnpIcon.Builder icon = new UpnpIcon.Builder();
                                    Node fieldChild = iconNode.getFirstChild();
                                    if (fieldChild != null) {
                                        while (true) {
                                            for (Node sibling = fieldChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                if (sibling instanceof Element) {
                                                    fieldChild = sibling;
                                                    break;
                                                }
                                            }
                                            if (!(fieldChild instanceof Element)) {
                                                break;
                                            }
                                            for (Node sibling = fieldChild; sibling != null; sibling = sibling.getNextSibling()) {
                                                if (sibling instanceof Element) {
                                                    fieldChild = sibling;
                                                    break;
                                                }
                                            }
                                            if (!(fieldChild instanceof Element)) {
                                                fieldChild = null;
                                            }
                                            Node fieldNode = (Element) fieldChild;
                                            if (fieldNode == null) {
                                                ResultHelper.throwNoSuchElement();
                                                return;
                                            }
                                            fieldChild = fieldNode.getNextSibling();
                                            String fieldName = fieldNode.getLocalName();
                                            String textContent = fieldNode.getTextContent();
                                            // value is reset for each field. Text that does not
                                            // parse as a base-10 int leaves it at 0, which the
                                            // checks below then reject.
                                            int value = 0;
                                            switch (fieldName) {
                                                case "mimetype":
                                                    icon.mimeType = textContent;
                                                    break;
                                                case "height": {
                                                    Integer parsed = NumberParser.parseIntOrNull(10, textContent);
                                                    if (parsed != null) {
                                                        value = parsed;
                                                    }
                                                    icon.height = value;
                                                    break;
                                                }
                                                case "url":
                                                    icon.url = textContent;
                                                    break;
                                                case "depth": {
                                                    Integer parsed = NumberParser.parseIntOrNull(10, textContent);
                                                    if (parsed != null) {
                                                        value = parsed;
                                                    }
                                                    icon.depth = value;
                                                    break;
                                                }
                                                case "width": {
                                                    Integer parsed = NumberParser.parseIntOrNull(10, textContent);
                                                    if (parsed != null) {
                                                        value = parsed;
                                                    }
                                                    icon.width = value;
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                    // An icon needs a MIME type, a width, height and depth all
                                    // above zero, and a url. The first check that fails ends the
                                    // parse of the whole device.
                                    if (icon.mimeType == null) {
                                        Diagnostics.fail("mimetype must be set.");
                                        return;
                                    }
                                    int width = icon.width;
                                    if (width <= 0) {
                                        ReportTypeHelper.throwIllegalState(icon.width, "width must be > 0. actually ");
                                        return;
                                    }
                                    int height = icon.height;
                                    if (height <= 0) {
                                        ReportTypeHelper.throwIllegalState(icon.height, "height must be > 0. actually ");
                                        return;
                                    }
                                    if (icon.depth <= 0) {
                                        ReportTypeHelper.throwIllegalState(icon.depth, "depth must be > 0. actually ");
                                        return;
                                    }
                                    String url = icon.url;
                                    if (url == null) {
                                        Diagnostics.fail("url must be set.");
                                        return;
                                    }
                                    // The icon keeps only height, width and url. The MIME type and
                                    // depth are used only by the checks above.
                                    builder.icons.add(new UpnpIcon(height, width, url));
                                }
                            }
                        }
                        continue;
                    }
                } else if (localName.equals("serviceList")) {
                    Node listChild = node.getFirstChild();
                    if (listChild != null) {
                        while (true) {
                            for (Node sibling = listChild; sibling != null; sibling = sibling.getNextSibling()) {
                                if (sibling instanceof Element) {
                                    listChild = sibling;
                                    break;
                                }
                            }
                            if (!(listChild instanceof Element)) {
                                break;
                            }
                            for (Node sibling = listChild; sibling != null; sibling = sibling.getNextSibling()) {
                                if (sibling instanceof Element) {
                                    listChild = sibling;
                                    break;
                                }
                            }
                            if (!(listChild instanceof Element)) {
                                listChild = null;
                            }
                            Node serviceNode = (Element) listChild;
                            if (serviceNode == null) {
                                ResultHelper.throwNoSuchElement();
                                return;
                            }
                            listChild = serviceNode.getNextSibling();
                            // Only service elements are read. Their five known fields are copied,
                            // and the SCPD URL is checked later by parseServiceDescriptions.
                            if (Objects2.areEqual(serviceNode.getLocalName(), "service")) {
                                ServiceDescriptor.Builder service = new ServiceDescriptor.Builder();
                                Node fieldChild = serviceNode.getFirstChild();
                                if (fieldChild != null) {
                                    while (true) {
                                        for (Node sibling = fieldChild; sibling != null; sibling = sibling.getNextSibling()) {
                                            if (sibling instanceof Element) {
                                                fieldChild = sibling;
                                                break;
                                            }
                                        }
                                        if (!(fieldChild instanceof Element)) {
                                            break;
                                        }
                                        for (Node sibling = fieldChild; sibling != null; sibling = sibling.getNextSibling()) {
                                            if (sibling instanceof Element) {
                                                fieldChild = sibling;
                                                break;
                                            }
                                        }
                                        if (!(fieldChild instanceof Element)) {
                                            fieldChild = null;
                                        }
                                        Node fieldNode = (Element) fieldChild;
                                        if (fieldNode == null) {
                                            ResultHelper.throwNoSuchElement();
                                            return;
                                        }
                                        fieldChild = fieldNode.getNextSibling();
                                        String fieldName = fieldNode.getLocalName();
                                        String textContent = fieldNode.getTextContent();
                                        switch (fieldName) {
                                            case "serviceType":
                                                service.serviceType = textContent;
                                                break;
                                            case "SCPDURL":
                                                service.scpdUrl = textContent;
                                                break;
                                            case "serviceId":
                                                service.serviceId = textContent;
                                                break;
                                            case "eventSubURL":
                                                service.eventSubUrl = textContent;
                                                break;
                                            case "controlURL":
                                                service.controlUrl = textContent;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // The service is added without any check, so a missing SCPDURL is
                                // only caught during the service fetch.
                                builder.services.add(service);
                            }
                        }
                    }
                    continue;
                }
            }
            // The tag map is keyed by namespace URI, with "" when there is none, and then by local
            // name. A repeated element overwrites the earlier text.
            String namespaceURI = node.getNamespaceURI();
            String textContent = node.getTextContent();
            LinkedHashMap tagMap = builder.tagMap;
            if (namespaceURI == null) {
                namespaceURI = "";
            }
            Map map = (Map) tagMap.get(namespaceURI);
            if (map == null) {
                map = new LinkedHashMap<>();
                tagMap.put(namespaceURI, map);
            }
            map.put(localName, textContent);
            // The named fields are copied onto the builder. The model and URL tags listed before
            // them stay only in the tag map.
            switch (localName) {
                case "modelDescription":
                case "modelURL":
                case "UPC":
                case "serialNumber":
                case "modelNumber":
                case "manufacturerURL":
                case "presentationURL":
                    break;
                case "friendlyName":
                    builder.friendlyName = textContent;
                    break;
                case "manufacturer":
                    builder.manufacturer = textContent;
                    break;
                case "modelName":
                    builder.modelName = textContent;
                    break;
                case "UDN":
                    builder.udn = textContent;
                    break;
                case "URLBase":
                    builder.baseUrl = textContent;
                    break;
                case "deviceType":
                    builder.deviceType = textContent;
                    break;
                default:
                    break;
            }
        }
        // Reached only when the taken element is null, and handed to throwNoSuchElement.
        ResultHelper.throwNoSuchElement();
    }

    /**
     * Returns capture group 1 of the first match found anywhere in input, or null when nothing
     * matches. The pattern needs at least one group, or Matcher.group throws.
     */
    public static String findFirstGroup(String input, Pattern pattern) {
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Returns group 1 only when the pattern has exactly one capture group and matches somewhere.
     * Otherwise the tag and the input are passed to Preconditions4.fail.
     */
    public static String matchGroupOrFail(String input, Pattern pattern, String tag) throws LegacyParserException {
        Matcher matcher = pattern.matcher(input);
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }
        Preconditions4.fail(Texts.concat("Couldn't match ", tag, " tag in ", input));
        return null;
    }

    /**
     * Creates a new EmptyResult on every call, so callers never share one.
     */
    @Override
    public Object newEmptyResult() {
        return new EmptyResult();
    }

    @Override
    public VideoControlService getNullResult() {
        return null;
    }

    /**
     * Kind 23 disposes the object as a DisposableHandle, and every other kind closes it as a
     * ClosableTarget. A mismatched argument throws ClassCastException.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 23:
                ((DisposableHandle) obj).dispose();
                return;
            default:
                ((ClosableTarget) obj).close();
                return;
        }
    }

    /**
     * Returns the same object it is given, without copying it.
     */
    @Override
    public Object passThroughJson(JSONObject jSONObject) throws JSONException {
        return jSONObject;
    }

    /**
     * Always throws UnsupportedOperationException, whatever the WebView.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Casts without converting. A non-JSONObject argument throws ClassCastException.
     */
    @Override
    public JSONObject toJsonObject(Object obj) throws JSONException {
        return (JSONObject) obj;
    }

    @Override
    public String[] getEmptyStrings() {
        return emptyStrings;
    }

    /**
     * Always throws UnsupportedOperationException, as createWebView does.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }
}
