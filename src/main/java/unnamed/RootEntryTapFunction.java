package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The tap action (AppLifecycle slot 14) of the settings root's first entry (ActionMenus.buildRootItems,
 * kind 0, the only kind built), which captures whether the root is the reduced one. Nothing in the
 * tree tells what the tap does beyond that, so it does what the other keyless action entries' taps
 * do: the page is redrawn (ActivityContext.onComplete).
 */
public final class RootEntryTapFunction implements Function1 {
    public final boolean reduced;
    public final int kind;

    public RootEntryTapFunction(boolean reduced, int kind) {
        this.reduced = reduced;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        ActivityContext context = (ActivityContext) payload;
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
        return UnitObject.instance;
    }
}
