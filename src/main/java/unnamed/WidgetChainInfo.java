/*
 * Mutable record for one chain of ConstraintWidgets along one axis. Style, direction and the
 * starting widget are fixed at construction. The member list, the ends and visible ends, the total
 * weight, position, count and layout flags are public fields that start at default values and are
 * left for callers to set.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetChainInfo {
    public final int style;
    public final boolean vertical;
    public final ConstraintWidget widget;
    public float totalWeight = 0.0f;
    public ArrayList<ConstraintWidget> widgets;
    public ConstraintWidget head;
    public ConstraintWidget first;
    public ConstraintWidget firstVisible;
    public ConstraintWidget tail;
    public ConstraintWidget last;
    public ConstraintWidget lastVisible;
    public int position;
    public int count;
    public boolean isSpread;
    public boolean hasFixedHead;
    public boolean hasFixedTail;
    public boolean isPacked;

    public WidgetChainInfo(ConstraintWidget widget, int style, boolean vertical) {
        this.widget = widget;
        this.style = style;
        this.vertical = vertical;
    }
}
