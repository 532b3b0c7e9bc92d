/*
 * A function that returns the stored value only when it is enabled and the custom-value
 * preference, read with argument true, is empty; otherwise it returns null.
 */
package unnamed;

public final class ConditionalValueFunction implements KtFunction1 {
    public final boolean enabled;
    public final String value;

    public ConditionalValueFunction(String value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final Object invoke(Object locator) {
        // The argument must be an ActivityContext or the cast throws, though nothing else reads
        // it.
        ActivityContext context = (ActivityContext) locator;
        if (enabled && Objects2.areEqual(Prefs.CUSTOM_VALUE.getValue(true), "")) {
            return value;
        }
        return null;
    }
}
