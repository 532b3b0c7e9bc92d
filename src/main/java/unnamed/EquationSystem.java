package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The constraint solver copy's system of anchor positions. Widgets add their rows (addToSolver),
 * minimize solves them by relaxation: each row in turn sets its first variable from the others
 * (an equality exactly, an inequality only when it is not yet met), over and over until nothing
 * moves; then each widget reads its anchors' positions back (updateSolver, getAnchorPosition).
 */
public class EquationSystem {
    /** Passes after which a system that still moves (one with a cycle) stops where it is. */
    public static final int MAX_PASSES = 100;

    public final ArrayList<EquationVariable> variables = new ArrayList<>();
    public final ArrayList<EquationRow> rows = new ArrayList<>();

    /** The variable of an anchor (made once and kept on the anchor), or a new one for any other object. */
    public EquationVariable createVariable(Object owner) {
        if (owner instanceof ConstraintAnchor) {
            ConstraintAnchor anchor = (ConstraintAnchor) owner;
            if (anchor.variable == null || !variables.contains(anchor.variable)) {
                anchor.variable = new EquationVariable(anchor);
                variables.add(anchor.variable);
            }
            return anchor.variable;
        }
        EquationVariable variable = new EquationVariable(owner);
        variables.add(variable);
        return variable;
    }

    public EquationRow createRow() {
        return new EquationRow();
    }

    public void addConstraint(EquationRow row) {
        rows.add(row);
    }

    /** variable = value. */
    public void setValue(EquationVariable variable, int value) {
        EquationRow row = createRow();
        row.variables.put(variable, -1.0F);
        row.constant = value;
        addConstraint(row);
    }

    /** a = b + offset. */
    public void addEquality(EquationVariable a, EquationVariable b, int offset, int strength) {
        EquationRow row = createRow();
        row.variables.put(a, -1.0F);
        row.variables.put(b, 1.0F);
        row.constant = offset;
        row.strength = strength;
        addConstraint(row);
    }

    /** a >= b + margin. */
    public void addGreaterThan(EquationVariable a, EquationVariable b, int margin, int strength) {
        EquationRow row = createRow();
        row.variables.put(a, 1.0F);
        row.variables.put(b, -1.0F);
        row.constant = -margin;
        row.inequality = true;
        row.strength = strength;
        addConstraint(row);
    }

    /** Solves the rows added so far; the variables keep their values in computedValue. */
    public void minimize() {
        for (int pass = 0; pass < MAX_PASSES; pass++) {
            boolean moved = false;
            for (EquationRow row : rows) {
                moved |= apply(row);
            }
            if (!moved) {
                return;
            }
        }
    }

    /** Sets the row's first variable so the row holds; true when it moved. */
    private static boolean apply(EquationRow row) {
        Iterator<Map.Entry<EquationVariable, Float>> entries = row.variables.entrySet().iterator();
        if (!entries.hasNext()) {
            return false;
        }
        Map.Entry<EquationVariable, Float> subject = entries.next();
        float coefficient = subject.getValue();
        if (coefficient == 0) {
            return false;
        }
        float rest = row.constant;
        while (entries.hasNext()) {
            Map.Entry<EquationVariable, Float> entry = entries.next();
            rest += entry.getValue() * entry.getKey().computedValue;
        }
        EquationVariable variable = subject.getKey();
        float sum = coefficient * variable.computedValue + rest;
        if (row.inequality ? sum >= 0 : Math.abs(sum) < 0.001F) {
            return false;
        }
        variable.computedValue = -rest / coefficient;
        return true;
    }

    /** The solved position of an anchor, rounded; 0 for one the system never placed. */
    public static int getAnchorPosition(Object anchor) {
        EquationVariable variable = anchor instanceof ConstraintAnchor ? ((ConstraintAnchor) anchor).variable : null;
        return variable == null ? 0 : (int) (variable.computedValue + 0.5F);
    }
}
