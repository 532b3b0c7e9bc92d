/*
 * Registers each child with the container, skipping any it already holds, and then walks every
 * child into the result list.
 */
package unnamed;

import java.util.ArrayList;

public class ChildGroup extends ConstraintWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public final void collectChildrenWithin(int i, WidgetContainer widgetContainer, ArrayList arrayList) {
        // All children are registered before any walk starts, and only the first childCount slots
        // of the array are read.
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget constraintWidget = this.children[i2];
            if (!widgetContainer.widgets.contains(constraintWidget)) {
                widgetContainer.widgets.add(constraintWidget);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            WidgetWalker.walk(this.children[i3], i, arrayList, widgetContainer);
        }
    }
}
