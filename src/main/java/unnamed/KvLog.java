package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Writes Play services "safe parcel" objects: each field is an int header, the field id in the
 * low 16 bits and its byte size in the high 16 bits (0xFFFF there when the size follows as its own
 * int), then the field's data. An object is a field with the magic id 20293 whose size is filled
 * in once all its fields are written. A null value writes no field, so the reader keeps its
 * default. It also holds the MPEG audio frame header tables.
 */
public final class KvLog {
    /**
     * The enum check that a message's info lists for one of its enum fields (TrackRecord). The code
     * does not show which numbers that enum holds, and nothing calls the check.
     */
    public static final Object verifier = new Object();

    private KvLog() {
    }

    /** Writes a field header for a value of a known size (4 for an int, 8 for a long). */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** Starts a field whose size is not known yet; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static int begin(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Fills in the size of the field begun at start, and moves on to its end. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finish(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringField(Parcel parcel, int id, String value) {
        writeString(parcel, id, value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags) {
        writeParcelable(parcel, id, value, flags);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinderField(Parcel parcel, int id, IBinder value) {
        writeBinder(parcel, id, value);
    }

    /** Writes an interface as the binder behind it. */
    public static void writeIBinder(Parcel parcel, int id, IInterface value) {
        writeBinder(parcel, id, value != null ? value.asBinder() : null);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(value);
        finishObjectHeader(parcel, start);
    }

    // MPEG audio frame header tables (MpegFrameHeader), indexed as the header's bits give them.

    /** The MIME type of each layer, layer I first. */
    public static final String[] LAYER_NAMES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /** MPEG-1 sample rates in Hz; MPEG-2 halves them and MPEG-2.5 quarters them. */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /** Bit rates in bit/s by the header's bit-rate index minus one. */
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000,
            256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000,
            112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /** MPEG-2 and 2.5 layers II and III share one table. */
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000,
            80000, 96000, 112000, 128000, 144000, 160000};

    /** A uniformly random member of the range, e.g. a random id in 1..9999. */
    public static int randomInt(AttrValueRange range, java.util.Random random) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        int step = Math.abs(range.step);
        long count = (Math.abs((long) range.last - range.first)) / step + 1;
        long pick = (long) (random.nextDouble() * count);
        return range.step > 0 ? (int) (range.first + pick * step) : (int) (range.first - pick * step);
    }

    /** Keeps the first error a codec callback thread hit, for the caller's thread to throw. */
    public static void record(java.util.concurrent.atomic.AtomicReference<RuntimeException> pending, RuntimeException e) {
        pending.compareAndSet(null, e);
    }

    /** Returns value, or throws when it is negative; name says which argument was. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * How many bytes from pos on equal those dist bytes earlier, counting on from len and stopping
     * at limit (an LZ77 match length).
     */
    public static int matchLength(byte[] buf, int pos, int dist, int len, int limit) {
        while (len < limit && buf[pos + len] == buf[pos + len - dist]) {
            len++;
        }
        return len;
    }

    /** The path without its trailing slashes, so "a/b/" and "a/b" compare equal. */
    public static String trimSlash(String path) {
        int end = path.length();
        while (end > 0 && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(0, end);
    }

    /**
     * Reads a WebDAV PROPFIND reply (a DAV: multistatus): one href -> FileStat pair per response,
     * in the order given. The href is kept as the server wrote it, less its trailing slashes, so it
     * compares with the request paths; the name is its last segment, percent-decoded. A resource
     * whose resourcetype holds a collection is a folder; getcontentlength gives the size (-1 when
     * absent or a folder) and getlastmodified the change time (RFC 1123, 0 when absent or unreadable).
     */
    public static List<KotlinPair<String, FileStat>> parse(java.io.Reader reader)
            throws java.io.IOException {
        java.util.ArrayList<KotlinPair<String, FileStat>> out = new java.util.ArrayList<>();
        try {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setFeature(org.xmlpull.v1.XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(reader);
            String href = null;
            boolean directory = false;
            long size = -1;
            long modified = 0;
            boolean inResourceType = false;
            int event = parser.getEventType();
            while (event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG
                        && "DAV:".equals(parser.getNamespace())) {
                    String tag = parser.getName();
                    if ("response".equals(tag)) {
                        href = null;
                        directory = false;
                        size = -1;
                        modified = 0;
                    } else if ("href".equals(tag) && href == null) {
                        href = parser.nextText().trim();
                    } else if ("resourcetype".equals(tag)) {
                        inResourceType = true;
                    } else if ("collection".equals(tag) && inResourceType) {
                        directory = true;
                    } else if ("getcontentlength".equals(tag)) {
                        try {
                            size = Long.parseLong(parser.nextText().trim());
                        } catch (NumberFormatException e) {
                            size = -1;
                        }
                    } else if ("getlastmodified".equals(tag)) {
                        modified = parseHttpDate(parser.nextText().trim());
                    }
                } else if (event == org.xmlpull.v1.XmlPullParser.END_TAG
                        && "DAV:".equals(parser.getNamespace())) {
                    String tag = parser.getName();
                    if ("resourcetype".equals(tag)) {
                        inResourceType = false;
                    } else if ("response".equals(tag) && href != null) {
                        String path = trimSlash(href);
                        String name = android.net.Uri.decode(path.substring(path.lastIndexOf('/') + 1));
                        out.add(new KotlinPair<>(path, new FileStat(name, directory, directory ? -1 : size, modified)));
                        href = null;
                    }
                }
                event = parser.next();
            }
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw new java.io.IOException(e);
        }
        return out;
    }

    private static long parseHttpDate(String text) {
        java.text.SimpleDateFormat format =
                new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
