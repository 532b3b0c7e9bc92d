/*
 * Subtitle text-size helpers: one clears a cue builder's size setting and size spans, and the
 * other turns a size and its type into an absolute size.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class SpanUtils {

  public static void resetTextSizeSpans(CueBuilder builder) {
    // -3.4028235E38f (negative Float.MAX_VALUE) is the unset marker, which resolveSize also
    // returns.
    builder.textSize = -3.4028235E38f;
    builder.textSizeType = Integer.MIN_VALUE;
    CharSequence charSequence = builder.text;
    if (charSequence instanceof Spanned) {
      // Only Spanned text can carry spans, and an immutable one is copied into a SpannableString
      // so that spans can be removed.
      if (!(charSequence instanceof Spannable)) {
        builder.text = SpannableString.valueOf(charSequence);
      }
      CharSequence charSequence2 = builder.text;
      charSequence2.getClass();
      Spannable spannable = (Spannable) charSequence2;
      int length = spannable.length();
      for (Object obj : spannable.getSpans(0, length, Object.class)) {
        if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
          spannable.removeSpan(obj);
        }
      }
    }
  }

  public static float resolveSize(float size, int type, int secondaryBase, int primaryBase) {
    if (size == -3.4028235E38f) {
      return -3.4028235E38f;
    }
    // Type 0 scales by primaryBase, 1 by secondaryBase, and 2 is already absolute. For example,
    // size 0.5 with type 0 and primaryBase 40 gives 20.
    if (type == 0) {
      return size * primaryBase;
    }
    if (type == 1) {
      return size * secondaryBase;
    }
    if (type != 2) {
      return -3.4028235E38f;
    }
    return size;
  }
}
