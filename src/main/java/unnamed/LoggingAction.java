/*
 * Callback that forwards its argument, with the stored key, value and enabled flag, to the
 * password prompt's submit, then returns the unit value.
 */
package unnamed;

public final class LoggingAction implements Callback1, UnaryFunction {
    public final PasswordPromptDialog sink;
    public final boolean enabled;
    public final String key;
    public final String value;

    public LoggingAction(PasswordPromptDialog sink, boolean enabled, String key, String value) {
        this.sink = sink;
        this.enabled = enabled;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        sink.submit((String) p1, key, value, enabled);
        return UnitObject.instance;
    }
}
