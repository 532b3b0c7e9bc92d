package unnamed;

/** A laid-out widget of the constraint solver copy (Guideline, VerticalRun, ChildGroup): its parent and per-axis sizing. */
public class ConstraintWidget {
    public enum DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    public ConstraintWidget parent;
    public DimensionBehaviour[] dimensionBehaviour = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    public DimensionBehaviour[] listDimensionBehaviors = dimensionBehaviour;

    public ConstraintAnchor leftAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.LEFT);
    public ConstraintAnchor rightAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.RIGHT);
    public ConstraintAnchor topAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.TOP);
    public ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.BOTTOM);
    public ConstraintAnchor baselineAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.BASELINE);
    public ConstraintAnchor centerAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.CENTER);
    /** The anchors by index: left, right, top, bottom, baseline, center. */
    public ConstraintAnchor[] listAnchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor, centerAnchor};

    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
    public String debugName;
    public int y;
    public int height;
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

    public int getHeight() {
        return height;
    }

    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        switch (type) {
            case LEFT:
                return leftAnchor;
            case RIGHT:
                return rightAnchor;
            case TOP:
                return topAnchor;
            case BOTTOM:
                return bottomAnchor;
            case BASELINE:
                return baselineAnchor;
            case CENTER:
                return centerAnchor;
            default:
                return null;
        }
    }

    /** A widget is in a vertical chain when its top or bottom is connected back to it by its target. */
    public boolean isInVerticalChain() {
        return (topAnchor.target != null && topAnchor.target.target == topAnchor)
                || (bottomAnchor.target != null && bottomAnchor.target.target == bottomAnchor);
    }
}
