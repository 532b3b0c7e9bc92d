/*
 * Runs one panel operation chosen by actionId: 0 enqueues a PanelTask with code 2 on the panel,
 * and any other id hides the panel; every branch returns the UnitObject instance.
 */
package unnamed;

public final class DelegatedAction implements Action {
    public final int actionId;
    public final AppPanel panel;

    public DelegatedAction(AppPanel appPanel, int i) {
        this.actionId = i;
        this.panel = appPanel;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        AppPanel appPanel = this.panel;
        switch (i) {
            case 0:
                appPanel.enqueue(new PanelTask(appPanel, 2));
                return UnitObject.instance;
            case 1:
                appPanel.setShown(false);
                return UnitObject.instance;
            // Ids other than 0 and 1 act the same as 1.
            default:
                appPanel.setShown(false);
                return UnitObject.instance;
        }
    }
}
