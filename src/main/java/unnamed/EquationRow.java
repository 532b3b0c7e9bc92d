package unnamed;

import java.util.LinkedHashMap;

/**
 * One linear constraint of an EquationSystem: the sum of coefficient times variable, plus the
 * constant, is zero (or, for an inequality, at least zero). The first variable put is the one the
 * row sets when the system is solved.
 */
public class EquationRow {
    public final LinkedHashMap<EquationVariable, Float> variables = new LinkedHashMap<>();
    public float constant;
    public boolean inequality;
    public int strength;
}
