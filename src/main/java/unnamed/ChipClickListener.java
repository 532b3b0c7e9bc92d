/*
 * Click handler for a tab chip in the library fragment. Clicking a chip other than the selected
 * tab clears the fragment's history and shows that tab. Clicking the already selected tab only
 * moves focus into the content, and only when the chip is not in touch mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ChipClickListener implements View.OnClickListener
{
    public final VodTab item;
    public final VodLibraryFragment fragment;
    public final TextView textView;
    
    public ChipClickListener(final VodTab item, final VodLibraryFragment fragment, final TextView textView) {
        this.item = item;
        this.fragment = fragment;
        this.textView = textView;
    }
    
    @Override
    public final void onClick(final View view) {
        final VodLibraryFragment fragment = this.fragment;
        final VodTab selectedTab = fragment.selectedTab;
        final VodTab item = this.item;
        final TextView textView = this.textView;
        if (item != selectedTab) {
            fragment.history.clear();
            // Whether the chip held focus at click time is passed through to showTab as its third
            // argument.
            fragment.showTab(item, true, textView.isFocused());
        }
        else if (!textView.isInTouchMode()) {
            fragment.focusContent();
        }
    }
}
