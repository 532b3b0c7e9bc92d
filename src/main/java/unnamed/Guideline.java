/*
 * Models a guideline, a zero-thickness line inside a parent widget that exposes a single anchor
 * for other widgets to attach to. setOrientation picks that anchor (left for orientation 1, top
 * otherwise) and points every anchor slot at it. addToSolver turns a directly resolved value, an
 * offset from the parent's start, an offset from its end, or a percent into solver constraints.
 * updateSolver then reads the solved anchor position back into x or y and stretches the widget
 * across the parent. setGuidelineValue raises a pending flag, which addToSolver clears once it has
 * used the resolved value.
 */
package unnamed;

public final class Guideline extends ConstraintWidget {
    /**
     * Percent of the parent's span, -1 when unset; it is used only when relativeBegin and
     * relativeEnd are both -1.
     */
    public float relativePercent = -1;

    /**
     * Offset from the parent's start edge, -1 when unset; when set, it wins over relativeEnd and
     * relativePercent.
     */
    public int relativeBegin = -1;

    public int relativeEnd = -1;

    /**
     * The one anchor other widgets attach to; it starts as the inherited top anchor, which matches
     * the default orientation 0.
     */
    public ConstraintAnchor anchor = top;

    public int orientation;
    public boolean pendingUpdate;

    public Guideline() {
        orientation = 0;
        // Only the guideline's own anchor stays in the list, and every listAnchors slot is pointed
        // at it, so lookups by any slot reach the same anchor.
        anchors.clear();
        anchors.add(anchor);
        int len = listAnchors.length;
        for (int i = 0; i < len; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final void updateSolver(EquationSystem system, boolean optimize) {
        if (parent == null) {
            return;
        }
        // Without a parent there is nothing to span, so the method returns before reading the
        // anchor's solved position.
        int n = EquationSystem.getAnchorPosition(anchor);
        // Orientation 1 is a vertical line: the position becomes x, and the line spans the
        // parent's full height with zero width; otherwise the position becomes y, with full width
        // and zero height.
        if (orientation == 1) {
            x = n;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = n;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    /**
     * Stores a fixed position on the anchor and flags it, so the next addToSolver pins the
     * guideline to that value instead of its relative settings.
     */
    public final void setGuidelineValue(int value) {
        anchor.setResolvedValue(value);
        pendingUpdate = true;
    }

    public final void setOrientation(int orientation) {
        // Setting the current orientation again does nothing; otherwise the anchor is swapped and
        // the list and slots are rebuilt as in the constructor.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            anchors.clear();
            if (this.orientation == 1) {
                this.anchor = left;
            } else {
                this.anchor = top;
            }
            anchors.add(this.anchor);

            ConstraintAnchor[] other = listAnchors;
            int len = other.length;
            for (int i = 0; i < len; i++) {
                other[i] = this.anchor;
            }
        }
    }

    @Override
    public final void addToSolver(EquationSystem system, boolean optimize) {
        WidgetContainer container = (WidgetContainer) parent;
        if (container == null) {
            return;
        }
        // Orientation 1 measures between the parent's left and right edges and checks its
        // horizontal behaviour; orientation 0 replaces these with top and bottom and the vertical
        // behaviour.
        ConstraintAnchor constraintAnchor = container.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor constraintAnchor2 = container.getAnchor(ConstraintAnchor.AnchorType.RIGHT);

        ConstraintWidget constraintWidget = parent;
        boolean parentWrapsContent = constraintWidget != null && constraintWidget.dimensionBehaviour[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            constraintAnchor = container.getAnchor(ConstraintAnchor.AnchorType.TOP);
            constraintAnchor2 = container.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);

            ConstraintWidget parentWidget = parent;
            parentWrapsContent = parentWidget != null && parentWidget.dimensionBehaviour[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        // Branches are tried in order: a pending resolved value, then relativeBegin, relativeEnd
        // and relativePercent; if none is set, nothing is added. A pending flag on an unresolved
        // anchor stays set while the relative settings are used.
        if (pendingUpdate && anchor.resolved) {
            EquationVariable guidelineVariable = system.createVariable(this.anchor);
            system.setValue(guidelineVariable, anchor.getResolvedValue());
            if (relativeBegin != -1) {
                // Only a parent that wraps its content gets extra greater-than constraints between
                // its edges and the guideline; a fixed-size parent gets none.
                if (parentWrapsContent) {
                    EquationVariable end = system.createVariable(constraintAnchor2);
                    system.addGreaterThan(end, guidelineVariable, 0, 5);
                }
            } else if (relativeEnd != -1) {
                if (parentWrapsContent) {
                    EquationVariable end = system.createVariable(constraintAnchor2);
                    system.addGreaterThan(guidelineVariable, system.createVariable(constraintAnchor), 0, 5);
                    system.addGreaterThan(end, guidelineVariable, 0, 5);
                }
            }
            pendingUpdate = false;
        } else if (relativeBegin != -1) {
            EquationVariable guidelineVariable = system.createVariable(this.anchor);
            EquationVariable beginTarget = system.createVariable(constraintAnchor);
            // Pins the guideline at the start edge plus the offset; for example, relativeBegin 20
            // places it 20 units past the parent's start.
            system.addEquality(guidelineVariable, beginTarget, relativeBegin, 8);
            if (parentWrapsContent) {
                EquationVariable end = system.createVariable(constraintAnchor2);
                system.addGreaterThan(end, guidelineVariable, 0, 5);
            }
        } else if (relativeEnd != -1) {
            EquationVariable guidelineVariable = system.createVariable(this.anchor);
            EquationVariable endTarget = system.createVariable(constraintAnchor2);
            // The offset is negated so the guideline sits before the end edge; for example,
            // relativeEnd 30 places it 30 units short of the parent's end.
            system.addEquality(guidelineVariable, endTarget, -relativeEnd, 8);
            if (parentWrapsContent) {
                system.addGreaterThan(guidelineVariable, system.createVariable(constraintAnchor), 0, 5);
                system.addGreaterThan(endTarget, guidelineVariable, 0, 5);
            }
        } else
        if (relativePercent != -1) {
            EquationVariable guidelineVariable = system.createVariable(this.anchor);
            EquationVariable endTarget = system.createVariable(constraintAnchor2);
            float f = relativePercent;
            // The row gives the guideline coefficient -1 and the end anchor a coefficient equal to
            // the percent, e.g. 0.25; the start edge does not appear in this row.
            EquationRow pair = system.createRow();
            pair.variables.put(guidelineVariable, -1.0F);
            pair.variables.put(endTarget, f);
            system.addConstraint(pair);
        }
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.AnchorType t) {
        // Ordinals 1 and 3 yield the anchor only for orientation 1, and ordinals 2 and 4 only for
        // orientation 0; any other type, or a mismatched orientation, yields null.
        switch (t.ordinal()) {
            case 1:
            case 3:
                if (orientation == 1) {
                    return anchor;
                } else {
                    return null;
                }
            case 2:
            case 4:
                if (orientation == 0) {
                    return anchor;
                } else {
                    return null;
                }
        }
        return null;
    }

    @Override
    public final boolean allowsAnchors() {
        return true;
    }

    /**
     * This and needsResolution both report the flag that setGuidelineValue sets and that
     * addToSolver clears once it consumes the resolved value.
     */
    @Override
    public final boolean isPendingUpdate() {
        return pendingUpdate;
    }

    @Override
    public final boolean needsResolution() {
        return pendingUpdate;
    }
}
