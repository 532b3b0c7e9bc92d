package unnamed;

/** A constraint solver widget that helps lay out others (barriers, groups) and is not linked as a plain widget. */
public class HelperWidget extends ConstraintWidget {
}
