/*
 * PopupWindow subclass that only forwards the context, attribute set, style attribute and style
 * resource to the platform constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class SizedPopupWindow extends PopupWindow {
  public SizedPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
    super(context, attributeSet, i, i2);
  }
}
