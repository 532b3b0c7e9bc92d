/*
 * Runs one of two actions on a PlayerPanelDialog's panelLayout, chosen by kind. Kind 0 moves focus
 * to the first child. Any other kind hides setting children that do not fit the panel's inner
 * width. Fitting starts from the width taken by children whose tag is not an AppPanel.SettingKey,
 * then adds setting children in order, and stores the keys of the kept ones in owner.items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class LayoutTask implements Runnable {
    public final int kind;
    public final PlayerPanelDialog owner;

    /**
     * The parameters come as dialog then kind, the reverse of the field order.
     */
    public LayoutTask(PlayerPanelDialog dialog, int i) {
        this.kind = i;
        this.owner = dialog;
    }

    @Override
    public final void run() {
        int i = 0;
        int i2 = this.kind;
        PlayerPanelDialog owner = this.owner;
        switch (i2) {
            case 0:
                // An empty panel gives a null child, and then nothing gets focus.
                View childAt = owner.panelLayout.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                    return;
                }
                return;
            default:
                // At zero or less, as before the panel is laid out, the pass is skipped and
                // owner.items is left unchanged.
                int availableWidth = owner.panelLayout.getWidth() - owner.panelLayout.getPaddingLeft() - owner.panelLayout.getPaddingRight();
                if (availableWidth > 0) {
                    kotlin.ranges.IntRange intRange = MathUtils.until(0, owner.panelLayout.getChildCount());
                    // Each child is cast to MarginLayoutParams below, so every child of
                    // panelLayout must carry margin layout params.
                    ArrayList<View> allChilds = new ArrayList<>(IterableUtils.sizeOrDefault(intRange, 10));
                    Iterator it = intRange.iterator();
                    while (it.hasNext()) {
                        allChilds.add(owner.panelLayout.getChildAt(((kotlin.collections.IntIterator) it).nextInt()));
                    }
                    ArrayList<View> allChilds1 = new ArrayList<>();
                    for (View child : allChilds) {
                        if (!(child.getTag() instanceof AppPanel.SettingKey)) {
                            allChilds1.add(child);
                        }
                    }
                    // width already taken by the children that are not settings
                    int value = 0;
                    for (View sumChilds : allChilds1) {
                        int sumInt = sumChilds.getWidth();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sumChilds.getLayoutParams();
                        value = LayoutMath.sumWidth(params.leftMargin, params.rightMargin, sumInt, value);
                    }
                    ArrayList arrayList4 = new ArrayList();
                    int childs = owner.panelLayout.getChildCount();
                    for (i = 0; i < childs; ++i) {
                        View childView = owner.panelLayout.getChildAt(i);
                        Object tag = childView.getTag();
                        AppPanel.SettingKey settings = tag instanceof AppPanel.SettingKey ? (AppPanel.SettingKey) tag : null;
                        if (settings != null) {
                            int width = childView.getWidth();
                            ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                            value = LayoutMath.sumWidth(ml.leftMargin, ml.rightMargin, width, value);
                            // A setting is kept only while the running total fits and every
                            // earlier child was a kept setting, because a non-setting or hidden
                            // child before it makes size() fall behind i. With totals 250, 400 and
                            // 550 against 500, the third is hidden. The total keeps growing after
                            // that, so later settings are hidden too.
                            if (value <= availableWidth && arrayList4.size() == i) {
                                arrayList4.add(settings);
                            } else {
                                // A gone view takes no space.
                                childView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Replaces the list rather than adding to it.
                    owner.items = arrayList4;
                    return;
                }
        }
    }
}
