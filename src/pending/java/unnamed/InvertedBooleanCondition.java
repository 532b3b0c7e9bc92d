/*
 * Condition that reads the enabled option from the evaluation context. negate inverts a Boolean
 * and throws if the value is null or not a Boolean.
 */
package unnamed;

public final class InvertedBooleanCondition extends Condition {
    public InvertedBooleanCondition(ConditionSpec conditionSpec) {
        super(conditionSpec);
    }

    @Override
    public final boolean compile(EvaluationContext context) {
        return context.options.enabled;
    }

    @Override
    public final boolean negate(Object obj) {
        Boolean bool = (Boolean) obj;
        return !bool.booleanValue();
    }
}
