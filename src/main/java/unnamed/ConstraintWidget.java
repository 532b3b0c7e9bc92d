package unnamed;

import java.util.ArrayList;

/** A laid-out widget of the constraint solver copy (Guideline, VerticalRun, ChildGroup): its parent and per-axis sizing. */
public class ConstraintWidget {
    public enum DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    public ConstraintWidget parent;
    public DimensionBehaviour[] dimensionBehaviour = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};

    public ConstraintAnchor left = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.LEFT);
    public ConstraintAnchor top = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.TOP);
    public ConstraintAnchor right = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.RIGHT);
    public ConstraintAnchor bottom = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BOTTOM);
    public ConstraintAnchor baseline = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BASELINE);
    public ConstraintAnchor center = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.CENTER);
    /** The anchors the solver places for this widget. */
    public ArrayList<ConstraintAnchor> anchors = new ArrayList<>();
    /** The anchors by side: left, right, top, bottom, baseline, centre. */
    public ConstraintAnchor[] listAnchors = {left, right, top, bottom, baseline, center};
    public int x;
    public int y;
    public int width;
    public int height;

    public ConstraintWidget() {
        anchors.add(left);
        anchors.add(top);
        anchors.add(right);
        anchors.add(bottom);
        anchors.add(baseline);
        anchors.add(center);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ConstraintAnchor getAnchor(ConstraintAnchor.AnchorType type) {
        switch (type) {
            case LEFT:
                return left;
            case TOP:
                return top;
            case RIGHT:
                return right;
            case BOTTOM:
                return bottom;
            case BASELINE:
                return baseline;
            case CENTER:
                return center;
            default:
                return null;
        }
    }

    /** Puts this widget's rows into the system: its right and bottom sides its size away from its left and top. */
    public void addToSolver(EquationSystem system, boolean optimize) {
        EquationVariable leftVariable = system.createVariable(left);
        EquationVariable topVariable = system.createVariable(top);
        system.addEquality(system.createVariable(right), leftVariable, width, 8);
        system.addEquality(system.createVariable(bottom), topVariable, height, 8);
    }

    /** Reads the solved anchor positions back into the position and size. */
    public void updateSolver(EquationSystem system, boolean optimize) {
        x = EquationSystem.getAnchorPosition(left);
        y = EquationSystem.getAnchorPosition(top);
        width = EquationSystem.getAnchorPosition(right) - x;
        height = EquationSystem.getAnchorPosition(bottom) - y;
    }

    /** Whether other widgets may be anchored to this one. */
    public boolean allowsAnchors() {
        return true;
    }

    /** Whether a value set outside the solver still waits to be applied. */
    public boolean isPendingUpdate() {
        return false;
    }

    public boolean needsResolution() {
        return false;
    }

    /** The sizing per axis (horizontal, vertical): the same array as dimensionBehaviour. */
    public DimensionBehaviour[] listDimensionBehaviors = dimensionBehaviour;
    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
    public String debugName;
    public boolean measured;
    public boolean hasBaseline;
    public int baselineDistance;
    public int matchConstraintDefaultWidth;
    public int matchConstraintDefaultHeight;
    public float matchConstraintPercentHeight = 1.0f;
    public float dimensionRatio;
    public int dimensionRatioSide = -1;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;

    public int getY() {
        return y;
    }

    /** A widget is in a vertical chain when its top or bottom is connected back to it by its target. */
    public boolean isInVerticalChain() {
        return (top.target != null && top.target.target == top)
                || (bottom.target != null && bottom.target.target == bottom);
    }
}
