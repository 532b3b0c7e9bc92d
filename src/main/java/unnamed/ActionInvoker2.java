/*
 * Adapts a TaskDispatcher2 to Action: invoke runs the dispatcher and returns UnitObject.instance
 * in place of a result value.
 */
package unnamed;

public final class ActionInvoker2 implements Action {
    public final TaskDispatcher2 action;

    public ActionInvoker2(TaskDispatcher2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return UnitObject.instance;
    }
}
