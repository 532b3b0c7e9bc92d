package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A settings page's callback (SettingsLambda2 kind 0 hands kind 0 to CustomActivity): once called
 * it redraws the page (ActivityContext.onComplete), as the settings functions do after a change.
 */
public final class PageRedrawCallback implements Function1 {
    public final ActivityContext context;
    public final int kind;

    public PageRedrawCallback(ActivityContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        Action<UnitObject> redraw = context.onComplete;
        if (redraw != null) {
            redraw.invoke();
        }
        return UnitObject.instance;
    }
}
