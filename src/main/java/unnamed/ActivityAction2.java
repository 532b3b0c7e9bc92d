package unnamed;

import android.app.Activity;

/**
 * Действие, применяющее значение {@code index} к настройке и вызывающее {@code refresh}
 * панели для указанной activity.
 */
final public class ActivityAction2 implements Action {

    public final int index;
    public final AppPanel panel;
    public final Activity activity;

    public ActivityAction2(int top, AppPanel appPanel, Activity activity2) {
        index = top;
        panel = appPanel;
        activity = activity2;
    }

    @Override
    public final Object invoke() {
        SettingsDefaults2.optionBigU.set(index);
        panel.refresh(activity);
        return UnitObject.instance;
    }
}
