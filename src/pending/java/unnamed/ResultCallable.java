/*
 * Callable that runs one of two lookups on whichever thread calls it. Kind 0 returns a
 * ClickSignalsSource's click signals for the String argument. Any other kind has a ModuleConfig
 * call its getAppInstanceId method with the Context argument and returns the string.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;

    public final Object target;
    public final Object argument;

    @Override // java.util.concurrent.Callable
    public Object call() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((ClickSignalsSource) target).getClickSignals((String) argument);
            default:
                return (String) ((ModuleConfig) target).callStringMethod((Context) argument, "getAppInstanceId");
        }
    }

    public ResultCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
