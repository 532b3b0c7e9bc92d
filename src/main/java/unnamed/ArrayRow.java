package unnamed;

/** One row of the constraint solver copy's equation system: the variable it defines (constant) and the weighted variables it sums. */
public class ArrayRow {
    public SolverVariable constant;
    public Variables variables;

    /** The weighted variables of a row, by variable or by position in the row. */
    public interface Variables {
        float get(SolverVariable variable);

        boolean contains(SolverVariable variable);

        int getCurrentSize();

        void clear();

        SolverVariable getVariable(int index);

        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        void invert();

        float getVariableValue(int index);

        float remove(SolverVariable variable, boolean removeFromDefinition);

        float substitute(ArrayRow definition, boolean removeFromDefinition);

        void divideBy(float value);

        void put(SolverVariable variable, float value);
    }
}
