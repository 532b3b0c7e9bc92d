/*
 * Runs the wrapped action only if the view's update counter still equals the index captured at
 * construction, so an action queued for an earlier update is skipped once the counter has moved
 * on. It returns UnitObject.instance in every case, including when the action is null.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionAction implements Action {
    public final Action action;
    public final int index;
    public final ShowDescriptionView view;

    public ShowDescriptionAction(Action action, int i, ShowDescriptionView showDescriptionView) {
        this.action = action;
        this.index = i;
        this.view = showDescriptionView;
    }

    @Override // unnamed.Action
    public Object invoke() {
        Action action = this.action;
        if (action != null) {
            int counter = this.view.updateCounter.get();
            if (this.index == counter) {
                action.invoke();
            }
        }
        return UnitObject.instance;
    }
}
