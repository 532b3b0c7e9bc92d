/*
 * Gathers unrelated static helpers with an object that acts as an event consumer and as a
 * window-insets listener. Most helpers either return a platform constant or class, or throw a
 * newly built exception. The constructors store nothing but a number in kind and ignore their
 * arguments.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.media.metrics.LogSessionId;
import android.os.Parcel;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import android.view.WindowInsets;

import java.io.EOFException;

import studio.daldefen.ottnavigator.ui.views.SafeArea;

/**
 * Static helpers plus a {@link ListenerSet2.Consumer2} and a {@link Listener3} implementation;
 * {@code kind} records which constructor created the instance.
 */
public final class DispatchAdapter implements ListenerSet2.Consumer2, Listener3, androidx.core.view.OnApplyWindowInsetsListener {

    /**
     * 4 from the no-argument constructor, 2 and 3 from the two Tag.Builder constructors.
     */
    public final int kind;

    public DispatchAdapter() {
        this.kind = 4;
    }

    public DispatchAdapter(Tag.Builder event, EventData data) {
        this.kind = 2;
    }

    public DispatchAdapter(Tag.Builder event, int id) {
        this.kind = 3;
    }

    @Override
    public void invoke(Object o) {
        // A non-Tag argument fails here with ClassCastException; both branches below only
        // null-check tag.
        Tag tag = (Tag) o;
        switch (this.kind) {
            case 2:
                tag.getClass();
                return;
            default:
                tag.getClass();
                return;
        }
    }

    public static NativeAdInterface readBinderInterface(Parcel data, Parcel reply) {
        NativeAdInterface nativeAd = NativeAdInterface.Stub.asInterface(data.readStrongBinder());
        ParcelUtils.assertNoMoreData(reply);
        return nativeAd;
    }

    public static LogSessionId noSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static String concatMiddle(int startEpoch, int endEpoch, String str) {
        // Example: 3, 7 and "-" give "3-7".
        return startEpoch + str + endEpoch;
    }

    public static void throwWrapped(Exception e, String prefix, Object obj) {
        // The message is prefix followed by the string form of obj.
        throw new WrappedException(prefix + obj, e);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // TV layouts take the insets for type mask 655 from the compat object; other devices get
        // safe-area insets computed by SafeArea.
        Insets padding = DeviceProfileProvider.shouldUseTvLayout() || DeviceProfileProvider.resolveUiConfig().type == DeviceType.Tv ? insets.getInsets(655) : SafeArea.computeInsets(SafeArea.SafeAreaHelper.fromWindowInsets(insets), false, false, 4);
        SafeArea.SafeAreaHelper.applyPadding(v, padding);
        // The insets are returned unchanged rather than consumed.
        return insets;

    }

    public static void throwNotFound(Object s, long f) throws EOFException {
        throw new EOFException("\\n not found: limit=" + f + " content=" + s + "…");
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void throwNull(String e) {
        throw new NullPointerException(e);
    }

    public static void throwRuntime(String msg, Throwable e) {
        throw new RuntimeException(msg, e);
    }

    public static void appendAndLog(StringBuilder builder, String str, com.applovin.impl.sdk.p logger, String tag) {
        // Mutates the caller's builder, and the whole accumulated text, not just str, is logged
        // under tag.
        builder.append(str);
        logger.a(tag, builder.toString());
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }
}
