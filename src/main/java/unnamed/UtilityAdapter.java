/*
 * Groups small, unrelated helpers with one instance type that acts as a listener action, an
 * extractor factory and a mapper. The static methods build strings, throw exceptions with composed
 * messages, read binder interfaces out of parcels, and mix integers, and they share no state.
 * Instances hold only a kind, which invoke switches on.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.applovin.shadow.okio.Path;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.io.IOException;

import org.json.JSONObject;

public final class UtilityAdapter implements ListenerSet2.Action, ExtractorsFactory, Mapper {
    public final int kind;

    public UtilityAdapter(int kind) {
        this.kind = kind;
    }

    public UtilityAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        // Ignores all four arguments and always sets kind 1.
        this.kind = 1;
    }

    public UtilityAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, Object value, int kind) {
        // Keeps only the kind; the event time and the value are dropped.
        this.kind = kind;
    }

    public static int hashSum(int value, int first, int second, int third) {
        // Sums wrap on int overflow; for example, if BitMixer.mix(value) is 10, then
        // hashSum(value, 1, 2, 3) returns 16.
        return BitMixer.mix(value) + first + second + third;
    }

    // Rotates the sum of the first three values left by shift bits and adds addend.
    public static int rotateSum(int first, int second, int third, int shift, int addend) {
        int sum = first + second + third;
        // Java int shifts use only the low 5 bits, so shift 0 makes both halves equal the sum and
        // the rotate a no-op. Example: sum 0x80000001 with shift 1 rotates to 0x00000003, then the
        // addend is added.
        return (sum >>> 32 - shift | sum << shift) + addend;
    }

    public static int rightInset(Insets insets) {
        return insets.right;
    }

    public static RemoteService readServiceAndRecycle(Parcel parcel) {
        // The binder must be read before recycle, which hands the parcel back to the pool; the
        // caller gives up the parcel and must not touch it after this call.
        RemoteService service = RemoteService.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return service;
    }

    /** Reads the object wrapper that a binder reply holds, then recycles the reply. */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /** readInterface under the name RemoteServiceProxy4 calls. */
    public static IObjectWrapper toCallback(Parcel parcel) {
        return readInterface(parcel);
    }

    public static ApplicationExitInfo asExitInfo(Object value) {
        // Unchecked cast, so a value of any other type throws ClassCastException.
        return (ApplicationExitInfo) value;
    }

    public static String appendInt(int value, String prefix) {
        // The value is placed after the prefix despite the parameter order; for example,
        // appendInt(7, "id") returns "id7".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntString(int value, String prefix) {
        return appendInt(value, prefix);
    }

    public static String appendPath(Path path, String prefix) {
        return new StringBuilder(prefix).append(path).toString();
    }

    public static JSONObject getJsonOrEmpty(com.applovin.impl.n5 source, String key) {
        return source.a(key, new JSONObject());
    }

    public static void throwIllegalArgument(int capacity, int suffix, Object prefix) {
        // capacity only sizes the builder, and the message is the prefix followed by the suffix;
        // for example, prefix "bad " and suffix 4 give "bad 4".
        throw new IllegalArgumentException(new StringBuilder(capacity).append(prefix).append(suffix).toString());
    }

    public static void throwLengthMismatch(int streamLength, long contentLength) {
        try {
            // The IOException is thrown and caught at once so that sneakyThrow can rethrow it
            // unchanged; callers receive a checked IOException that this method does not declare.
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies Java's reachability
            // rules.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState(Object message) {
        // A null message throws NullPointerException from toString instead of the
        // IllegalStateException.
        throw new IllegalStateException(message.toString());
    }

    public static void logConcat(String first, String second, com.applovin.impl.sdk.p logger, String tag) {
        logger.a(tag, new StringBuilder(first).append(second).toString());
    }

    public static void logJoined(String first, String second, String tag) {
        Log3.log(tag, new StringBuilder(first).append(second).toString());
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    @Override
    public Extractor[] createExtractors() {
        // Builds a new single-element array on each call, so every caller gets its own
        // FormatExtractor.
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.o3.h((com.applovin.impl.n5) value);
    }

    @Override
    public void invoke(Object value) {
        int kind = this.kind;
        // The cast happens before the switch, so a non-Tag value fails for every kind. Each branch
        // only calls getClass, whose one visible effect is a NullPointerException on a null tag.
        Tag tag = (Tag) value;
        switch (kind) {
            case 1:
                tag.getClass();
                return;
            case 2:
                tag.getClass();
                return;
            default:
                tag.getClass();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T at runtime, so the original throwable propagates
        // as it is and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
