package unnamed;

import java.util.ArrayList;

/** Walks a widget into a group (ChildGroup.collectChildrenWithin): the widget joins the container, the container joins the list. */
public final class WidgetWalker {
    private WidgetWalker() {
    }

    public static WidgetContainer walk(ConstraintWidget widget, int orientation, ArrayList groups, WidgetContainer container) {
        if (widget == null) {
            return container;
        }
        if (container != null && !container.widgets.contains(widget)) {
            container.widgets.add(widget);
        }
        if (container != null && groups != null && !groups.contains(container)) {
            groups.add(container);
        }
        return container;
    }
}
