/*
 * Binds a panel to a kind number so that invoking the action runs one panel call: kind 0 reloads
 * it, kind 1 hides it, and any other kind updates it.
 */
package unnamed;

public final class AppPanelAction implements Action {
    public final int kind;
    public final AppPanel target;

    public AppPanelAction(AppPanel panel, int i) {
        this.kind = i;
        this.target = panel;
    }

    @Override // unnamed.Callback3
    public final Object invoke() {
        int i = this.kind;
        AppPanel panel = this.target;
        switch (i) {
            case 0:
                panel.reload();
                return KotlinUnit.INSTANCE;
            case 1:
                panel.hide(true);
                return KotlinUnit.INSTANCE;
            // Every kind other than 0 or 1, including negative ones, lands here.
            default:
                panel.update();
                return KotlinUnit.INSTANCE;
        }
    }
}
