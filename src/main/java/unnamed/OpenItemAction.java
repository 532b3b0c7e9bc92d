package unnamed;

/**
 * The VOD library menu's header action (ThunkRunner kind 4): kind 0 opens the item selected in a
 * VodScreen, the way DispatchTask2 kind 19 opens an item in its activity.
 */
public final class OpenItemAction implements Action {
    public final Object target;
    public final int kind;

    public OpenItemAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                VodScreen screen = (VodScreen) this.target;
                VodItem item = screen.selectedItem();
                if (item != null && screen.getHostActivity() != null) {
                    ActivityNavigator.openItem(Analytics.navigator, screen.getHostActivity(), item, false, 56);
                }
                return UnitObject.instance;
            }
        }
    }
}
