package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The change function of a settings entry (AppLifecycle, slot 13), one per kind. Kind 2 is the
 * rxRate entry of SpeedOverlay's menu: it reads the setting afresh into the overlay and redraws
 * its buttons, as SwitchCallback's kind 4 does for txRate.
 */
public final class ChangeHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 2: // onChanged of SpeedOverlay.java's SettingsDefaults2.rxRateLabels entry
                SpeedOverlay speedOverlay = (SpeedOverlay) this.target;
                speedOverlay.rxRate = SettingsDefaults2.rxRateSetting.get();
                speedOverlay.updateRateTexts();
                return UnitObject.instance;
            default:
                throw new IllegalStateException("ChangeHandler has no kind " + this.kind);
        }
    }
}
