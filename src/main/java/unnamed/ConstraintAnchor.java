package unnamed;

/** One side of a widget in the constraint solver copy: the anchor it is connected to and the margin kept from it. */
public class ConstraintAnchor {
    public enum Type { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y }

    public final ConstraintWidget owner;
    public final Type type;
    public ConstraintAnchor target;
    public int margin;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int getMargin() {
        return margin;
    }
}
