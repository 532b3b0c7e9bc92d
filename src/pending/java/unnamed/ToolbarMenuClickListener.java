/*
 * Builds one menu item at construction from the context of wrapper.a and the title in wrapper.h.
 * On click it passes that same item, with the options-panel feature id, to onMenuItemSelected on
 * wrapper.k, but only when k is non-null and l is true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ToolbarMenuClickListener implements View.OnClickListener {
  public final androidx.appcompat.widget.d wrapper;
  public final OverflowMenuItem overflowItem;

  public ToolbarMenuClickListener(androidx.appcompat.widget.d wrapper) {
    this.wrapper = wrapper;
    final Context context = wrapper.a.getContext();
    final CharSequence title = wrapper.h;

    OverflowMenuItem item = new OverflowMenuItem();
    // Ctrl modifier for numeric and alphabetic shortcuts.
    item.numericModifiers = 4096;
    item.alphabeticModifiers = 4096;
    item.iconTintList = null;
    item.iconTintMode = null;
    item.hasIconTint = false;
    item.hasIconTintMode = false;
    // Enabled flag.
    item.flags = 16;
    item.context = context;
    item.title = title;
    overflowItem = item;
  }

  @Override
  public void onClick(View v) {
    if (this.wrapper.k != null && this.wrapper.l) {
      this.wrapper.k.onMenuItemSelected(
          Window.FEATURE_OPTIONS_PANEL, this.overflowItem);
    }
  }
}
