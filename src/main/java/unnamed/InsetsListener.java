/*
 * Combines a player listener action, a transformer that delegates to an ad-library helper, and a
 * window-insets callback, each selected by a kind, with static string and range helpers. The
 * constructors that take analytics event data keep only a kind of 1, 2 or 3 and do not store their
 * arguments. For those kinds the listener action does nothing, while kind 0 (or any other) tells a
 * deprecated player listener that a seek was processed. The insets callback pads the view with
 * safe-area insets on non-TV layouts and with system insets on TV, and returns the insets it was
 * given.
 */
package unnamed;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import studio.daldefen.ottnavigator.ui.views.SafeArea;

public final class InsetsListener implements ListenerSet2.Action, Transformer, InsetsCallback {
    public final int kind;

    public InsetsListener(int i) {
        this.kind = i;
    }

    public InsetsListener(AnalyticsListener.EventTime eventInfo) {
        this.kind = 3;
    }

    public InsetsListener(AnalyticsListener.EventTime eventInfo, LoadEventInfo loadInfo, MediaLoadData loadData) {
        this.kind = 2;
    }

    public InsetsListener(AnalyticsListener.EventTime eventInfo, boolean z, int i) {
        this.kind = 1;
    }

    public static String trimmedSubstring(int start, int end, String s) {
        return StringUtils.trim(s.substring(start, end)).toString();
    }

    public static String join(int value, String prefix, String suffix) {
        // The value is placed between prefix and suffix even though it comes first in the
        // parameter list: join(3, "t", "s") gives "t3s".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void checkRange(int size, int fromIndex, int toIndex) {
        // A range with fromIndex == toIndex is empty and allowed, and toIndex == size is allowed.
        // If fromIndex > toIndex the method fails before either bound is checked: (10, 4, 2)
        // reaches the failure call, while (10, 2, 11) throws for 11.
        if (fromIndex <= toIndex) {
            if (fromIndex < 0) {
                throw new ArrayIndexOutOfBoundsException(fromIndex);
            }
            if (toIndex > size) {
                throw new ArrayIndexOutOfBoundsException(toIndex);
            }
            return;
        }
        PaddingUtils.fail(TextBuilders.of("fromIndex(", fromIndex, ") > toIndex(", toIndex, ")").toString());
    }

    public static void throwParsing(int value, String prefix) throws ParsingException {
        // throwParsing(7, "bad tag ") throws a ParsingException with the message "bad tag 7" and
        // never returns normally.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new ParsingException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second) {
        // The prefix and the string forms of both objects are joined with no separator between
        // them.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override // unnamed.Transformer
    public final Object apply(Object obj) {
        return com.applovin.impl.c3.t((com.applovin.impl.n5) obj);
    }

    @Override // unnamed.ListenerSet2.Action
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                ((Player.DeprecatedListener) obj).onSeekProcessed();
                return;
        }
    }

    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, insets);
    }

    @Override // unnamed.InsetsCallback
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets2) {
        Insets insets;
        // Both TV checks lead to the same system-inset branch; only a non-TV layout on a non-TV
        // device gets safe-area insets.
        if (!DeviceProfileProvider.shouldUseTvLayout()) {
            if (DeviceProfileProvider.resolveUiConfig().deviceType != DeviceType.Tv) {
                insets = SafeArea.computeInsets(SafeArea.SafeAreaHelper.fromWindowInsets(windowInsets2), false, false, 6);
            } else {
                insets = windowInsets2.getInsets(647);
            }
        } else {
            insets = windowInsets2.getInsets(647);
        }
        // The view is padded as a side effect, and the same insets object goes back to the caller.
        SafeArea.SafeAreaHelper.applyPadding(view, insets);
        return windowInsets2;
    }

    /** The number between a prefix and a suffix: ("«", 3, "h") gives "«3h". */
    public static String formatWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The part of text from start to end, without the spaces around it. */
    public static String substringTrim(int start, int end, String text) {
        // substringTrim(1, 5, "x ab y") takes " ab " and returns "ab". The end index is exclusive,
        // and out-of-range indices throw StringIndexOutOfBoundsException.
        return text.substring(start, end).trim();
    }
}
