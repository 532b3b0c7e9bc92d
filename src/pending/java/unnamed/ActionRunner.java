package unnamed;

public final class ActionRunner implements Action {
    public final SettingsScreen2 action;

    public ActionRunner(SettingsScreen2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.showPremiumSettings();
        return UnitObject.instance;
    }

}
