/*
 * Sets a TextView's text only when its content differs, compared with TextUtils.equals, so
 * identical text causes no setText call.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewHelper {
    public static final void setTextIfChanged(TextView view, CharSequence text) {
        if (TextUtils.equals(view.getText(), text)) return;
        view.setText(text);
    }
}
