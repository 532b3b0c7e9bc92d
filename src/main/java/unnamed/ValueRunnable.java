package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Posted on the main thread after a refresh (DispatchTask2 kind 11), once for each provider whose
 * channel count changed: hands the refresh's log callback one line, in the form of its other
 * lines (the provider's name, "…", then what happened): the count before and the signed change.
 */
public final class ValueRunnable implements Runnable {
    public final Function1 callback;
    public final int oldCount;
    public final int addition;
    public final ProviderRegistry.ProviderEntry entry;

    public ValueRunnable(Function1 callback, int oldCount, int addition, ProviderRegistry.ProviderEntry entry) {
        this.callback = callback;
        this.oldCount = oldCount;
        this.addition = addition;
        this.entry = entry;
    }

    @Override
    public final void run() {
        String change = this.addition > 0 ? "+" + this.addition : String.valueOf(this.addition);
        this.callback.invoke(this.entry.name + "\u2026" + this.oldCount + " " + change);
    }
}
