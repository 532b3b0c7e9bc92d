package unnamed;

import java.util.ArrayList;

/** A widget that holds other widgets (Guideline's parent; the group ChildGroup collects its children into). */
public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
}
