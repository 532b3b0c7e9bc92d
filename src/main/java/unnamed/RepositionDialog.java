/*
 * A dialog for moving one item to a new place in a list of Channel or Category objects. show takes
 * the selected item out of the list, so currentIndex marks an insertion slot between the remaining
 * items. The selected item's name sits in the centre, with up to three numbered neighbours in each
 * column. Button and key listeners receive this dialog, and refreshColumns redraws both columns
 * whenever the slot changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.ArrayList;

import np.NPFog;

public final class RepositionDialog extends BaseDialog {
    /**
     * Index of the selected item in the list as passed in, taken before show removes it; it is -1
     * if the item is absent.
     */
    public final int initialIndex;
    public final ArrayList<Object> items;
    public final Object selected;
    /**
     * Insertion slot in the list without the selected item, from 0 (before the first) to
     * items.size() (after the last).
     */
    public int currentIndex;
    public LayoutInflater inflater;
    public LinearLayout leftColumn;
    public LinearLayout rightColumn;

    public RepositionDialog(ArrayList items, Object selected, MultiCaseAction multiCaseAction) {
        super(10);

        this.items = items;
        this.selected = selected;
        this.listener = multiCaseAction;

        initialIndex = items.indexOf(selected);
        currentIndex = initialIndex;
        fullScreenOverride = Boolean.TRUE;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.reposition_widget;
    }

    @Override
    public final void show(Activity activity) {
        // This check must come before the removal, since an absent item gives -1 and nothing is
        // shown.
        if (items.isEmpty() || currentIndex == -1 ) return;

        // For example, with items [A, B, C] and selected B, initialIndex is 1 and the list becomes
        // [A, C], so slot 1 lies between A and C, B's original place.
        items.remove(selected);
        isTablet = UiUtils.isCompactWindow(activity);
        super.show(activity);

        // When isCompactWindow was true, the container becomes a vertical stack with 32 dp top and
        // bottom margins, and its children are centred horizontally.
        if (isTablet) {
            Dialog dialog = this.dialog;
            LinearLayout layout = dialog.findViewById(NPFog.d(2137089255));
            int marginPx = UiUtils.dpToPx(32);
            layout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = marginPx;
            layoutParams.bottomMargin = marginPx;
            layout.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layout.findViewById(NPFog.d(2137092084)).getLayoutParams();
            // Height 0 with weight 1 makes this child take all height left over in the vertical
            // LinearLayout.
            layoutParams2.height = 0;
            layoutParams2.weight = 1.0f;
            layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams2.topMargin = UiUtils.dpToPx(8);
            ((LinearLayout.LayoutParams) layout.findViewById(NPFog.d(2137092086)).getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        }

        inflater = LayoutInflater.from(activity);
        LinearLayout column = dialog.findViewById(NPFog.d(2137090823));
        leftColumn = column;
        TextView centerText = dialog.findViewById(NPFog.d(2137091851));
        // Passing no index leaves the centre text without a number prefix.
        centerText.setText(formatItem(selected, null));
        rightColumn = dialog.findViewById(NPFog.d(2137090816));
        refreshColumns();
        View btn = dialog.findViewById(NPFog.d(2137088707));
        btn.setOnClickListener(new ClickDispatcher5(2, this));
        View btn2 = dialog.findViewById(NPFog.d(2137088716));
        btn2.setOnClickListener(new ClickRouter(1, this));
        View btn3 = dialog.findViewById(NPFog.d(2137088719));
        btn3.setOnClickListener(new ClickHandler2(5, this));
        View btn4 = dialog.findViewById(NPFog.d(2137088718));
        btn4.setOnClickListener(new ClickAction(1, this));
        View btnPrimary = dialog.findViewById(NPFog.d(2137088717));
        btnPrimary.setOnClickListener(new FocusClickListener(0, this));
        btnPrimary.setOnKeyListener(new KeyHandler(this));
        // Focus goes to the primary button so key events reach its KeyHandler first.
        btnPrimary.requestFocus();
        dialog.show();
    }

    public final void advance() {
        // Moves the slot one place later, stopping at items.size(); with two items the slot never
        // passes 2.
        if (currentIndex < items.size()) {
            currentIndex++;
            refreshColumns();
        }
    }

    public final void refreshColumns() {
        // Needs show to have set both columns and the inflater first.
        var left = leftColumn != null ? leftColumn : null;
        left.removeAllViews();
        var right = rightColumn != null ? rightColumn : null;
        right.removeAllViews();

        // The left column shows the up to three items before the slot, and the right one shows the
        // up to three from the slot on. With 5 items and slot 1 this gives left [0] and right [1,
        // 2, 3].
        int start = Math.max(currentIndex - 3, 0);
        int end = currentIndex;
        for (int i = start; i < end; i++) {
            LinearLayout col = leftColumn != null ? leftColumn : null;
            col.addView(createItemView(i));
        }
        start = currentIndex;
        end = Math.min(start + 3, items.size());
        for (int i = start; i < end; i++) {
            LinearLayout col = rightColumn != null ? rightColumn : null;
            col.addView(createItemView(i));
        }
    }

    public final View createItemView(int index) {
        var layout = inflater != null ? inflater : null;
        LinearLayout parent = leftColumn != null ? leftColumn : null;
        // leftColumn serves only as the parent for layout parameters; with attach false the view
        // can still be added to either column.
        View v = layout.inflate(R.layout.reposition_item_widget, parent, false);
        TextView nameView = v.findViewById(NPFog.d(2137092085));
        nameView.setText(formatItem(items.get(index), index));
        return v;
    }

    public static String formatItem(Object item, Integer index) {
        // Numbers are 1-based, so index 0 becomes "1. ". Names come from Channel.tag or
        // Category.label, and any other type shows "??".
        String prefix = index != null ? StringConcat.concat(index + 1, ". ") : "";
        String name = item instanceof Channel ? ((Channel) item).tag : item instanceof Category ? ((Category) item).label : "??";
        return PaddingUtils.join(prefix, name);
    }

    public final MultiCaseAction listener;
    public boolean isTablet;
}
