/*
 * Switches a ThemeActivity's three buttons between two layouts, and in the expanded case also
 * widens its content view. When expanded is true, the content view drops its minimum width, fills
 * its parent and gets 16dp start and end margins, and each button gets width 0 with weight 1 so
 * the buttons share the row evenly. When false, the content view is left as it is, and each button
 * wraps its content with weight 0 and a 120dp minimum width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class ButtonWidthUpdater implements Runnable {

    public final ThemeActivity fragment;
    public final boolean expanded;

    public ButtonWidthUpdater(ThemeActivity thisfrag, boolean expanded) {
        this.fragment = thisfrag;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        int size;
        ThemeActivity frag = this.fragment;
        boolean ex = this.expanded;
        if (ex) {
            View contentView = frag.contentView;
            if (contentView == null) {
                contentView = null;
            }
            size = UiUtils.dpToPx(16);
            contentView.setMinimumWidth(0);
            ViewGroup.LayoutParams layParams = contentView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginparams;
            // Margins are set only when the parameters support them; any other kind leaves the
            // content view's layout unchanged.
            if (layParams instanceof ViewGroup.MarginLayoutParams) {
                marginparams = (ViewGroup.MarginLayoutParams) layParams;
            } else {
                marginparams = null;
            }
            if (marginparams != null) {
                marginparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                marginparams.setMarginStart(size);
                marginparams.setMarginEnd(size);
                contentView.setLayoutParams(marginparams);
            }
        }
        ArrayList<Button> list = new ArrayList<Button>();

        Button primary = frag.primaryButton;
        if (primary == null) {
            primary = null;
        }
        list.add(primary);

        Button secondary = frag.secondaryButton;
        if (secondary == null) {
            secondary = null;
        }
        list.add(secondary);

        Button tertiary = frag.tertiaryButton;
        if (tertiary == null) {
            tertiary = null;
        }
        list.add(tertiary);

        Iterator it = list.iterator();
        while (it.hasNext()) {
            Button button = (Button) it.next();
            ViewGroup.LayoutParams layParams = button.getLayoutParams();
            // The cast requires each button to sit in a LinearLayout, because only LinearLayout
            // parameters carry a weight.
            LinearLayout.LayoutParams layparam = (LinearLayout.LayoutParams) layParams;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; a width of 0 lets the weight alone size
            // the button.
            if (ex) {
                size = 0;
            } else {
                size = -2;
            }
            layparam.width = size;
            layparam.weight = ex ? 1.0F : 0.0F;
            if (ex) {
                size = 0;
            } else {
                size = UiUtils.dpToPx(120);
            }
            button.setLayoutParams(layparam);
            // The TextView minimum width and the View minimum width are both set, the second to
            // the value just stored, so either 0 or the 120dp floor applies to both.
            button.setMinWidth(size);
            button.setMinimumWidth(button.getMinWidth());
        }
    }
}
