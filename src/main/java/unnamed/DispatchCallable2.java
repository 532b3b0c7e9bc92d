/*
 * Deferred menu action: when invoked, it runs the click handler held by the callback lifecycle
 * object, or, if there is none, renders the default submenu for the owning context. It always
 * returns the shared unit object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class DispatchCallable2 implements Action {
    public final AppLifecycle callback;
    public final ActivityContext owner;
    public final AppLifecycle params;
    public final Map requestOptions;
    public final OptionSheet scope;
    public final AppLifecycle state;

    /**
     * The second AppLifecycle argument is stored as state and the third as params, so argument
     * order differs from field order.
     */
    public DispatchCallable2(AppLifecycle appLifecycle, ActivityContext activityContext, AppLifecycle appLifecycle2, Map map, OptionSheet optionSheet, AppLifecycle appLifecycle3) {
        this.callback = appLifecycle;
        this.owner = activityContext;
        this.state = appLifecycle2;
        this.requestOptions = map;
        this.scope = optionSheet;
        this.params = appLifecycle3;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Function1 function1 = this.callback.onClick;
        ActivityContext activityContext = this.owner;
        AppLifecycle appLifecycle = this.params;
        if (function1 != null) {
            // The pending action is set on the context before the handler runs, so the handler can
            // already read it.
            activityContext.pendingAction = new ShowEntryPageAction(activityContext, this.state, appLifecycle, 1);
            function1.invoke(activityContext);
        } else {
            ActionMenus.renderSubmenuDefaults(activityContext, this.state, this.callback, this.requestOptions, this.scope, this.callback.pref, null, 192);
        }
        return UnitObject.instance;
    }
}
