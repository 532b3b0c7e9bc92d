package unnamed;

/** A laid-out widget of the constraint solver copy (Guideline, VerticalRun, ChildGroup): its parent and per-axis sizing. */
public class ConstraintWidget {
    public enum DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    public ConstraintWidget parent;
    public DimensionBehaviour[] dimensionBehaviour = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
}
