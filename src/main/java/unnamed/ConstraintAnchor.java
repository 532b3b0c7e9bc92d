package unnamed;

/**
 * One side (or centre) of a ConstraintWidget in the constraint solver copy. The solver places it
 * through its variable; a position known beforehand (a guideline moved to a value) is its resolved
 * value.
 */
public class ConstraintAnchor {
    /** The anchor kinds; a widget's getAnchor and the guideline tell them apart by ordinal. */
    public enum AnchorType { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y }

    public final ConstraintWidget owner;
    public final AnchorType type;
    /** The anchor this one is tied to, null while it is free. */
    public ConstraintAnchor target;
    /** The solver's variable for this anchor (EquationSystem.createVariable), null before the first solve. */
    public EquationVariable variable;
    public boolean resolved;
    public int resolvedValue;

    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    public void setResolvedValue(int value) {
        this.resolvedValue = value;
        this.resolved = true;
    }

    public int getResolvedValue() {
        return resolved ? resolvedValue : 0;
    }

    /** The gap kept from the target. */
    public int margin;

    public int getMargin() {
        return margin;
    }
}
