/*
 * Groups unrelated static helpers with one small callback object that stands in for several
 * listener and mapper interfaces. The static methods map integer codes to fixed strings, build or
 * crop strings, and throw particular exceptions. Instances carry only an integer type code, which
 * each constructor sets to a fixed value regardless of its arguments. The listener callbacks do
 * nothing, and apply forwards to AppLovinNativeAdImpl.p.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.FlagSet;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;

import org.videolan.libvlc.interfaces.IVLCVout;

public final class CreativeTypeHelper implements ListenerSet2.Action, Mapper, IVLCVout.OnNewVideoLayoutListener {
    public final int type;

    @Override
    public final Object apply(Object adImpl) {
        return AppLovinNativeAdImpl.p((com.applovin.impl.n5) adImpl);
    }

    /**
     * Maps direction code 1 to -1 and 2 to 1, so the result can serve as a step sign. Any other
     * code hits throw null, which raises a NullPointerException.
     */
    public static int invertDirection(int direction) {
        switch (direction) {
            case 1:
                return -1;
            case 2:
                return 1;
            default:
                throw null;
        }
    }

    /** invertDirection under the name ViewFinder calls: the sign of a direction code (1 gives -1, 2 gives 1). */
    public static int signOf(int direction) {
        return invertDirection(direction);
    }

    public CreativeTypeHelper(int type) {
        this.type = type;
    }

    /**
     * Unknown codes return the four-letter text "null", not a null reference. Here, unlike in
     * getCreativeTypeName, they do not throw.
     */
    public static String getCreativeTypeConstant(int creativeType) {
        switch(creativeType) {
        case 1:
            return "HTML_DISPLAY";
        case 2:
            return "NATIVE_DISPLAY";
        case 3:
            return "VIDEO";
        default:
            return "null";
        }
    }

    /**
     * For example, (5, "a=", ";") gives a builder holding "a=5;", which the caller can keep
     * appending to.
     */
    public static StringBuilder buildString(long value, String prefix, String suffix) {
        StringBuilder builder = (new StringBuilder(prefix)).append(value);
        return builder.append(suffix);
    }

    public static void throwUnsupported() {
        throw new InternalException();
    }

    /**
     * Gives the lower camel case form for the same codes 1 to 3 that getCreativeTypeConstant
     * handles. Any other code throws a NullPointerException.
     */
    public static String getCreativeTypeName(int creativeType) {
        switch(creativeType) {
        case 1:
            return "htmlDisplay";
        case 2:
            return "nativeDisplay";
        case 3:
            return "video";
        default:
            throw null;
        }
    }

    /**
     * Drops prefix characters from the start and suffix characters from the end. For example, (2,
     * 1, "abcdef") takes substring(1, 4), which is "bcd". If the two counts together exceed the
     * length, substring throws.
     */
    public static String cropString(int suffix, int prefix, String string) {
        return string.substring(prefix, string.length() - suffix);
    }

    public static void logWithPrefix(int value, String prefix, String label) {
        ExoLog.logWarning(label, prefix + value);
    }

    public static StringBuilder concatTwo(String first, String second) {
        return (new StringBuilder()).append(first).append(second);
    }

    /**
     * The middle value is appended through StringBuilder.append(Object), so its toString supplies
     * the text.
     */
    public static String concatWithSeparator(String left, ParentOwner middle, String right) {
        return (new StringBuilder(left)).append(middle).append(right).toString();
    }

    public static void throwInvalidParameter(String message) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException(message);
    }

    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
    }

    public static void throwIoException(String message, Object first, Object second, Object third) {
        // The IOException is thrown and caught at once so that rethrowUnchecked can pass it on
        // without a throws clause on this method.
        try {
            throw new IOException((new StringBuilder(message)).append(first).append(second).append(third).toString());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * HashMap.put replaces any value already stored under the key with a fresh
     * ExtensionValues.Value.
     */
    public static void putNewEntry(HashMap map, ASN1ObjectIdentifier key) {
        map.put(key, new ExtensionValues.Value());
    }

    /**
     * Each EventTime constructor ignores its arguments and records only a fixed code: 4 here, 5, 3
     * and 2 in the others.
     */
    public CreativeTypeHelper(AnalyticsListener.EventTime entry, int code, long first, long second) {
        this.type = 4;
    }

    public CreativeTypeHelper(AnalyticsListener.EventTime entry, FlagSet details) {
        this.type = 5;
    }

    public CreativeTypeHelper(AnalyticsListener.EventTime entry, boolean flag, int code) {
        this.type = 3;
    }

    // Every event type is ignored.
    @Override
    public void invoke(Object o) {

    }

    @Override
    public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) { }

    public CreativeTypeHelper(AnalyticsListener.EventTime entry) {
        this.type = 2;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
